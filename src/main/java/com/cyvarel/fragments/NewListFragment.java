/*
 * Shows the page from the news string resource in a WebView, under a "资讯" header with the back
 * icon hidden. onKeyDown lets BACK step through the page history instead of leaving the tab.
 */
package com.cyvarel.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyvarel.R;

/**
 * The message tab: the news page in a WebView; BACK steps back in its history.
 */
public class NewListFragment extends Fragment {
	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_webview, container, false);
		v.findViewById(R.id.back_icon).setVisibility(View.GONE);
		((TextView) v.findViewById(R.id.top_title)).setText("资讯");
		webView = (WebView) v.findViewById(R.id.webviewempty);
		// A plain WebViewClient keeps link navigation inside this WebView, so visited pages build
		// the history that onKeyDown walks back through.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.news));
		return v;
	}

	/**
	 * Not a Fragment callback, so it runs only if the host activity forwards key events. It
	 * returns true only when the WebView went back, and false lets the host handle BACK normally.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
}
