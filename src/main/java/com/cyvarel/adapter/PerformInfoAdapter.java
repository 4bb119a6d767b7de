/*
 * Shows performances as performitem rows, each with a poster loaded over the network, a title,
 * price and date, and two optional icons. getView reuses a recycled row through the HolderView in
 * its tag, rewrites the texts and resets both icons for the current entry. It then starts the
 * poster load through the image loader from CyvaRelApplication. Finally it sizes the poster and
 * title bar from CyvaRelApplication.width.
 */
package com.cyvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.vo.PerformInfo;

import java.util.List;

public class PerformInfoAdapter extends BaseAdapter {

	public PerformInfoAdapter(List<PerformInfo> list, ListView listView,
			Context context) {
		this.list = list;
		this.listView = listView;
		this.context = context;
	}

	private List<PerformInfo> list;
	private Context context;
	private ListView listView;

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

	/**
	 * Unlike the other adapters, this one fetches the inflater only when a new row must be
	 * inflated; recycled rows bring their holder in the tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		View view = null;
		HolderView holderView = null;
		if (convertView != null) {
			view = convertView;
			holderView = (HolderView) view.getTag();
		} else {
			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.performitem, null);
			holderView = new HolderView(view);
			view.setTag(holderView);
		}
		// The + "" turns a null title into the text "null" instead of passing null to setText.
		holderView.perform_title.setText(list.get(position).getTitle() + "");
		// The price is shown after the fixed "票价：" prefix.
		holderView.perform_ticket_prices.setText("票价："+list.get(position).getPrice());
		holderView.perform_date.setText(list.get(position).getDate());
		
		// Both branches are needed because a recycled row would otherwise keep the seat icon state
		// of the entry it showed before.
		if(list.get(position).isIsonline()){			
			holderView.mImageSeat.setVisibility(View.VISIBLE);
		}else {
			holderView.mImageSeat.setVisibility(View.GONE);
		}
		// Both branches set visibility, and both icons set their background, so the price icon
		// never carries over from a recycled row.
		if(list.get(position).isdecprice){
			holderView.mImageDecprice.setVisibility(View.VISIBLE);
			if(list.get(position).isIsded()){
				holderView.mImageDecprice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dedprice)); 
			}else {
				holderView.mImageDecprice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.decprice));
			}
		}else {
			holderView.mImageDecprice.setVisibility(View.GONE);
		}
		// The poster address is the img_host string resource plus the entry's long image path.
		String imageUrl = context.getString(R.string.img_host)
				+ list.get(position).getLongImageUrl();
		// The placeholder shows while the poster loads and again if loading fails.
		holderView.image_perform.setDefaultImageResId(R.drawable.product_loading);
		holderView.image_perform.setErrorImageResId(R.drawable.product_loading);
		// Volley's NetworkImageView drops its earlier request when it is given a different URL, so
		// a recycled row switches to the new poster.
		holderView.image_perform.setImageUrl(imageUrl, CyvaRelApplication
				.get().getImageLoader());
		ViewGroup.LayoutParams linearParams = holderView.image_perform.getLayoutParams();
		linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The poster gets the screen width from CyvaRelApplication less 20, and the title bar
		// below gets the same width.
		linearParams.width = CyvaRelApplication.width - 20;
		// height-to-width ratio of the poster image
		double ratio = 0.5154545454545455;
		// With a width of 1080, the poster is 1060 wide and (int)(1060 × 0.51545…) = 546 high, as
		// the cast truncates. This replaces the WRAP_CONTENT height set above.
		linearParams.height = (int)(linearParams.width * ratio);
		// The changed params are handed back through setLayoutParams so the view lays out again at
		// the new size.
		holderView.image_perform.setLayoutParams(linearParams);
		ViewGroup.LayoutParams linearParams1 = holderView.title.getLayoutParams();
		linearParams1.width = CyvaRelApplication.width - 20;
		// Same width arithmetic as the poster, applied to the title bar's own LayoutParams.
		holderView.title.setLayoutParams(linearParams1);
		return view;
	}
	/**
	 * For strings longer than 12 characters, builds "x / y z" from characters 5–6, 8–9 and 0–3.
	 * Strings of 12 characters or fewer are returned unchanged, and null throws on length().
	 */
	private String getTimeFormat(String showtime){
		String shows;
		if(showtime.length() >12){
			shows = showtime.substring(5, 7) +" / "+showtime.substring(8, 10) +" "+showtime.substring(0, 4);
		}else{
			shows = showtime;
		}
		return shows;
	}

	/**
	 * Holds the seven views of one row so that getView does no id lookups on recycled rows; its
	 * binder fills them from the performitem row.
	 */
	public class HolderView {
		@Bind(R.id.image_perform) NetworkImageView image_perform;
		@Bind(R.id.title_layout) RelativeLayout title;

		@Bind(R.id.perform_title) TextView perform_title;
		@Bind(R.id.perform_ticket_prices) TextView perform_ticket_prices;
		@Bind(R.id.perform_date) TextView perform_date;
		@Bind(R.id.text_list_seat) ImageView mImageSeat;
		@Bind(R.id.text_list_decprice) ImageView mImageDecprice;

		public HolderView(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
