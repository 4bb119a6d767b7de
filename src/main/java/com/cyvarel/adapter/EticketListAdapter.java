/*
 * Backs a list of electronic tickets held as ETicketVo records. getView reuses the HolderView kept
 * in a recycled row's tag or inflates eticket_item and binds a new one. It then fills order id,
 * show name, show time, activation code, order time and used state, joins the per-ticket seat
 * areas or prices into one line, and loads a code image whose URL ends with the activation code.
 * The holder is set as the row's tag at the end so later calls can reuse it.
 */
package com.cyvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.vo.ETicketDetailVo;
import com.cyvarel.vo.ETicketVo;

import java.util.List;

/**
 * 电子票列表适配器
 */
public class EticketListAdapter extends BaseAdapter {
    private List<ETicketVo> list;
    private Context context;

    /**
     * 自定义容器试图类
     */
    public class HolderView {
        @Bind(R.id.txt_eticket_id)
        TextView txt_eticket_id;
        @Bind(R.id.txt_eticket_title)
        TextView txt_eticket_title;
        @Bind(R.id.txt_build_time)
        TextView txt_build_time;
        @Bind(R.id.txt_eticket_time)
        TextView txt_eticket_time;
        @Bind(R.id.txt_eticket_code)
        TextView txt_eticket_code;
        @Bind(R.id.txt_eticket_statue)
        TextView txt_eticket_statue;
        @Bind(R.id.txt_eticket_siteArea)
        TextView txt_eticket_siteArea;
        @Bind(R.id.img_eticket_code)
        NetworkImageView img_eticket_code;
        @Bind(R.id.img_validated)
        ImageView img_validated;

        /**
         * 构造方法
         */
        public HolderView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 构造方法
     */
    public EticketListAdapter(List<ETicketVo> ticketList, Context context) {
        this.list = ticketList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ticket record.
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
        if (convertView != null) {
            // The tag was set by an earlier getView call on this same view.
            holderView = (HolderView) convertView.getTag();
        } else {
            // 使用自定义的布局文件作为layout
            convertView = inflater.inflate(R.layout.eticket_item, null);
            holderView = new HolderView(convertView);
        }

        // 为view中的 控件赋值
        ETicketVo c = list.get(position);

        // 标识
        holderView.txt_eticket_id.setText(c.getOrderID());

        // 名称
        holderView.txt_eticket_title.setText(c.getPerforname());

        // 演出时间
        holderView.txt_eticket_time.setText(c.getPerformTime().replace("/","-"));

        // 取票密码

        holderView.txt_eticket_code.setText(c.getActivatecode());
        // 下单时间
        holderView.txt_build_time.setText("下单时间："+c.gettCreatTime());
        // 状态 1为已使用
        holderView.txt_eticket_statue.setText(c.getIsCheck()==1?"已使用":"未使用");

        // 是否显示"已使用"图片
        if (c.getIsCheck() == 1) {
            // Both branches set visibility so a recycled row does not keep an earlier row's mark.
            holderView.img_validated.setVisibility(View.VISIBLE);
        } else {
            holderView.img_validated.setVisibility(View.GONE);
        }

        // Each detail appends its seat area, or its price when the area is null, plus the
        // separator; details with area A and with null area and price 80 give A、80、, and the last
        // separator is cut below.
        String temp="";
        // 门票详情
        for ( ETicketDetailVo eTicketDetailVo : c.getRows()) {
            if(eTicketDetailVo.getSiteArea()!=null){
                temp+= eTicketDetailVo.getSiteArea()+"、";
            }else{
                temp+=eTicketDetailVo.getPrice()+"、";
            }
        }
        // Every detail appends at least a separator, so the text is empty only when the ticket has
        // no detail rows.
        if("".equals(temp)){
            holderView.txt_eticket_siteArea.setText("无");
        }else{
            // Drops the trailing separator added after the last entry.
            holderView.txt_eticket_siteArea.setText(temp.substring(0,temp.length()-1));
        }


        // 图片
        String imageUrl = context.getString(R.string.img_host)
                + context.getString(R.string.GetQRcode) + c.getActivatecode();

        // 设置加载中或加载失败图片
        holderView.img_eticket_code.setDefaultImageResId(R.drawable.product_loading);
        // The same drawable serves as placeholder and error image.
        holderView.img_eticket_code.setErrorImageResId(R.drawable.product_loading);
        holderView.img_eticket_code.setImageUrl(imageUrl,
                CyvaRelApplication.get().getImageLoader());

        // Stored so a recycled row can take this holder back from its tag.
        convertView.setTag(holderView);

        return convertView;
    }

}
