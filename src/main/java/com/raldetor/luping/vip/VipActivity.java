/*
 * Lists three membership plans in a RecyclerView and remembers the tapped one in the adapter. The
 * pay button asks for a payment channel through DialogUtil.showPay. pay then passes the account,
 * the chosen plan's label and the channel to BillingStandIn.pay, whose callback decides what the
 * screen does next.
 */
package com.raldetor.luping.vip;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.VipAdapter;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.bean.UserInfo;
import com.raldetor.luping.utils.DialogUtil;

import java.util.Arrays;

import standin.BillingStandIn;

/**
 * VIP purchase: the plans in a list, paid through WeChat Pay or Alipay; only a confirmed payment
 * closes the screen.
 */
public class VipActivity extends BaseCommonActivity {
    private VipAdapter adapter;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView rvVip = findViewById(R.id.rvVip);
        rvVip.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipAdapter();
        rvVip.setAdapter(adapter);
        // The plan labels themselves are the list items, so pay receives the chosen row's label as
        // the plan.
        adapter.setList(Arrays.asList("月度会员", "季度会员", "年度会员"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // A tap only marks the row, and nothing is charged until the pay button is used.
        adapter.setOnItemClickListener((a, view, position) -> adapter.setChoose(position));
        // showPay answers 2 for WeChat Pay and 1 for Alipay.
        findViewById(R.id.tvPay).setOnClickListener(v -> DialogUtil.showPay(this, type -> pay(type == 2 ? "wx" : "ali")));
    }

    private void pay(String channel) {
        UserInfo user = AppImpl.getInstance().getUserInfo();
        // With no user signed in, the account is passed as null. The callback's message is toasted
        // whether or not the payment went through.
        BillingStandIn.pay(user == null ? null : user.getAccount(), adapter.getItem(adapter.getChoose()), channel, (paid, message) -> {
            showToast(message);
            if (paid) {
                finish();
            }
        });
    }
}
