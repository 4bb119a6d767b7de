/*
 * Builds a styled dialog from one layout with a title, a slot for custom views and two buttons.
 * builder must be called first, since it inflates the layout and creates the Dialog that every
 * setter and show use. Setters return this so calls chain, ending with show. Each button runs the
 * caller's listener first and then closes the dialog.
 */
package com.cyvarel.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarel.R;

/**
 * 带标题、自定义视图和两个按钮的对话框；点按钮先执行监听再关闭
 */
public class MyAlertDialog {
	private Context context;
	private Dialog dialog;
	private TextView txtTitle;
	private LinearLayout dialogGroup;
	private Button btnNeg;
	private Button btnPos;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	public MyAlertDialog builder() {
		// Inflated with no parent, since setContentView below attaches it to the Dialog.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_alertdialog, null);
		txtTitle = (TextView) view.findViewById(R.id.title);
		dialogGroup = (LinearLayout) view.findViewById(R.id.dialog_Group);
		btnNeg = (Button) view.findViewById(R.id.btn_neg);
		btnPos = (Button) view.findViewById(R.id.btn_pos);
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		return this;
	}

	public MyAlertDialog setTitle(String title) {
		txtTitle.setText(title);
		return this;
	}

	public MyAlertDialog setView(View view) {
		// Appends, so each call adds one more view below those already set.
		dialogGroup.addView(view);
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		setButton(btnPos, text, listener);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		setButton(btnNeg, text, listener);
		return this;
	}

	/**
	 * The wrapper calls the given listener without a null check, then dismisses, so a listener is
	 * required.
	 */
	private void setButton(Button button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
	}

	public void show() {
		dialog.show();
	}
}
