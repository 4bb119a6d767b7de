/*
 * Shows the user's orders in a list and opens OrderDetailActivity for a tapped row. The list is
 * reloaded on every onResume, so returning from the detail page refreshes it. Subclasses narrow
 * the request by overriding isPay. PaidOrderFragment returns "true" and UnpayOrderFragment returns
 * "false". This class returns null, so no ispay field is sent.
 */
package com.cyvarel.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.activity.OrderDetailActivity;
import com.cyvarel.adapter.OrderListAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.OrderListResponse;
import com.cyvarel.util.Util;
import com.cyvarel.vo.OrderListVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部订单，每次显示时重新加载
 */
public class AllOrderFragment extends Fragment {

    /**
     * Set in onCreateView; the response listener writes the adapter into it.
     */
    private ListView orderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        orderList = (ListView) view.findViewById(R.id.order_list);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // UserOrderActivity 切换标签时直接调用 onResume，此时新标签可能还未添加
        if (isAdded()) {
            loadOrder();
        }
    }

    /**
     * 请求参数 ispay："true" 已付款，"false" 未付款，null 全部
     */
    protected String isPay() {
        return null;
    }

    private void loadOrder() {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("userId", Settings.getUserId() + "");
        // isPay is called twice, so overrides must return the same value each time.
        if (isPay() != null) {
            requestDataMap.put("ispay", isPay());
        }
        Util.showEmptyProgress(getActivity());
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Util.dismissProgress();
                // rows is final and shared with the click listener, so a position indexes the same
                // list the adapter shows.
                final List<OrderListVo> rows = new Gson().fromJson(response, OrderListResponse.class).getRows();
                orderList.setAdapter(new OrderListAdapter(rows, getActivity()));
                orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("id", rows.get(position).getId());
                        // Both the numeric id and the order code go to the detail page, under "id"
                        // and "orderid".
                        intent.putExtra("orderid", rows.get(position).getOrderID());
                        startActivity(intent);
                    }
                });
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetPerformOrderListByUserId, requestDataMap, listener);
    }
}
