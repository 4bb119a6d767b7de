/*
 * User-center tab that shows the stored user name in the header bar and sends taps on the bar and
 * six menu rows to account screens, going to LogInActivity first when no name is stored. Settings
 * is its only source of login state. That state is read on creation, on every tap, when a launched
 * screen returns, and when a fragment-change broadcast names this tab. The receiver is registered
 * in init during onCreateView and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.cyvarel.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.activity.account.AccountInfoActivity;
import com.cyvarel.activity.account.ClectionListActivity;
import com.cyvarel.activity.account.ETicketListActivity;
import com.cyvarel.activity.account.LogInActivity;
import com.cyvarel.activity.account.PerRecordListActivity;
import com.cyvarel.activity.account.UserInfoActivity;
import com.cyvarel.activity.account.UserOrderActivity;
import com.cyvarel.activity.address.AddressManageActivity;
import com.cyvarel.data.Settings;
import com.cyvarel.receiver.ClassReceiver;

public class MineFragment extends Fragment {

	@Bind(R.id.rl_user_info_bar)
	RelativeLayout rlUserInfoBar;
    @Bind(R.id.txt_user_simple_info)
	TextView txtUserSimpleInfo;
	@Bind(R.id.top_title)
	TextView mTopTitle;
	private View v;

	/**
	 * Registered on the activity rather than the fragment, so it keeps receiving until onDestroy
	 * removes it.
	 */
	private ClassReceiver mClassReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_user_center, container, false);
		// Must come before init, which writes to mTopTitle and txtUserSimpleInfo that are bound
		// here.
		ButterKnife.bind(this, v);
		init();
		return v;
	}

	private void init() {
		v.findViewById(R.id.back_icon).setVisibility(View.GONE);
		mTopTitle.setText("个人中心");
		// When signed out, the text is left as the layout sets it.
		if (!Settings.notLogin()) {
			bindUserInfo();
		}
		IntentFilter filter = new IntentFilter(MainActivity.fragmentChange);
		mClassReceiver = new ClassReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String fragment = intent.getStringExtra("fragment");
				// The extra is compared with the mine button's resource id written as a decimal
				// string, so only a switch to this tab refreshes the name.
				if ((R.id.mine_button + "").equals(fragment)) {
					if (!Settings.notLogin()) {
						bindUserInfo();
					}
				}
			}
		};
		getActivity().registerReceiver(mClassReceiver, filter);
	}

	private void bindUserInfo() {
		// onActivityResult calls this without checking notLogin, so a signed-out user returning
		// from any screen sees the 登录/注册 prompt from this branch.
		if (Settings.getUsername()==null||Settings.getUsername().length()==0)
			txtUserSimpleInfo.setText("登录/注册");
		else
			txtUserSimpleInfo.setText(Settings.getUsername());
	}

	@OnClick({ R.id.ll_eticket_item, R.id.ll_userinfo_item ,R.id.ll_setting_item ,R.id.ll_book_item ,R.id.ll_clection_item,R.id.ll_order_item,R.id.rl_user_info_bar})
	public void onclick(View v) {
		// Any of the seven views sends a signed-out user to login instead; the tapped destination
		// is not remembered, so the user must tap again after signing in.
		if (Settings.notLogin()){
			Intent loginIntent = new Intent();
			loginIntent.setClass(getActivity(),
					LogInActivity.class);
			startActivityForResult(loginIntent, 0);
			return;
		}
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_user_info_bar:
			intent.setClass(getActivity(), AccountInfoActivity.class);
			break;
		case R.id.ll_order_item:
			intent.setClass(getActivity(), UserOrderActivity.class);
			break;
		case R.id.ll_eticket_item:
			intent.setClass(getActivity(), ETicketListActivity.class);
			break;
		case R.id.ll_clection_item:
			intent.setClass(getActivity(), ClectionListActivity.class);
			break;
		case R.id.ll_book_item:
			intent.setClass(getActivity(),  PerRecordListActivity.class);
			break;
		case R.id.ll_userinfo_item:
			intent.setClass(getActivity(), UserInfoActivity.class);
			break;
		// The settings row opens the address manager.
		case R.id.ll_setting_item:
			intent.setClass(getActivity(),
					AddressManageActivity.class);
			break;
		}
		startActivityForResult(intent, 0);
	}

	/**
	 * Runs for every returning screen, including a cancelled login, because neither requestCode
	 * nor resultCode is checked.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 重新绑定用户信息
		bindUserInfo();
	}

	@Override
	public void onDestroy() {
		// getActivity() is dereferenced, so the fragment must still be attached when this runs.
		getActivity().unregisterReceiver(mClassReceiver);
		super.onDestroy();
	}
}
