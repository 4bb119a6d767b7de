/*
 * Wires PasswordEditActivity to its layout through the ButterKnife ViewBinder contract. bind
 * stores the three password fields and the title, and hooks the submit button and back icon to
 * target.onclick, which picks the action by view id. unbind clears the four fields again. Each
 * lookup is required, so a layout missing one of these ids fails in bind.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class PasswordEditActivity$$ViewBinder<T extends com.cyvarel.activity.account.PasswordEditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_new_password_repeat, "field 'editNewPasswordRepeat'");
        target.editNewPasswordRepeat = finder.castView(view, R.id.edit_new_password_repeat, "field 'editNewPasswordRepeat'");
        view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
        target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
        view = finder.findRequiredView(source, R.id.edit_old_password, "field 'editOldPassword'");
        target.editOldPassword = finder.castView(view, R.id.edit_old_password, "field 'editOldPassword'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        // The two clickable views get no field, so only their debounced listeners link them to the
        // activity.
        view = finder.findRequiredView(source, R.id.btn_edit_password, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Leaves the listeners on the views; only the four fields set in bind are cleared.
        target.editNewPasswordRepeat = null;
        target.editNewPassword = null;
        target.editOldPassword = null;
        target.topTitle = null;
    }

}
