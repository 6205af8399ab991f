/*
 * Holds the state of the link-paste screen: info carries the entered link and backSuccess tells
 * the activity to finish. getVideo sends the link to mainService.urlParse on an io thread and
 * handles the reply on the main thread. On the success status code it opens GetVideoActivity with
 * the parsed video URL. Otherwise it shows the server message, or a generic toast on error.
 */
package com.raldetor.luping.remove_watermark;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseVM;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.bean.UrlParseBean;
import com.raldetor.luping.get_video.GetVideoActivity;
import com.raldetor.luping.utils.Tt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RemoveWatermarkVM extends BaseVM {
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    public MutableLiveData<String> info = new MutableLiveData<>();

    public RemoveWatermarkVM(Application application) {
        super(application);
        init();
    }

    private void init(){
        // Starting at false keeps the activity's observer from finishing the screen as soon as it
        // subscribes.
        backSuccess.setValue(false);
        // Empty until a link is entered, so getVideo rejects calls made before any input.
        info.setValue("");
    }

    public void ivBack(View view) {
        backSuccess.setValue(true);
    }

    public void tvHelp(View view) {

    }

    public void getVideo(final Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so no request is sent in either
        // case.
        if (TextUtils.isEmpty(info.getValue())) {
            Tt.show(context, "请先粘贴视频链接");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("url", info.getValue());
        mainService.urlParse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UrlParseBean>() {
                    @Override
                    public void accept(UrlParseBean urlParseBean) throws Exception {
                        if (urlParseBean.getStatusCode() == Cons.SUCCESS_CODE) {
//                            请求成功
                            Intent intent = new Intent(context, GetVideoActivity.class);
                            // The parsed video URL and the screen title go to GetVideoActivity
                            // under the "url" and "title" keys.
                            intent.putExtra("url", urlParseBean.getData().getVideoUrl());
                            intent.putExtra("title", context.getResources().getString(R.string.remove_watermark));
                            context.startActivity(intent);
                        } else {
//                            失败提示
                            Tt.show(context, urlParseBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors land here and are shown as a toast instead of
                        // reaching the stream's default error handling.
                        Tt.show(context, "解析失败，请重试");
                    }
                });
    }
}
