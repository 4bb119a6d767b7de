/*
 * Backs a ListView-style list of collected shows held as ClectionRecordVo. getView reuses the
 * HolderView kept in a recycled row's tag or inflates collect_item and binds a new holder. It then
 * writes date, venue, sale state, price and title, and loads the thumbnail through the
 * application's shared ImageLoader from the image host string plus the record's small-image path.
 * The holder is stored as the row's tag at the end so later reuse finds it.
 */
package com.cyvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.vo.ClectionRecordVo;

import java.util.List;

/**
 * 收藏列表适配器
 */
public class CletionListAdapter extends BaseAdapter{
	private List<ClectionRecordVo> list;
	private Context context;

	/**
	 * 自定义容器视图类
	 */
	public class HolderView {
		@Bind(R.id.txt_item_collect_showtime)
		TextView txt_item_collect_showtime;
		@Bind(R.id.txt_item_collect_venues)
		TextView txt_item_collect_venues;
		@Bind(R.id.txt_item_collect_state)
		TextView txt_item_collect_state;
		@Bind(R.id.txt_item_collect_price)
		TextView txt_item_collect_price;
		@Bind(R.id.txt_item_collect_title)
		TextView txt_item_collect_title;
		@Bind(R.id.image_collect_item)
		NetworkImageView image_collect_item;
		
		/**
		 * 构造方法
		 */
		public HolderView(View view) {
			ButterKnife.bind(this,view);
		}
	}

	/**
	 * 构造方法
	 */
	public CletionListAdapter(List<ClectionRecordVo> collectList, Context context) {
		this.list = collectList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		HolderView holderView = null;
		// A recycled view was tagged by an earlier getView call, so its tag holds a HolderView.
		if (convertView != null) {
			holderView = (HolderView) convertView.getTag();
		} else {
			// 使用自定义的布局文件作为layout
			convertView = inflater.inflate(R.layout.collect_item, null);
			holderView = new HolderView(convertView);
		}

		// 为view中的 控件赋值
		ClectionRecordVo c = list.get(position);
		
		// 演出时间
		holderView.txt_item_collect_showtime.setText("演出时间：" + c.getDate());

		// 场馆
		holderView.txt_item_collect_venues.setText("场馆：" + c.getVenues());
		// 票务状态
		holderView.txt_item_collect_state.setText(c.getSellState());
		// 价格
		holderView.txt_item_collect_price.setText(c.getPrice());
		// 标题
		holderView.txt_item_collect_title.setText(c.getTitle());

		// 图片
		String imageUrl = context.getString(R.string.img_host) + c.getSmallimage();

		// 设置加载中或加载失败图片
		holderView.image_collect_item.setDefaultImageResId(R.drawable.product_loading);
		// Default and error images are the same drawable, so a failed load looks like one still
		// loading.
		holderView.image_collect_item.setErrorImageResId(R.drawable.product_loading);
		// Calling this on a recycled NetworkImageView swaps the previous row's image request for
		// this row's URL.
		holderView.image_collect_item.setImageUrl(imageUrl,
				CyvaRelApplication.get().getImageLoader());

		convertView.setTag(holderView);

		return convertView;
	}
}
