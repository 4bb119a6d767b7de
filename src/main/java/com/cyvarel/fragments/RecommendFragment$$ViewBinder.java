/*
 * Butter Knife binder for RecommendFragment: it stores the list view and city label on the target,
 * forwards list item clicks by position only, and wires the city icon and search button to
 * toCitySelect and toSearch through debouncing listeners. unbind clears the two fields, and the
 * listeners remain on the views.
 */
package com.cyvarel.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlivPerform, "field 'xlistview' and method 'OnItemClick'");
    target.xlistview = finder.castView(view, R.id.xlivPerform, "field 'xlistview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The raw AdapterView position p2 is passed on unchanged, and OnItemClick subtracts one
          // from it before indexing its list.
          target.OnItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.top_img_text_left, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.top_img_text_left, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.top_img_left, "method 'toCitySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCitySelect();
      }
    });
    view = finder.findRequiredView(source, R.id.top_seach, "method 'toSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
    target.txtCity = null;
  }
}
