/*
 * Binds UserInfoActivity's views by id. bind stores the id label, the name and phone inputs and
 * the title in their fields. It also gives the save button, the password row and the back icon
 * debouncing click listeners that all call the target's one onClick, which tells them apart by
 * view id. unbind clears the four stored fields.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class UserInfoActivity$$ViewBinder<T extends com.cyvarel.activity.account.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // txtUserId is a TextView here, while the next two fields are bound to editable inputs.
    view = finder.findRequiredView(source, R.id.txt_user_id, "field 'txtUserId'");
    target.txtUserId = finder.castView(view, R.id.txt_user_id, "field 'txtUserId'");
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.edit_user_name, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.edit_user_phone, "field 'txtUserPhone'");
    target.txtUserPhone = finder.castView(view, R.id.edit_user_phone, "field 'txtUserPhone'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // These three views only get a click listener; none of them is stored in a field.
    view = finder.findRequiredView(source, R.id.btn_save_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The four fields set in bind are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtUserId = null;
    target.txtUserName = null;
    target.txtUserPhone = null;
    target.topTitle = null;
  }
}
