/*
 * Order screen with three tabs (all, paid, unpaid), each backed by one fragment that is created
 * once and then shown or hidden inside the R.id.fragments container. setupFragments fills
 * mFragmentsMap keyed by button id and adds only the all-orders fragment. switchFragment adds the
 * other fragments the first time they are picked. mCurrentTabId links the two by naming the
 * fragment to hide on the next switch.
 */
package com.cyvarel.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvarel.R;
import com.cyvarel.fragments.AllOrderFragment;
import com.cyvarel.fragments.PaidOrderFragment;
import com.cyvarel.fragments.UnpayOrderFragment;

@SuppressLint("ResourceAsColor")
public class UserOrderActivity extends Activity {

	@Bind(R.id.top_title)
	TextView topTitle;

	private static boolean isExit = false;

	/**
	 * Maps a tab button's view id to its fragment; switchFragment looks fragments up by the
	 * clicked view's id, so the keys must match the button ids.
	 */
	private SparseArray<Fragment> mFragmentsMap = new SparseArray<Fragment>(4);

	private SparseIntArray mTabIndexMap = new SparseIntArray();

	/**
	 * Button id of the fragment currently shown; it starts as the all-orders tab.
	 */
	private int mCurrentTabId;

	/*
	 * definition of the gesture
	 */

	private GestureDetector gestureDetector;

	final int RIGHT = 0;
	final int LEFT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tab fragments are not restored: setupFragments adds fresh ones each time.
		super.onCreate(null);
		setContentView(R.layout.activity_user_order);
		ButterKnife.bind(this);
		setupFragments(savedInstanceState);
	}

	private void setupFragments(Bundle savedInstanceState) {
		topTitle.setText("我的订单");
		// Initialize fragments
		mFragmentsMap.put(R.id.all_button, Fragment.instantiate(this, AllOrderFragment.class.getName()));
		mFragmentsMap.put(R.id.paid_button, Fragment.instantiate(this, PaidOrderFragment.class.getName()));
		mFragmentsMap.put(R.id.unpay_button, Fragment.instantiate(this, UnpayOrderFragment.class.getName()));

		mTabIndexMap.put(0, R.id.all_button);
		mTabIndexMap.put(1, R.id.paid_button);
		mTabIndexMap.put(2, R.id.unpay_button);

		// Set add default fragment
		mCurrentTabId = R.id.all_button;
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.add(R.id.fragments, mFragmentsMap.get(R.id.all_button));
		ft.show(mFragmentsMap.get(R.id.all_button)).commitAllowingStateLoss();
	}

	@OnClick({ R.id.all_button, R.id.paid_button, R.id.unpay_button })
	public void switchFragment( View view) {

		if(view.getId() == R.id.back_icon){
			this.finish();
		} else {
			// Find newly selected fragment
			Fragment newFragment = mFragmentsMap.get(view.getId());
			// Find previous fragment
			Fragment curFragment = mFragmentsMap.get(mCurrentTabId);

			FragmentTransaction ft = getFragmentManager()
					.beginTransaction();

			// Adds a fragment only the first time its tab is picked, because a fragment manager
			// rejects adding the same fragment twice.
			if (!newFragment.isAdded()) {
				ft.add(R.id.fragments, newFragment);
			}
			ft.hide(curFragment).show(newFragment).commitAllowingStateLoss();

			// Updated after the transaction so that the next switch hides this fragment.
			mCurrentTabId = view.getId();

			((RadioButton) findViewById(view.getId())).setChecked(true);

			// Called directly so the fragment's onResume code runs on every switch, since showing
			// a fragment again does not invoke it.
			newFragment.onResume();
		}
	}

	@OnClick({ R.id.back_icon })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_icon:
				finish();
				break;
			default:
				break;
		}
	}

}
