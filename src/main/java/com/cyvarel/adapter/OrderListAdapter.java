/*
 * Renders orders as order_item rows, each with a nested block of detail rows built from the
 * order's getRows() list. getView reuses a recycled row through the HolderView kept in its tag and
 * clears the nested LinearLayout. It then inflates one order_item_detail view per detail and sums
 * their numbers into the total count. stateSwitch is a separate static helper that maps a raw
 * order state and a booking flag to display text.
 */
package com.cyvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.vo.OrderListDetailVo;
import com.cyvarel.vo.OrderListVo;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	public OrderListAdapter(List<OrderListVo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	private List<OrderListVo> list;
	private Context context;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		HolderView holderView = null;
		if (convertView != null) {
			view = convertView;
			holderView = (HolderView) view.getTag();
		} else {
			view = li.inflate(R.layout.order_item, null);
			holderView = new HolderView(view);
			view.setTag(holderView);
		}
		final OrderListVo o = list.get(position);
		holderView.txt_order_id.setText(o.getOrderID());
		holderView.txt_order_state.setText(o.getBillState01());
		holderView.txt_order_time.setText(o.getInvoiceTime());
		
		int count = 0;
		// Recycled rows still hold the previous order's detail views; without this clear they
		// would pile up with each reuse.
		holderView.order_detail_list.removeAllViews();
		// A null getRows() throws here from the for-each; an empty list leaves the block empty and
		// the count at 0.
		for(OrderListDetailVo oDetail : o.getRows()){
			// Running total of item numbers: details with 2 and 3 end up shown as "5".
			count += oDetail.getNumber();
			// Title and show time come from the parent order, so every detail row of one order
			// shows the same values; only price and number vary per detail.
			View detailView = li.inflate(R.layout.order_item_detail, null);
			((TextView) detailView.findViewById(R.id.txt_order_item_detail_title)).setText(o.getPerforname());
			((TextView) detailView.findViewById(R.id.txt_order_item_detail_showtime)).setText(o.getPerformTime());
			((TextView) detailView.findViewById(R.id.txt_order_item_detail_price)).setText(oDetail.getPrice()+"");
			((TextView) detailView.findViewById(R.id.txt_order_item_detail_count)).setText(oDetail.getNumber()+"");
			// The image address is the img_host string resource followed by the order's long image
			// path, which is the same for each detail row.
			String imageUrl = context.getString(R.string.img_host) + o.getLongImageUrl();
			NetworkImageView img = ((NetworkImageView) detailView.findViewById(R.id.image_order_item_detail));
			// The same placeholder shows while the image loads and again if loading fails.
			img.setDefaultImageResId(R.drawable.product_loading);
			img.setErrorImageResId(R.drawable.product_loading);
			img.setImageUrl(imageUrl, CyvaRelApplication.get()
					.getImageLoader());
			holderView.order_detail_list.addView(detailView);
		}
		holderView.txt_order_total_count.setText(count+"");
		// Pay money is shown as the order reports it, separately from the summed detail count.
		holderView.txt_order_total.setText(o.getPayMoney()+"");
		return view;
	}

	public class HolderView {
		@Bind(R.id.txt_order_id) TextView txt_order_id;
		@Bind(R.id.txt_order_state) TextView txt_order_state;
		@Bind(R.id.txt_order_time) TextView txt_order_time;
		@Bind(R.id.txt_order_total_count) TextView txt_order_total_count;
		@Bind(R.id.txt_order_total) TextView txt_order_total;
		@Bind(R.id.order_detail_list) LinearLayout order_detail_list;
		
		public HolderView(View view) {
			ButterKnife.bind(this, view);

		}
	}

	/**
	 * Returns "预订未付款" for "新订单" when isSubscribt is true and "待付款" when it is false. "交易成功" and
	 * "取消" map to fixed texts whatever the flag is. Any other state, including null, returns the
	 * empty string, since each comparison calls equals on the literal.
	 */
	public static String stateSwitch(String state, boolean isSubscribt) {
		String showState = "";
		if ("新订单".equals(state)) {
			if (isSubscribt) {
				showState = "预订未付款";
			} else {
				showState = "待付款";
			}
		} else if ("交易成功".equals(state)) {
			showState = "已付款";
		} else if ("取消".equals(state)) {
			showState = "已取消";
		}
		return showState;
	}

}
