/*
 * Shows one chosen price and date with a quantity the user changes with add and delete buttons.
 * The quantity starts at 1 and never drops below it. The close button does not remove the bar
 * itself; it sends a message to the page's Handler with this view as the object, and the page does
 * the removal. getBuyData packs the current price, date and count into a BuyDetailVo for ordering.
 */
package com.cyvarel.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarel.R;
import com.cyvarel.vo.BuyDetailVo;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.ListPriceVo;

/**
 * 已选票价条：票价、日期、购买数量；关闭时通过 Handler 通知页面移除
 */
public class PriceBannerView extends LinearLayout implements View.OnClickListener {

    private ListPriceVo priceDate;
    private ListDateVo dateData;
    private Handler handler;
    /**
     * Current quantity; delete stops at 1, add has no upper bound here.
     */
    private int buyCount = 1;
    private TextView count;

    public PriceBannerView(Context context, ListPriceVo priceDate, ListDateVo dateData, Handler handler) {
        super(context);
        this.priceDate = priceDate;
        this.dateData = dateData;
        this.handler = handler;
        LayoutInflater.from(context).inflate(R.layout.price_item_bar, this);
        count = (TextView) findViewById(R.id.edit_count);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.close_icon).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                buyCount++;
                break;
            case R.id.delete:
                if (buyCount > 1) {
                    buyCount--;
                }
                break;
            case R.id.close_icon:
                // Returns early so the count text is not rewritten; what is 0 and obj is this
                // view, so the handler knows which bar to drop.
                handler.sendMessage(handler.obtainMessage(0, this));
                return;
        }
        // Runs after add or delete, e.g. from 1 delete leaves 1 and add shows 2.
        count.setText("" + buyCount);
    }

    public ListPriceVo getPriceDate() {
        return priceDate;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    /**
     * A new BuyDetailVo each call, holding the count as it is at that moment.
     */
    public BuyDetailVo getBuyData() {
        return new BuyDetailVo(priceDate, dateData, buyCount);
    }
}
