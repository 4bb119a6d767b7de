/*
 * Connects LogInActivity's bound fields and its click handler to views in the source, using the
 * ButterKnife ViewBinder contract. bind looks up each id, casts the view into the matching field
 * and, for clickable ids, attaches a listener that forwards to target.onClick. unbind later clears
 * the fields. Every lookup is required, so bind must run after the layout is set, and a layout
 * missing any id makes the finder fail with the quoted description. Five views share one onClick,
 * which tells them apart by view id.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class LogInActivity$$ViewBinder<T extends LogInActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds the view, then
        // casts it, so a widget of the wrong type fails at the cast with the field name in the
        // message.
        View view;
        view = finder.findRequiredView(source, R.id.imvregister, "field 'imvregister'");
        target.imvregister = finder.castView(view, R.id.imvregister, "field 'imvregister'");
        view = finder.findRequiredView(source, R.id.account_login_radio, "field 'accountLoginRadio'");
        target.accountLoginRadio = finder.castView(view, R.id.account_login_radio, "field 'accountLoginRadio'");
        view = finder.findRequiredView(source, R.id.phone_login_radio, "field 'phoneLoginRadio'");
        target.phoneLoginRadio = finder.castView(view, R.id.phone_login_radio, "field 'phoneLoginRadio'");
        view = finder.findRequiredView(source, R.id.etxtUserName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.etxtUserName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.etxtPassWord, "field 'etPassWord'");
        target.etPassWord = finder.castView(view, R.id.etxtPassWord, "field 'etPassWord'");
        // btnRegist is both stored and clickable, so the listener goes on the same view the field
        // now holds.
        view = finder.findRequiredView(source, R.id.btnRegist, "field 'btnRegist' and method 'onClick'");
        target.btnRegist = finder.castView(view, R.id.btnRegist, "field 'btnRegist'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap is not sent on twice. doClick only forwards the view
        // and leaves the choice of action to onClick's switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_panel_sub1, "field 'loginPanel1'");
        target.loginPanel1 = finder.castView(view, R.id.login_panel_sub1, "field 'loginPanel1'");
        view = finder.findRequiredView(source, R.id.login_panel_sub2, "field 'loginPanel2'");
        target.loginPanel2 = finder.castView(view, R.id.login_panel_sub2, "field 'loginPanel2'");
        view = finder.findRequiredView(source, R.id.getValidateCode, "field 'getValidateCode' and method 'onClick'");
        target.getValidateCode = finder.castView(view, R.id.getValidateCode, "field 'getValidateCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneEditText'");
        target.phoneEditText = finder.castView(view, R.id.input_phone, "field 'phoneEditText'");
        view = finder.findRequiredView(source, R.id.phone_code, "field 'phoneCode'");
        target.phoneCode = finder.castView(view, R.id.phone_code, "field 'phoneCode'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        // The forgot-password link and the back icon get a listener but no field, so the activity
        // cannot reach them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.txtforgetPassWord, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the 13 fields set in bind; the click listeners stay on the views and still
        // point at the target.
        target.imvregister = null;
        target.accountLoginRadio = null;
        target.phoneLoginRadio = null;
        target.etUserName = null;
        target.etPassWord = null;
        target.btnRegist = null;
        target.btnLogin = null;
        target.loginPanel1 = null;
        target.loginPanel2 = null;
        target.getValidateCode = null;
        target.phoneEditText = null;
        target.phoneCode = null;
        target.topTitle = null;
    }

}
