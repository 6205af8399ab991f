/*
 * Screen that binds the layout to RemoveWatermarkVM, closes itself once the view model's
 * backSuccess turns true, and hands taps on tvGetVideo to the view model's getVideo; binding and
 * viewModel are inherited from BaseActivity.
 */
package com.raldetor.luping.remove_watermark;

import android.view.View;

import androidx.lifecycle.Observer;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseActivity;
import com.raldetor.luping.databinding.ActivityRemoveWatermarkBinding;

public class RemoveWatermarkActivity extends BaseActivity<RemoveWatermarkVM, ActivityRemoveWatermarkBinding> {
    @Override
    public void initData() {
        binding.setVm(viewModel);
        viewModel.backSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // backSuccess starts as false in the view model, so the value delivered when
                // observing begins does not close the screen; only ivBack sets it true.
                if (success) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvGetVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed as the context so the view model can show toasts and
                // start GetVideoActivity from it.
                viewModel.getVideo(RemoveWatermarkActivity.this);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_remove_watermark;
    }
}
