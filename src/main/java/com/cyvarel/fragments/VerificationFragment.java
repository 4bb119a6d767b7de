/*
 * Ticket-check tab that inflates the verification layout, hides the back icon and sets the title.
 * Its QR button opens CaptureActivity for a result. When the scanner returns RESULT_OK for request
 * 0, the scanned text from the "RESULT" extra is written into the code input field. The spinner
 * handler copies the selected CItem's id into codeVT.
 */
package com.cyvarel.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.Zxing.CaptureActivity;
import com.cyvarel.vo.CItem;
import com.cyvarel.vo.VerificationTicketListVo;

import java.util.List;

public class VerificationFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private View v;
	private EditText edit_verfivation;
	private ImageButton btn_image_verification;
	private TextView Request_verification;
	private ImageButton btnqrcode;
	/**
	 * Cast from getActivity() in onCreateView, so a host other than MainActivity throws
	 * ClassCastException there.
	 */
	public MainActivity activity;
	private List<VerificationTicketListVo> ListVT;
	private Spinner spverification;
	private String codeVT;
	
	private TextView mTopTitle;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.verification_ticket, container, false);
		activity = (MainActivity) getActivity();
		// Must run before processLogic, which attaches listeners to the buttons looked up here.
		findViewById();
		processLogic();
		return v;
	}

	protected void findViewById() {
		edit_verfivation = (EditText) v
				.findViewById(R.id.edit_verfication_qrcode);

		btnqrcode = (ImageButton) v.findViewById(R.id.btnimageqrcode);

		btn_image_verification = (ImageButton) v
				.findViewById(R.id.btn_image_verification);
		Request_verification = (TextView) v
				.findViewById(R.id.text_Request_verification);
		
		v.findViewById(R.id.back_icon).setVisibility(View.GONE);
		mTopTitle = (TextView) v.findViewById(R.id.top_title);
		mTopTitle.setText("验票");
	}

	protected void processLogic() {

		/**
		 * 二维码扫描
		 */
		btnqrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, CaptureActivity.class);			
				// Started from the fragment rather than the activity, so the result comes back to
				// this fragment's onActivityResult with request code 0.
				startActivityForResult(intent, 0);
			}
		});

		/**
		 * 扫描票图片识别
		 */
		btn_image_verification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});



	}

	@Override
	public void onClick(View view) {
		switch (v.getId()) {

		}
	}

	/**
	 * spinner选中事件
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the selected item's id instead of using position, so codeVT follows the spinner's
		// current selection.
		codeVT = ((CItem) spverification.getSelectedItem()).GetID();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The QR launch is the only request sent with code 0 here; a cancelled scan returns
		// another result code and leaves the field unchanged.
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {// 扫描二维码返回的值
				String num = data.getStringExtra("RESULT");//RESULT参数包含扫码的内容
				edit_verfivation.setText(num);// 讲扫描的二维码内容显示到输入框
			}
		}
	}
}
