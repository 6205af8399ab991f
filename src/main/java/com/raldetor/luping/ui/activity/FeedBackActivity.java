/*
 * Shows a multi-line feedback box with a commit button and a close icon. Commit refuses blank text
 * with a toast; otherwise it clears the field and closes the screen.
 */
package com.raldetor.luping.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;

public class FeedBackActivity extends BaseCommonActivity {

    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_transparent)
                .statusBarDarkFont(false)
                .init();

        // The multi-line flag, setSingleLine(false) and disabled horizontal scrolling together
        // make text wrap onto new lines instead of scrolling sideways.
        edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edtContent.setSingleLine(false);
        edtContent.setHorizontallyScrolling(false);
        commit.setOnClickListener(view -> {
            // Trimming first means input of only spaces, such as "   ", counts as empty and shows
            // the toast.
            if (TextUtils.isEmpty(edtContent.getText().toString().trim())){
                Toast.makeText(this, "请输入反馈信息", Toast.LENGTH_SHORT).show();
                return;
            }
            edtContent.setText("");
            finish();
        });
        ivClose.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
