/*
 * Adapts a list of AddressAddVo into RecyclerView rows showing the full address, phone, recipient,
 * a default tag, and a marker when the row's id matches the optional selected address. The adapter
 * itself is the click listener of every row view. Each row view carries its MyViewHolder as its
 * tag, so onClick can hand over the holder, and through its address field the bound item, to the
 * listener given to setOnItemClickListener.
 */
package com.cyvarel.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvarel.R;
import com.cyvarel.vo.AddressAddVo;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> implements View.OnClickListener {


	/**
	 * Stored as given; getItemCount and onBindViewHolder read it directly, so a null list fails
	 * there.
	 */
	private List<AddressAddVo> addressListVo;
	private Activity activity;
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	/**
	 * Compared against each row with getId and == during binding.
	 */
	private AddressAddVo adVo;

	/**
	 * 自定义ViewHolder对象
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.txt_address)
		TextView txtAddress;
		@Bind(R.id.txt_phone)
		TextView txtPhone;
		@Bind(R.id.txt_man)
		TextView txtMan;
		@Bind(R.id.txt_deflaut)
		TextView txtDeflaut;
		@Bind(R.id.img_addrss_choose)
		ImageView img_addrss_choose;

		/**
		 * Reassigned on every bind, so a click reports the item currently shown rather than the
		 * one first bound to this holder.
		 */
		public AddressAddVo address;

		/**
		 * 构造方法
		 */
		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * 构造方法
	 * @param activity 父Activity
	 * @param addressListVo 地址对象集合
	 * @param vo 当前选中的地址对象，为null时不显示选中标记
	 */
	public AddressAdapter(Activity activity, List<AddressAddVo> addressListVo, AddressAddVo vo) {
		this.addressListVo = addressListVo;
		this.activity = activity;
		this.adVo = vo;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// create a new view 返回ViewHolder
		View v = LayoutInflater.from(activity).inflate(
				R.layout.address_item, parent, false);

		// Set once per created view; a recycled holder keeps both this listener and its tag.
		v.setOnClickListener(this);

		MyViewHolder myViewHolder = new MyViewHolder(v);

		// onClick casts this tag back to MyViewHolder.
		v.setTag(myViewHolder);

		return myViewHolder;
	}


	/**
	 * 设置元素行的事件监听
	 */
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
		mOnItemClickListener = listener;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// 获取某个位置的地址对象
		AddressAddVo aav =addressListVo.get(position);
		// 快递地址
		holder.txtAddress.setText(aav.getProvince() + aav.getCity() + aav.getArea() + aav.getAddress());
		// 联系方式
		holder.txtPhone.setText(addressListVo.get(position).getPhone());
		// 收货人
		holder.txtMan.setText(addressListVo.get(position).getFallName());

		// 是否默认地址
		if (addressListVo.get(position).isDefaultoptions()) {
			holder.txtDeflaut.setText("[默认]");
			holder.txtDeflaut.setVisibility(View.VISIBLE);
		} else {
			// Both branches set text and visibility so a recycled holder cannot keep an earlier
			// row's default tag.
			holder.txtDeflaut.setText("");
			holder.txtDeflaut.setVisibility(View.GONE);
		}

		holder.address=addressListVo.get(position);
		//设置当前地址
		if(adVo!=null&&aav.getId()==adVo.getId()){
			holder.img_addrss_choose.setVisibility(View.VISIBLE);
		}else{
			holder.img_addrss_choose.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return addressListVo.size();
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is registered are ignored.
		if (mOnItemClickListener != null) {
			//注意这里使用getTag方法获取数据 把整个MyViewHolder传递过去
			//方便调用对象中保存的信息
			mOnItemClickListener.onItemClick(v,(MyViewHolder)v.getTag());
		}
	}

	public static interface OnRecyclerViewItemClickListener {
		void onItemClick(View view,MyViewHolder viewHolder);
	}


}
