/*
 * Wires PerformListActivity's views: the list field with its item clicks, the title field, and a
 * click handler on the back icon. Item clicks pass only the raw position to OnItemClick. The back
 * icon has no field, so unbind clears just the two fields, and the listeners stay attached.
 */
package com.cyvarel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;
import com.widget.listview.XListView;

public class PerformListActivity$$ViewBinder<T extends PerformListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlivPerform, "field 'xlistview' and method 'OnItemClick'");
    target.xlistview = finder.<XListView>castView(view, R.id.xlivPerform, "field 'xlistview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = finder.<TextView>castView(view, R.id.top_title, "field 'mTopTitle'");
    view = finder.findRequiredView(source, R.id.back_icon, "method 'backIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backIcon();
      }
    });
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
    target.mTopTitle = null;
  }
}
