/*
 * Binds the picker screen's eight view fields to views in its inflated layout and clears them
 * again. bind must run after the content view is set, because each lookup searches the current
 * view hierarchy by id.
 */
package com.cyvarel.city;

import android.view.View;

import com.cyvarel.R;

public class HotCityPickerActivity$$ViewBinder<T extends com.cyvarel.city.HotCityPickerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name is what its error reports. castView then converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.hot_city_grid, "field 'mHotCityGridView'");
    target.mHotCityGridView = finder.castView(view, R.id.hot_city_grid, "field 'mHotCityGridView'");
    view = finder.findRequiredView(source, R.id.city_grid, "field 'mCityGridView'");
    target.mCityGridView = finder.castView(view, R.id.city_grid, "field 'mCityGridView'");
    view = finder.findRequiredView(source, R.id.location_city, "field 'mLocationCity'");
    target.mLocationCity = finder.castView(view, R.id.location_city, "field 'mLocationCity'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = finder.castView(view, R.id.top_title, "field 'mTopTitle'");
    view = finder.findRequiredView(source, R.id.history_city_layout, "field 'mHistoryCityLayout'");
    target.mHistoryCityLayout = finder.castView(view, R.id.history_city_layout, "field 'mHistoryCityLayout'");
    view = finder.findRequiredView(source, R.id.history_city1, "field 'mHCity1'");
    target.mHCity1 = finder.castView(view, R.id.history_city1, "field 'mHCity1'");
    view = finder.findRequiredView(source, R.id.history_city2, "field 'mHCity2'");
    target.mHCity2 = finder.castView(view, R.id.history_city2, "field 'mHCity2'");
    view = finder.findRequiredView(source, R.id.history_city3, "field 'mHCity3'");
    target.mHCity3 = finder.castView(view, R.id.history_city3, "field 'mHCity3'");
  }

  /**
   * Nulling every bound field drops the screen's references to its views once it is torn down; the
   * fields must not be read after this.
   */
  @Override public void unbind(T target) {
    target.mHotCityGridView = null;
    target.mCityGridView = null;
    target.mLocationCity = null;
    target.mTopTitle = null;
    target.mHistoryCityLayout = null;
    target.mHCity1 = null;
    target.mHCity2 = null;
    target.mHCity3 = null;
  }
}
