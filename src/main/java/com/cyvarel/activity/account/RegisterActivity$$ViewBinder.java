/*
 * Binds RegisterActivity's views by id. bind stores the code button, the phone, code and two
 * password inputs and the title in their fields. It also gives the code button, the register
 * button and the back icon debouncing click listeners that all call the target's single onClick,
 * which tells them apart by view id. unbind clears the six stored fields.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class RegisterActivity$$ViewBinder<T extends com.cyvarel.activity.account.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The code button is looked up once and used twice: it is stored in getValidateCode, and its
    // click listener is set on the same view.
    view = finder.findRequiredView(source, R.id.getValidateCode, "field 'getValidateCode' and method 'onClick'");
    target.getValidateCode = finder.castView(view, R.id.getValidateCode, "field 'getValidateCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.input_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.edit_validate_code, "field 'phoneCode'");
    target.phoneCode = finder.castView(view, R.id.edit_validate_code, "field 'phoneCode'");
    view = finder.findRequiredView(source, R.id.edit_register_password, "field 'editRegisterPassword'");
    target.editRegisterPassword = finder.castView(view, R.id.edit_register_password, "field 'editRegisterPassword'");
    view = finder.findRequiredView(source, R.id.edit_register_password_repeat, "field 'editRegisterPasswordRepeat'");
    target.editRegisterPasswordRepeat = finder.castView(view, R.id.edit_register_password_repeat, "field 'editRegisterPasswordRepeat'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The register button and the back icon get only a click listener and no field.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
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
   * Each field set in bind is cleared here; no listener is removed.
   */
  @Override public void unbind(T target) {
    target.getValidateCode = null;
    target.phoneEditText = null;
    target.phoneCode = null;
    target.editRegisterPassword = null;
    target.editRegisterPasswordRepeat = null;
    target.topTitle = null;
  }
}
