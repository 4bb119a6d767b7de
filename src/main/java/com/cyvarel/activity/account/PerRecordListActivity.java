/*
 * Hosts two tab fragments in one container, switched by radio buttons. setupFragments maps each
 * button id to a new fragment and shows the first tab's fragment. switchFragment adds the chosen
 * fragment on first use, hides the one named by mCurrentTabId, shows the chosen one and then
 * stores the chosen id. mCurrentTabId is the only state shared between the two methods, and it
 * must always name a key of mFragmentsMap.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvarel.R;
import com.cyvarel.fragments.LackListFragment;
import com.cyvarel.fragments.PerRecordFragment;

public class PerRecordListActivity extends Activity {

    @Bind(R.id.top_title)
    TextView topTitle;

    /**
     * Maps a tab button id to its fragment; setupFragments fills it with one entry per button, and
     * switchFragment looks fragments up by the clicked view's id.
     */
    private SparseArray<Fragment> mFragmentsMap = new SparseArray<Fragment>(4);
    private SparseIntArray mTabIndexMap = new SparseIntArray();
    /**
     * Id of the tab button whose fragment is visible; switchFragment hides this tab's fragment
     * before showing the new one.
     */
    private int mCurrentTabId;
    private static boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are not restored: setupFragments adds fresh ones each time.
        super.onCreate(null);
        setContentView(R.layout.activity_user_per_record_list);
        ButterKnife.bind(this);

        setupFragments(savedInstanceState);
    }

    private void setupFragments(Bundle savedInstanceState) {

        topTitle.setText("预订/缺票登记");

        mFragmentsMap.put(R.id.per_button,
                Fragment.instantiate(this, PerRecordFragment.class.getName()));
        mFragmentsMap.put(R.id.lack_button,
                Fragment.instantiate(this, LackListFragment.class.getName()));

        mTabIndexMap.put(0, R.id.per_button);
        mTabIndexMap.put(1, R.id.lack_button);

        // Only the first tab's fragment is added here; the second one is added by switchFragment
        // the first time its tab is clicked.
        mCurrentTabId = R.id.per_button;
        getFragmentManager().beginTransaction()
                .add(R.id.fragments, mFragmentsMap.get(R.id.per_button))
                .show(mFragmentsMap.get(R.id.per_button))
                .commitAllowingStateLoss();
    }

    @OnClick({R.id.per_button, R.id.lack_button})
    public void switchFragment(View v) {
        // Clicking the tab that is already current makes target and previous the same fragment, so
        // hide then show leaves it visible.
        Fragment target = mFragmentsMap.get(v.getId());
        Fragment previous = mFragmentsMap.get(mCurrentTabId);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The isAdded check keeps a fragment from being added to the container a second time when
        // its tab is clicked again.
        if (!target.isAdded()) {
            ft.add(R.id.fragments, target);
        }
        ft.hide(previous).show(target).commitAllowingStateLoss();

        mCurrentTabId = v.getId();

        ((RadioButton) findViewById(v.getId())).setChecked(true);
    }

    @OnClick({R.id.back_icon})
    public void onClick(View v) {
        // back_icon is the only id handled here; it closes the screen.
        switch (v.getId()) {
            case R.id.back_icon:
                this.finish();
                break;
        }
    }
}
