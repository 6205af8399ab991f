/*
 * Turns a tap on any of ten views into an activity launch. Nine of the ten taps pass the same two
 * checks on the AppImpl singleton. A user who is not logged in is sent to WXLoginActivity, a
 * logged-in user without VIP goes to VipActivity, and only then does the tool's activity start.
 * The sucai entry skips both checks. The lifecycle hooks are empty because the click wiring comes
 * from the @OnClick binding.
 */
package com.raldetor.luping.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenrolin.jianying.photo_to_word.PhotoToWordActivity;
import com.zenrolin.jianying.record_to_word.RecordToWordActivity;
import com.zenrolin.jianying.video_to_audio.VideoToAudioActivity;
import com.zenrolin.jianying.word_to_audio.WordToAudioActivity;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonFragment;
import com.raldetor.luping.book_video.BookVideoActivity;
import com.raldetor.luping.material.MaterialActivity;
import com.raldetor.luping.remove_watermark.RemoveWatermarkActivity;
import com.raldetor.luping.title.TitleActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.uri_to_word.UriToWordActivity;
import com.raldetor.luping.video_to_word.VideoToWordActivity;
import com.raldetor.luping.vip.VipActivity;

public class MakeFragment extends BaseCommonFragment {


    @Override
    protected int getLayoutId() {
        // The binding looks up all ten click ids in this layout with findRequiredView, so removing
        // one from fragment_make makes binding fail.
        return R.layout.fragment_make;
    }

    @Override
    protected void initData() {

    }

    /**
     * Nothing to set up here: the tool views hold no state, and their clicks are wired by the
     * generated binding.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }


    @Override
    protected void initListener() {

    }


    @OnClick({R.id.ai, R.id.audio_tiqu, R.id.audio_to_word, R.id.biaoti, R.id.img_to_word, R.id.qushuiyin, R.id.shudan, R.id.sucai, R.id.tiquwenan, R.id.wenanku})
    public void onViewClicked(View v) {
        // Login is checked before VIP, so a logged-out user lands on the login screen whatever the
        // VIP flag says. The login and VIP screens are started from v.getContext() cast to
        // Activity, so the clicked view must sit in an Activity context.
        switch (v.getId()) {
            case R.id.ai: //文本转音频
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        // Unlike the other tools, this one starts through the Kotlin companion's
                        // start method, passing the activity and a title string instead of
                        // building an Intent.
                        WordToAudioActivity.Companion.start(requireActivity(), "AI配音");
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.audio_tiqu: //视频提取音频

                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        // Tool activities use requireContext(), which throws if the fragment is no
                        // longer attached when the tap arrives.
                        startActivity(new Intent(requireContext(), VideoToAudioActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.audio_to_word: //音频转文字
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), RecordToWordActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.biaoti: //爆款标题
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), TitleActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.img_to_word://图片转文字
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), PhotoToWordActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.qushuiyin: //去水印
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), RemoveWatermarkActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.shudan://爆款封面 （书单）
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), BookVideoActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());

                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.sucai: //素材中心
                // This is the only branch with no login or VIP check, so it opens even for a
                // logged-out user.
                startActivity(new Intent(requireContext(), MaterialActivity.class));

                break;
            case R.id.tiquwenan: //提取文案
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), VideoToWordActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());
                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
            case R.id.wenanku: //文案库
                // The last entry keeps the same order: login first, then VIP, then
                // UriToWordActivity.
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        startActivity(new Intent(requireContext(), UriToWordActivity.class));
                    } else {
                        VipActivity.startActivity((Activity) v.getContext());
                    }
                } else {
                    WXLoginActivity.startActivity((Activity) v.getContext());
                }
                break;
        }
    }
}
