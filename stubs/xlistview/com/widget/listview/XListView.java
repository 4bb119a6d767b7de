/*
 * Replacement of the list widget com.widget.listview.XListView, which can't be had: a ListView
 * with one header row, holding the refresh hint (shown only when pull refresh is enabled, which no
 * screen does) and the view given to addBanner, and a footer that asks the listener for more when
 * the list's end comes into view or is tapped.
 */
package com.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvarel.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private LinearLayout header;
	private View headerContent, headerProgress, footerContent, footerProgress, banner;
	private TextView headerHint, footerHint;
	private boolean loadEnable, loading, noData;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = (LinearLayout) inflate(context, R.layout.xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		View footer = inflate(context, R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	/** Puts v in the header row, in place of the view given before. */
	public void addBanner(View v) {
		header.removeView(banner);
		banner = v;
		header.addView(v);
	}

	public void setPullRefreshEnable(boolean enable) {
		headerContent.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		footerContent.setVisibility(enable ? VISIBLE : GONE);
	}

	/** A new list: the footer offers more again. */
	@Override
	public void setAdapter(ListAdapter adapter) {
		noData = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		super.setAdapter(adapter);
	}

	public void stopRefresh() {
		headerProgress.setVisibility(GONE);
		headerHint.setText(R.string.xlistview_header_hint_normal);
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(GONE);
	}

	/** The last page has come: the footer says so and asks for no more. */
	public void noData() {
		noData = true;
		footerProgress.setVisibility(GONE);
		footerHint.setText(R.string.xlistview_footer_hint_nodata);
	}

	private void startLoadMore() {
		if (loadEnable && !loading && !noData && listener != null) {
			loading = true;
			footerProgress.setVisibility(VISIBLE);
			listener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (first + visible == total && total > getHeaderViewsCount() + getFooterViewsCount()) {
			startLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
