/*
 * Shows a centred XPopup consent dialog. Its text links two bracketed titles to agreement pages
 * opened in WebActivity, and its two buttons forward to an OnDismissPop listener. onCreate binds
 * the views from the layout that getImplLayoutId names. It then wires the buttons and calls
 * initContent, which colours both titles and makes them clickable.
 */
package com.raldetor.luping.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.raldetor.luping.R;
import com.raldetor.luping.web.WebActivity;

public class PrivacyDialog extends CenterPopupView {

    private Context mContext;
    private TextView tvYes, tvCancel, tvContent;

    public PrivacyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.btnKnow);
        tvCancel = findViewById(R.id.btnCancel);
        tvContent = findViewById(R.id.tvContent);
        // setDismissPop must be called before the dialog is shown, because both handlers call the
        // listener directly.
        tvYes.setOnClickListener(v -> {
            dismissPop.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dismissPop.cancel();
        });
        initContent();
    }

    private void initContent() {
        // Every span range starts at indexOf of its bracketed title and runs 6 chars, the title's
        // length including both brackets. Example: a title found at index 120 covers 120 to 125,
        // with an exclusive end of 126.
        SpannableStringBuilder spantext = new SpannableStringBuilder();
        spantext.append("请你务必谨慎阅读、充分理解“服务与隐私政策”各条款,包括但不限于:为了向你提供文件存储、内容分享等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击同意开始接受我们的服务。");

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBtnMain));
        spantext.setSpan(colorSpan, spantext.toString().indexOf("《用户协议》"),
                spantext.toString().indexOf("《用户协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span object can only be attached once, so the second range needs its own instance
        spantext.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBtnMain)), spantext.toString().indexOf("《隐私政策》"),
                spantext.toString().indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable spans reuse the colour ranges, so the coloured text is exactly the
        // tappable text.
        spantext.setSpan(agreementSpan, spantext.toString().indexOf("《用户协议》"),
                spantext.toString().indexOf("《用户协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantext.setSpan(privacySpan, spantext.toString().indexOf("《隐私政策》"),
                spantext.toString().indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spantext);
        // Without LinkMovementMethod, taps would never reach the ClickableSpan onClick methods.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    OnDismissPop dismissPop;

    public void setDismissPop(OnDismissPop dismiss) {
        this.dismissPop = dismiss;
    }

    /**
     * Uses the context stored by the constructor to open the page with its own title.
     */
    ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebActivity.start(mContext,"用户协议","http://api.agreements.example/appManage/app/article/u/protocolInfo?protocolId=d12475db93c8487e98a859642a7c46af");
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebActivity.start(mContext,"隐私协议","http://api.agreements.example/appManage/app/article/u/protocolInfo?protocolId=8809786a356a48e6bd4e0a7b52c47bea");
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_layout;
    }

    /**
     * dismiss is the confirm button's callback and cancel is the cancel button's. Neither button
     * closes the dialog itself, so the implementation decides that.
     */
    public interface OnDismissPop {
        void dismiss();

        void cancel();
    }
}
