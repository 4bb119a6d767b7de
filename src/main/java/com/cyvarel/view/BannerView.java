/*
 * Builds the home page header: a swiping carousel of network images with a title and one dot per
 * banner under it, plus four category entries. The constructor fills the dots, gives the ViewPager
 * an adapter that makes one clickable image per banner, and hooks page changes to showPoint, which
 * keeps the title and dots in step with the page. The runnable turn advances the pager every 4
 * seconds and reposts itself, so it runs until onStop removes it. Category clicks do not navigate
 * here; they broadcast the category name for a receiver of classChange to act on.
 */
package com.cyvarel.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;
import com.cyvarel.activity.PerformMainActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.vo.PerformBanner;

import java.util.List;

/**
 * 首页轮播图，下面是分类入口和热门演出标题
 */
public class BannerView extends LinearLayout {

	/**
	 * Broadcast action sent by the category entries; the chosen category name travels in the extra
	 * "swithClass".
	 */
	public static String classChange = "com.cyvarel.view.classChange";

	private List<PerformBanner> bannerList;
	private ViewPager pager;
	private TextView txtTitle;
	private LinearLayout points;
	private Handler handler = new Handler();
	/**
	 * Modulo wraps the last page back to the first, e.g. with 3 banners page 2 goes to 0; it is
	 * only posted when the list is non-empty.
	 */
	private Runnable turn = new Runnable() {
		@Override
		public void run() {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % bannerList.size());
			handler.postDelayed(this, 4000);
		}
	};

	public BannerView(Context context, List<PerformBanner> list) {
		super(context);
		bannerList = list;
		inflate(context, R.layout.banner, this);
		pager = (ViewPager) findViewById(R.id.banner_vwp);
		txtTitle = (TextView) findViewById(R.id.tv_title);
		points = (LinearLayout) findViewById(R.id.layout_point);
		// One dot per banner in list order, so showPoint can match dot i to page i.
		for (int i = 0; i < bannerList.size(); i++) {
			inflate(context, R.layout.point, points);
		}
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return bannerList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				NetworkImageView image = new NetworkImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setDefaultImageResId(R.drawable.product_loading);
				image.setErrorImageResId(R.drawable.product_loading);
				// The URL is the img_host string followed by the banner's vpic; while loading and
				// on failure the same loading drawable shows.
				image.setImageUrl(getContext().getString(R.string.img_host)
						+ bannerList.get(position).getVpic(), CyvaRelApplication
						.get().getImageLoader());
				final PerformBanner banner = bannerList.get(position);
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getContext(), PerformMainActivity.class);
						// vlink is read as an integer show id and passed as the "id" extra of
						// PerformMainActivity.
						intent.putExtra("id", Integer.parseInt(banner.getVlink()));
						getContext().startActivity(intent);
					}
				});
				// The page view itself is the key returned here, which isViewFromObject matches by
				// identity and destroyItem removes.
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPoint(position);
			}
		});
		setClass(R.id.concert_layout, "演唱会");
		setClass(R.id.sports_layout, "体育赛事");
		setClass(R.id.meetting_layout, "会议讲座");
		setClass(R.id.wonderland_layout, "儿童亲子");
		// showPoint(0) sets the first title and dot, which the listener only does on a later page
		// change; the carousel starts only with at least one banner.
		if (bannerList.size() > 0) {
			showPoint(0);
			handler.postDelayed(turn, 4000);
		}
	}

	/**
	 * Highlights the single dot whose index equals position and greys all others.
	 */
	private void showPoint(int position) {
		txtTitle.setText(bannerList.get(position).getVtitle());
		for (int i = 0; i < points.getChildCount(); i++) {
			((ImageView) points.getChildAt(i)).setImageResource(i == position ? R.drawable.dot_focused
					: R.drawable.dot_normal);
		}
	}

	/** 分类入口：广播分类名 */
	private void setClass(int id, final String type) {
		// Each entry sends the same action and differs only by the category name it carries.
		findViewById(id).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(classChange);
				intent.putExtra("swithClass", type);
				getContext().sendBroadcast(intent);
			}
		});
	}

	/** 停止轮播 */
	public void onStop() {
		// Must be called when the page stops, since turn otherwise keeps reposting itself through
		// the handler.
		handler.removeCallbacks(turn);
	}
}
