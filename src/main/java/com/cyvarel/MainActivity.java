/*
 * Hosts the app's four bottom tabs, swaps their fragments in a single container, and on start asks
 * a server whether a newer APK exists. onCreate binds the views before setCompound decorates the
 * buttons. setupFragments then creates all four fragments but adds only home; the others are added
 * the first time switchFragment selects them. switchFragment hides the current tab, shows the
 * chosen one and broadcasts the change. checkUpdate's response can lead to a confirmation dialog
 * and then a background download that launches the package installer. Back presses use a two-press
 * exit, except on the message tab, where keys are forwarded to that fragment.
 */
package com.cyvarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.fragments.MineFragment;
import com.cyvarel.fragments.NewListFragment;
import com.cyvarel.fragments.RecommendFragment;
import com.cyvarel.fragments.VerificationFragment;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.ApkInfo;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	@Bind(R.id.home_button) RadioButton home_button;
	@Bind(R.id.message_button) RadioButton message_button;
	@Bind(R.id.validate_button) RadioButton validate_button;
	@Bind(R.id.mine_button) RadioButton mine_button;
	/**
	 * Tab fragments keyed by their radio button id, filled once in setupFragments.
	 */
	private SparseArray<Fragment> mFragmentsMap = new SparseArray<Fragment>(4);
	/**
	 * Maps tab positions 0 to 3 to the radio button ids.
	 */
	private SparseIntArray mTabIndexMap = new SparseIntArray();
	/**
	 * Id of the radio button whose fragment is currently shown; it starts at home_button.
	 */
	private int mCurrentTabId;
	/**
	 * Action of the broadcast sent on every tab switch.
	 */
	public static String fragmentChange = "com.cyvarel.fragmentChange";
	private String packageName;
	private LinearLayout mCityDown;
	private ProgressDialog pBar;
	/**
	 * Static, so the first and second back press share it; it is true only during the 2000 ms
	 * window opened by exit.
	 */
	private static boolean isExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tab fragments are not restored: setupFragments adds fresh ones each time.
		super.onCreate(null);
		setContentView(R.layout.activity_main);
		
		// Must run before setCompound, which dereferences the bound buttons.
		ButterKnife.bind(this);
		
		setCompound();
		setupFragments(savedInstanceState);
		
		checkUpdate();
	}
	

	private void checkUpdate() {
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override public void onResponse(String response) {
				ApkInfo info = new Gson().fromJson(response, ApkInfo.class);
				String nowVersion = null, newVersion = null;
				// packageName has to be set before getVersionName, which reads it.
				packageName = MainActivity.this.getPackageName();
				nowVersion = MainActivity.this.getVersionName(MainActivity.this);
				newVersion = info.getVersionCode();
				// The server value is compared as a string with the installed versionName, so any
				// difference opens the update dialog, not only a higher version.
				if (! newVersion.equals(nowVersion)) {
					doNewVersionUpdate(nowVersion, newVersion, info);
				}
			}};
		CyvaRelApplication.get().getNetUtil().doGet(R.string.GetAndroidUpdateInfo, listener);
	}


	/**
	 * savedInstanceState is not read; four new fragments are created, and only home is added and
	 * shown.
	 */
	private void setupFragments(Bundle savedInstanceState) {
		mFragmentsMap.put(R.id.home_button, Fragment.instantiate(this, RecommendFragment.class.getName()));
		mFragmentsMap.put(R.id.message_button, Fragment.instantiate(this, NewListFragment.class.getName()));
		mFragmentsMap.put(R.id.validate_button, Fragment.instantiate(this, VerificationFragment.class.getName()));
		mFragmentsMap.put(R.id.mine_button, Fragment.instantiate(this, MineFragment.class.getName()));
		mTabIndexMap.put(0, R.id.home_button);
		mTabIndexMap.put(1, R.id.message_button);
		mTabIndexMap.put(2, R.id.validate_button);
		mTabIndexMap.put(3, R.id.mine_button);
		mCurrentTabId = R.id.home_button;
		// commitAllowingStateLoss does not throw if the activity state was already saved, but the
		// transaction can then be lost on restore.
		getFragmentManager().beginTransaction()
			.add(R.id.fragments, mFragmentsMap.get(R.id.home_button))
			.show(mFragmentsMap.get(R.id.home_button))
			.commitAllowingStateLoss();
	}
	
	private void setCompound(){
		Drawable main_radio_home = getResources().getDrawable(R.drawable.main_radio_home); 
		Drawable main_radio_message = getResources().getDrawable(R.drawable.main_radio_message); 
		Drawable main_radio_validate = getResources().getDrawable(R.drawable.main_radio_validate); 
		Drawable main_radio_mine = getResources().getDrawable(R.drawable.main_radio_mine); 
		// Each icon gets an 18 dp square bound, because setCompoundDrawables draws a drawable only
		// at the bounds already set on it.
		main_radio_home.setBounds(0, 0,Util.dip2px(CyvaRelApplication.get(),18),Util.dip2px(CyvaRelApplication.get(),18));
		main_radio_message.setBounds(0, 0,Util.dip2px(CyvaRelApplication.get(),18),Util.dip2px(CyvaRelApplication.get(),18));
		main_radio_validate.setBounds(0, 0,Util.dip2px(CyvaRelApplication.get(),18),Util.dip2px(CyvaRelApplication.get(),18));
		main_radio_mine.setBounds(0, 0,Util.dip2px(CyvaRelApplication.get(),18),Util.dip2px(CyvaRelApplication.get(),18));
		home_button.setCompoundDrawables(null,main_radio_home, null, null);
		message_button.setCompoundDrawables(null,main_radio_message, null, null);
		validate_button.setCompoundDrawables(null,main_radio_validate, null, null);
		mine_button.setCompoundDrawables(null,main_radio_mine, null, null);
	}

	@OnClick({R.id.home_button, R.id.message_button, 
	          R.id.validate_button, R.id.mine_button})
	public void switchFragment(View view) {
		// Clicks on validate_button change nothing here: there is no fragment switch and no
		// broadcast.
		if(view .getId() != R.id.validate_button){
			Fragment getFragment = mFragmentsMap.get(view.getId());
			Fragment nowFragment = mFragmentsMap.get(mCurrentTabId);
	        FragmentTransaction ft = getFragmentManager().beginTransaction();
	        // Tabs other than home are added to the container on first selection and are only
	        // hidden and shown after that, so they keep their views.
	        if (!getFragment.isAdded()) {
	        	ft.add(R.id.fragments, getFragment);
	        }
	        // Reselecting the current tab hides and shows the same fragment, so it stays visible,
	        // and the broadcast is still sent.
	        ft.hide(nowFragment).show(getFragment).commitAllowingStateLoss();
	        mCurrentTabId = view.getId();
	        RadioButton radio =  ((RadioButton)findViewById(view.getId()));
	        radio.setChecked(true);
	        // The extra holds the tab's resource id as a decimal string, not a tab index.
	        String fragment = view.getId() + "";
	        Intent mIntent = new Intent(fragmentChange);  
	        mIntent.putExtra("fragment", fragment);  
	        sendBroadcast(mIntent);
		}
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// On the message tab every key, back included, goes to NewListFragment.onKeyDown, and exit
		// is never reached.
		if(mCurrentTabId == R.id.message_button){
	        NewListFragment fragment = (NewListFragment)mFragmentsMap.get(mCurrentTabId);
	        fragment.onKeyDown(keyCode, event);
		}else{
			if (keyCode==KeyEvent.KEYCODE_BACK) {
	            exit();
	        }
        }
        return false;  
    }
	
	/**
	 * Returns the installed versionName for packageName, or null when the package is not found.
	 */
	private String getVersionName(Context context) {
        int verCode = -1;
        String verName = null;
        try {
            verCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            verName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        	System.out.println("no");
        }
        return verName;
    }
	
	private void doNewVersionUpdate(String nowVersion, String newVersion, final ApkInfo info) {
		// The dialog text is the new version, then the prompt, then the change notes from info.
		StringBuffer sb = new StringBuffer();
		sb.append("发现新版本:");
		sb.append(newVersion);
		sb.append(", 是否更新?");
		sb.append(info.getModifyNotic());
		Dialog dialog = new AlertDialog.Builder(this).setTitle("软件更新").setMessage(sb.toString())
			.setPositiveButton("更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goToDownloadApk(info);
				}
			}).setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
				// The negative button does nothing beyond the dialog's own dismissal.
				public void onClick(DialogInterface dialog, int whichButton) {
					return;
				}
			}).create();
		dialog.show();
	}
	
	private void goToDownloadApk(final ApkInfo info) {
		Util.showEmptyProgress(this);
		ToastUtil.makeToast(this, "正在下载apk，请稍后。", Toast.LENGTH_LONG);
		// Util.getApkFile is called off the main thread; a null result is treated as a failed
		// download.
		new Thread(new Runnable() {@Override public void run() {
			File apkFile = Util.getApkFile(info.getApkUrl());
			Util.dismissProgress();
			if (apkFile == null) {
				ToastUtil.makeToast(MainActivity.this, "apk下载失败，您可以去主页下载安装包更新。", Toast.LENGTH_SHORT);
			} else {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				// Opens the downloaded file with the APK MIME type so the system installer handles
				// it, then closes this activity.
				intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				startActivity(intent);
				finish();
			}
		}}).start();
	}
	
	/**
	 * The first back press sets isExit and shows a toast, and a Timer clears the flag after 2000
	 * ms. For example, presses at 0 ms and 1500 ms finish the activity, while presses at 0 ms and
	 * 2500 ms only show the toast twice.
	 */
	private void exit(){
        if (! isExit) {
        	isExit = true;
        	Toast.makeText(this, "再次点击返回，退出应用。", Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {@Override public void run() {
            	isExit = false;
            }}, 2000);
        } else {
            finish();
        }
    }
	
}
