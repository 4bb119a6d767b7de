/*
 * Connects the password recovery screen to its layout. bind looks up six views by id in source and
 * casts each one into the matching field of the target. It attaches click listeners to three
 * views, and all three forward to the target's single onclick method. unbind clears the same six
 * fields but leaves the listeners on the views.
 */
package com.cyvarel.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class PasswordFindBack$$ViewBinder<T extends PasswordFindBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the quoted text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.edit_new_password_repeat, "field 'editNewPasswordRepeat'");
    target.editNewPasswordRepeat = finder.castView(view, R.id.edit_new_password_repeat, "field 'editNewPasswordRepeat'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.getValidateCode, "field 'getValidateCode' and method 'onclick'");
    target.getValidateCode = finder.castView(view, R.id.getValidateCode, "field 'getValidateCode'");
    // The validate code view is both stored in a field and given a click listener. The debouncing
    // listener drops further taps until the main thread runs the re-enable step it posts on each
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.input_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.phone_code, "field 'phoneCode'");
    target.phoneCode = finder.castView(view, R.id.phone_code, "field 'phoneCode'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The submit and back buttons are bound only for clicks, so no field holds them.
    view = finder.findRequiredView(source, R.id.btn_edit_password, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editNewPasswordRepeat = null;
    target.editNewPassword = null;
    target.getValidateCode = null;
    target.phoneEditText = null;
    target.phoneCode = null;
    target.topTitle = null;
  }
}
