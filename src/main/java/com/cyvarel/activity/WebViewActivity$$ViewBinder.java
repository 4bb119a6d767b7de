/*
 * Wires the back icon in the WebViewActivity layout to backIcon() through a debounced click
 * listener; bind fails if that view is absent, and unbind has nothing to clear because no fields
 * are bound.
 */
package com.cyvarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_icon, "method 'backIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backIcon();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
