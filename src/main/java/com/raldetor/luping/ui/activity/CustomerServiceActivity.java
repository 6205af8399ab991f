/*
 * Offers contact options through one click handler wired to four views, which switches on the
 * clicked view's id. The four actions are closing the screen, opening a chat deep link, copying a
 * fixed account name to the clipboard, and opening a fixed web page. The chat and copy paths catch
 * exceptions and tell the user about the failure, while the other paths do not. The bound text and
 * scroll views are not used by any code shown here.
 */
package com.raldetor.luping.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.utils.Tt;

public class CustomerServiceActivity extends BaseCommonActivity {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.goto_QQ)
    TextView gotoQQ;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * fl_gzh and fl_gsgw have no fields, so their clicks reach this method only through the
     * listeners attached by the binding class.
     */
    @OnClick({R.id.btnLeft, R.id.goto_QQ, R.id.fl_gzh, R.id.fl_gsgw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.goto_QQ:
                // startActivity throws when no installed app handles the mqqwpa scheme, and the
                // catch turns that into a long toast asking the user to install the chat app.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CustomerServiceActivity.this, "您还没有安装QQ，请先安装软件", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.fl_gzh:
                copyContent();
                break;
            // This path has no try/catch around startActivity, unlike the goto_QQ path.
            case R.id.fl_gsgw:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("http://app.company.example/");
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * Puts a fixed plain-text clip labelled gzh on the system clipboard, replacing the current
     * clip, then calls Tt.show with a success message.
     */
    private void copyContent() {
        //将指定内容复制到剪贴板
        try {
            // Any exception from the service lookup, the cast or setPrimaryClip lands in the catch
            // below, which calls Tt.show with a retry message instead of crashing.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("gzh", "示例号"));
            Tt.show(this, "公众号复制完成");
        } catch (Exception e) {
            Tt.show(this, "公众号复制失败请重试~");
        }
    }
}
