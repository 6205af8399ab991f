/*
 * Builds the app's pop-ups: bottom sheets through BottomPopupOption, centred Dialogs on the
 * custom_dialog style, one EasyPopup shown at an anchor view, and a floating prompter overlay plus
 * its folder and settings windows added directly through WindowManager. Each public method
 * inflates a layout, wires click listeners that pass the user's choice back through one of the
 * small callback interfaces declared in the class, and then usually dismisses itself. The overlay
 * path keeps state in static fields: showFloatingWindow stores the scroll Runnable, TimeCountDown
 * posts it on the shared Handler when its count ends, and rotation, scrolling and scrollSpeed stay
 * set after a window closes, so they carry over to the next window.
 */
package com.raldetor.luping.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.translate.asr.data.Language;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.ColorAdapter;
import com.raldetor.luping.adapter.ContactAdapter;
import com.raldetor.luping.adapter.DialogListItemAdapter;
import com.raldetor.luping.adapter.DialogListItemAdapter2;
import com.raldetor.luping.adapter.HomeItemAdapter2;
import com.raldetor.luping.adapter.ScriptItemAdapter;
import com.raldetor.luping.adapter.ScriptSettingAdapter;
import com.raldetor.luping.base.Cons;
import com.raldetor.luping.bean.Contact;
import com.raldetor.luping.bean.FolderBean;
import com.raldetor.luping.bean.HomeItemBean2;
import com.raldetor.luping.bean.ScriptBean;
import com.raldetor.luping.bean.ScriptBean2;
import com.raldetor.luping.bean.ScriptFolderBean;
import com.raldetor.luping.db.DataHelper;
import com.raldetor.luping.ui.activity.MainActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.utils.cn.CNPinyin;
import com.raldetor.luping.utils.cn.CNPinyinFactory;
import com.raldetor.luping.vip.VipActivity;
import com.raldetor.luping.widget.CharIndexView;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has only static members, so the Handler, timer and scroll settings are shared by every floating
 * window the app opens. The Handler is made with the no-argument constructor when the class is
 * first loaded, so it posts to the Looper of the thread that first touches the class.
 */
public class DialogUtil {
    //自动滚动
    private static Handler handler = new Handler();
    //时间计数器
    private static TimeCountDown countDown;
    //旋转角度
    private static int rotation = 0;
    //是否开始滚动
    private static boolean scrolling = false;
    //是否设置滚动速度
    private static Boolean setScrollSpeed = true;
    /**
     * Speed slider value used by scrollRunnable as a delay of 105 - scrollSpeed ms between 3 px
     * steps, so the default 50 gives 55 ms. It is static, so a value set in one window still
     * applies in the next one, and only the reset controls in initTextSetting put it back to 50.
     */
    private static int scrollSpeed = 50;

    /**
     * Callback for startScript: the code passed is 1 when the user picks the start-now button and
     * 0 when the user picks the end button.
     */
    public interface SetScriptType {
        void setType(int type);//1、台词，0、倒计时结束
    }

    /**
     * Bottom list that marks the chosen row with the Boolean half of each Pair, with the first row
     * selected when the list opens. A tap rebuilds the pairs so that only the tapped index is
     * true, refreshes the adapter, reports the index through ListDialog and closes. Cancel closes
     * with no callback. An empty stringList shows an empty list, and no row is then marked.
     */
    public static void showListDialog2(Context context, List<String> stringList, ListDialog listDialog) {
        //创建底部弹窗
        BottomPopupOption option = new BottomPopupOption(context, R.layout.layout_list_dialog2);
        //滚动容器
        RecyclerView rvList = option.getmPopupWindow().getContentView().findViewById(R.id.rvList);
        TextView tvCancel = option.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        // A one-element array gives the anonymous listener a slot it can write to, because a
        // captured local variable must be effectively final.
        final int[] selectPosition = new int[1];
        List<Pair<String, Boolean>> dataList = new ArrayList<>();
        //列表数据，默认选中第一项
        for (int i = 0; i < stringList.size(); i++) {
            // Only index 0 gets true, e.g. ["a","b","c"] becomes (a,true), (b,false), (c,false).
            dataList.add(new Pair<>(stringList.get(i), i == 0));
        }

        rvList.setLayoutManager(new LinearLayoutManager(context));
        DialogListItemAdapter2 adapter = new DialogListItemAdapter2(R.layout.item_list_dialog);
        rvList.setAdapter(adapter);
        adapter.setNewInstance(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                selectPosition[0] = i;
                // The same list object that was handed to setNewInstance is cleared and refilled
                // in place, so the adapter is told to redraw with notifyDataSetChanged and not
                // given a new list.
                dataList.clear();
                //更新选中项
                for (int j = 0; j < stringList.size(); j++) {
                    dataList.add(new Pair<>(stringList.get(j), j == i));
                }
                baseQuickAdapter.notifyDataSetChanged();
                // The index is reported before dismiss, so the caller handles the choice while the
                // popup is still on screen.
                listDialog.listDialog(selectPosition[0]);
                //关闭对话框
                option.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭对话框
                option.dismiss();
            }
        });
        //启动
        option.showPopupWindow();
    }

    //加载对话框
    public static Dialog showDealFileDialog(Context context, CustomListener customListener) {
        // Loading dialog that an outside tap cannot close, though it stays cancelable by back
        // because setCancelable is not called. The Dialog is returned so the caller can close it
        // when the work ends. The cancel button calls the listener first and then dismisses, so
        // the listener can stop the work before the dialog goes away.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.layout_deal_file);
        dialog.setCanceledOnTouchOutside(false);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customListener.customListener();
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    //分享弹窗
    public static void showShareDialog(Context context) {
        // Share sheet with two targets stretched to full screen width. Both send the app name as
        // title, Cons.WX_SHARE_URL as link and the same fixed description; they differ only in the
        // last argument to shareWxUrl, 0 for the friend icon and 1 for the moments icon, as the
        // nearby comments label them.
        BottomPopupOption option = new BottomPopupOption(context, R.layout.item_share);
        //全屏底部弹窗
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //微信好友
        View ivWX = option.getmPopupWindow().getContentView().findViewById(R.id.ivWX);
        //微信朋友圈
        View ivMoments = option.getmPopupWindow().getContentView().findViewById(R.id.ivMoments);
        //启动
        option.showPopupWindow();
        //微信分享
        ivWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WxShare().shareWxUrl(context, context.getResources().getString(R.string.app_name), Cons.WX_SHARE_URL, "提词器是一款直播口播提词软件，让你拍视频台词一遍过，我们不仅有手动创建台词功能，还有视频转台词、链接转台词、语音转台词，一键去水印等功能。", 0);
                //关闭对话框
                option.dismiss();
            }
        });
        //朋友圈分享
        ivMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WxShare().shareWxUrl(context, context.getResources().getString(R.string.app_name), Cons.WX_SHARE_URL, "提词器是一款直播口播提词软件，让你拍视频台词一遍过，我们不仅有手动创建台词功能，还有视频转台词、链接转台词、语音转台词，一键去水印等功能。", 1);
                //关闭对话框
                option.dismiss();
            }
        });
    }

    //分享弹窗
    public static void showShareDialog(Context context, String content) {
        // Same two-target share sheet as the overload above, except that the description is the
        // caller's content string, not the fixed text.
        BottomPopupOption option = new BottomPopupOption(context, R.layout.item_share);
        //全屏底部弹窗
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //微信好友
        View ivWX = option.getmPopupWindow().getContentView().findViewById(R.id.ivWX);
        //微信朋友圈
        View ivMoments = option.getmPopupWindow().getContentView().findViewById(R.id.ivMoments);
        //启动
        option.showPopupWindow();
        //微信分享
        ivWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WxShare().shareWxUrl(context, context.getResources().getString(R.string.app_name), Cons.WX_SHARE_URL, content, 0);
                //关闭对话框
                option.dismiss();
            }
        });
        //朋友圈分享
        ivMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WxShare().shareWxUrl(context, context.getResources().getString(R.string.app_name), Cons.WX_SHARE_URL, content, 1);
                //关闭对话框
                option.dismiss();
            }
        });
    }

    //选择支付方式
    public static void showPay(Context context, SetPayType setPayType) {
        // Payment picker shown at full screen width. The ivWX icon reports 2 and the ivAli icon
        // reports 1 through SetPayType, and each then closes the sheet. If the sheet is closed any
        // other way, setPayType is never called.
        BottomPopupOption option = new BottomPopupOption(context, R.layout.item_show_pay);
        //全屏底部弹窗
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //微信支付
        View ivWX = option.getmPopupWindow().getContentView().findViewById(R.id.ivWX);
        //支付宝支付
        View ivAli = option.getmPopupWindow().getContentView().findViewById(R.id.ivAli);
        //启动
        option.showPopupWindow();
        //微信支付
        ivWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code follows the icon that was tapped, not its position in the layout: 2 for
                // ivWX here, 1 for ivAli below.
                setPayType.setPayType(2);
                //关闭对话框
                option.dismiss();
            }
        });
        //支付宝支付
        ivAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayType.setPayType(1);
                //关闭对话框
                option.dismiss();
            }
        });
    }

    //说明弹窗
    public static void showCustomDialog(Context context, String title, CustomListener customListener) {
        // Confirm dialog that neither back nor an outside tap can close, because
        // setCancelable(false) also blocks outside cancel. Only the save button reaches the
        // listener; cancel just dismisses.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_custom_dialog);
        dialog.setCancelable(false);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        //取消监听
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //保存监听
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so work it starts still sees the dialog on
                // screen.
                customListener.customListener();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //说明弹窗
    public static void showCustomDialog2(Context context, String title, CustomListener2 customListener) {
        // Same layout and blocking as showCustomDialog, but both buttons report through
        // CustomListener2: false for cancel and true for save. Since the dialog can only be closed
        // by these buttons, each close reports exactly one answer.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_custom_dialog);
        dialog.setCancelable(false);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        //取消监听
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customListener.customListener(false);
                dialog.dismiss();
            }
        });
        //保存监听
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customListener.customListener(true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //提词器
    public static void startScript(Context context, SetScriptType setScriptType) {
        // Choice dialog reporting through SetScriptType: tvOver gives 0 and tvScript gives 1, each
        // followed by dismiss. setCancelable is left at its default, so back closes the dialog
        // without calling setType.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_start_script);
        //结束倒计时
        TextView tvOver = dialog.findViewById(R.id.tvOver);
        //立即开始提词
        TextView tvScript = dialog.findViewById(R.id.tvScript);
        //结束
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScriptType.setType(0);
                dialog.dismiss();
            }
        });
        //立即开始提词
        tvScript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScriptType.setType(1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //倒计时监听
    private static class TimeCountDown extends CountDownTimer {
        //将要显示的文字
        private TextView tvTimeCount;
        /**
         * Play or pause icon of the floating window; onFinish switches it to the pause image once
         * the count is over and scrolling starts.
         */
        private ImageView ivPlay;

        /**
         * Created by the play button with 4000 ms and 1000 ms steps. onTick shows Math.round(l /
         * 1000) - 1, so l near 4000 shows 3, near 3000 shows 2, and so on. The rounding keeps a
         * tick that arrives a little early, such as l = 3996, on the intended number: round(3.996)
         * = 4, minus 1 gives 3.
         */
        public TimeCountDown(long millisInFuture, long countDownInterval, TextView tvTimeCount, ImageView ivPlay) {
            super(millisInFuture, countDownInterval);
            this.tvTimeCount = tvTimeCount;
            this.ivPlay = ivPlay;
        }

        //倒计时动作
        @Override
        public void onTick(long l) {
            //四舍五入
            int time = (int) (Math.round(l / 1000d) - 1);
            //改变显示时间
            tvTimeCount.setText(time + "");
        }

        //倒计时结束
        @Override
        public void onFinish() {
            //开始自动滚动
            handler.post(scrollRunnable);
            // This is the only place the icon turns to pause. During the countdown the icon stays
            // as play, even though scrolling is already true.
            ivPlay.setImageResource(R.mipmap.icon_prompt_board_suspend);
            //隐藏倒计时
            tvTimeCount.setVisibility(View.GONE);
        }
    }

    /**
     * Replaced by each showFloatingWindow call and read by TimeCountDown.onFinish and by the
     * window's buttons. Because it is static, a window opened later replaces it, and every later
     * post or removeCallbacks then acts on the newest window's runnable.
     */
    private static Runnable scrollRunnable;

    //显示窗口
    public static void showFloatingWindow(Activity context, String info) {
        //是否有悬浮窗权限
        boolean hasPermissionFloating = true;
        // Settings.canDrawOverlays only exists from API 23, so on older versions the overlay is
        // treated as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermissionFloating = Settings.canDrawOverlays(context);
        }
        // Without the permission the method returns without showing anything and without asking
        // for the permission.
        if (hasPermissionFloating) {
            //获取窗口管理器
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            //加载窗口布局
            View floatView = LayoutInflater.from(context).inflate(R.layout.layout_tici_floating, null);
            //文字显示和背景
            TextView tvInfo = floatView.findViewById(R.id.tvInfo);
            TextView tvTimeCount = floatView.findViewById(R.id.tvTimeCount);
            ConstraintLayout clRoot = floatView.findViewById(R.id.clRoot);
            NestedScrollView scrollView = floatView.findViewById(R.id.scrollView);
            View viewMove = floatView.findViewById(R.id.viewMove);
            ImageView ivClose = floatView.findViewById(R.id.ivClose);
            ImageView ivFolder = floatView.findViewById(R.id.ivFolder);
            ImageView ivAdjust = floatView.findViewById(R.id.ivAdjust);
            ImageView ivPlay = floatView.findViewById(R.id.ivPlay);
            ImageView ivRotate = floatView.findViewById(R.id.ivRotate);
            ImageView ivZoom = floatView.findViewById(R.id.ivZoom);
            View viewLeft = floatView.findViewById(R.id.viewLeft);
            View viewRight = floatView.findViewById(R.id.viewRight);
            // rotateLayout turns the text area by the angle in the static rotation field, which
            // ivRotate changes in steps of 90 degrees.
            RotateLayout rotateLayout = floatView.findViewById(R.id.rotateLayout);
            //默认背景透明度
            clRoot.setAlpha(0.6f);
            //显示内容赋值
            tvInfo.setText(info);
            //窗口设置参数
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            //窗口类型
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                // From Android 8.0, app overlays must use TYPE_APPLICATION_OVERLAY. Older releases
                // use TYPE_SYSTEM_ALERT. The folder and settings windows below repeat this choice.
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            //窗口设置
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            //背景透明
            layoutParams.format = PixelFormat.RGBA_8888;
            //窗口大小
            layoutParams.width = (int) (Utils.getScreenWidth(context) * 0.8);
            // Height is also taken from the screen width, so the window opens square at 80% of the
            // width, e.g. 864 by 864 px on a 1080 px wide screen. ZoomOnTouchListener later
            // changes both values on this same params object.
            layoutParams.height = (int) (Utils.getScreenWidth(context) * 0.8);
            //窗口位置
            layoutParams.x = 10;
            // x and y are offsets from the window's gravity position. The drag listeners add to
            // them in place on this one layoutParams object, so every handle moves the same
            // window.
            layoutParams.y = 50;
            //窗口拖动
            viewMove.setOnTouchListener(new FloatingOnTouchListener(layoutParams, windowManager, floatView));
            // The three drag handles share one layoutParams object, but each listener keeps its
            // own last touch point, so a drag is tracked only by the handle where it started.
            viewLeft.setOnTouchListener(new FloatingOnTouchListener(layoutParams, windowManager, floatView));
            viewRight.setOnTouchListener(new FloatingOnTouchListener(layoutParams, windowManager, floatView));
            //窗口大小
            ivZoom.setOnTouchListener(new ZoomOnTouchListener(layoutParams, windowManager, floatView));
            //显示窗口
            windowManager.addView(floatView, layoutParams);
            //设置按钮
            //关闭
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The countdown is cancelled so that onFinish cannot start scrolling a window
                    // that is gone, and a scroll that is already running stops here too.
                    if (countDown != null) {
                        //关闭倒计时
                        countDown.cancel();
                    }
                    // Also drops a step already queued by postDelayed, so the runnable stops
                    // posting scroll steps for the removed window.
                    handler.removeCallbacks(scrollRunnable);
                    scrolling = false;
                    // Only the prompter view is removed. Folder or settings windows opened from it
                    // are separate views added to WindowManager and stay until their own
                    // background is tapped.
                    windowManager.removeView(floatView);
                }
            });
            //台词文件夹
            ivFolder.setOnClickListener(new View.OnClickListener() {
                // Each tap adds a new full-screen list window above the prompter, and initScript
                // wires it to write into this window's tvInfo. Taps repeated before closing stack
                // further windows, each of which must be closed on its own.
                @Override
                public void onClick(View view) {
                    //载入文件夹视图
                    View folderView = LayoutInflater.from(context).inflate(R.layout.item_script_setting, null);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    // FLAG_NOT_TOUCH_MODAL sends touches outside the window to whatever is behind
                    // it, and FLAG_NOT_FOCUSABLE keeps key input, the soft keyboard included, away
                    // from the overlay.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    layoutParams.width = Utils.getScreenWidth(context);
                    // Covers the full width and the screen height minus Utils.getBarHeight, placed
                    // at offset 0,0.
                    layoutParams.height = Utils.getScreenHeight(context) - Utils.getBarHeight(context);
                    layoutParams.x = 0;
                    layoutParams.y = 0;
                    windowManager.addView(folderView, layoutParams);
                    //初始化
                    initScript(context, folderView, windowManager, tvInfo);
                }
            });
            //调节
            ivAdjust.setOnClickListener(new View.OnClickListener() {
                // Opens a full-screen settings window whose controls change this window's tvInfo
                // and clRoot directly, so every change shows live on the prompter behind it.
                @Override
                public void onClick(View view) {
                    //载入调节视图
                    View textSettingView = LayoutInflater.from(context).inflate(R.layout.item_text_setting, null);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    layoutParams.width = Utils.getScreenWidth(context);
                    layoutParams.height = Utils.getScreenHeight(context) - Utils.getBarHeight(context);
                    layoutParams.x = 0;
                    layoutParams.y = 0;
                    windowManager.addView(textSettingView, layoutParams);
                    initTextSetting(context, textSettingView, windowManager, tvInfo, clRoot);
                }
            });
            // Each run compares the text height with the scroll view height. While the text is
            // taller (m > 0) it scrolls 3 px and posts itself again. When the text fits, it
            // returns without posting, so scrolling stops until play is pressed again.
            scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    //自动滚动设置
                    int m = tvInfo.getMeasuredHeight() - scrollView.getMeasuredHeight();
                    //判断是否显示完
                    if (m > 0) {
                        // After each 3 px step the next run waits 105 - scrollSpeed ms, e.g. 55 ms
                        // at the default 50 and 5 ms at a value of 100, so a higher slider value
                        // scrolls faster.
                        scrollView.scrollBy(0, 3);
                        //速度
                        handler.postDelayed(this, (100 - scrollSpeed + 5));
                    }
                }
            };
            //开始
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // scrolling is static and is reset when the window closes, so a window opened
                    // later starts paused. A pause during the countdown cancels it.
                    if (scrolling) {
                        scrolling = false;
                        //暂停自动滚动
                        handler.removeCallbacks(scrollRunnable);
                        if (countDown != null) {
                            countDown.cancel();
                        }
                        tvTimeCount.setVisibility(View.GONE);
                        ivPlay.setImageResource(R.mipmap.icon_prompt_board_play);
                    } else {
                        // Play does not scroll at once: scrolling is set true here, and
                        // TimeCountDown.onFinish posts scrollRunnable only when the 4-second
                        // countdown ends.
                        scrolling = true;
                        //开始倒计时
                        countDown = new TimeCountDown(4000, 1000, tvTimeCount, ivPlay);
                        countDown.start();
                        tvTimeCount.setVisibility(View.VISIBLE);
                    }
                }
            });
            //旋转
            ivRotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rotation steps through 0, -90, -180 and -270. When it reaches -360 it is set
                    // back to 0, so the value stays within these four angles. It is static, so a
                    // new window opens at the last angle used.
                    rotation = rotation - 90;
                    if (rotation == -360) {
                        rotation = 0;
                    }
                    rotateLayout.setAngle(rotation);
                }
            });
            // Tapping the text brings MainActivity forward through a PendingIntent, then closes
            // the window with the same steps as ivClose: cancel the timer, stop scrolling and
            // remove the view.
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MainActivity.class);
                    PendingIntent pi = null;
                    try {
                        // Any failure while creating or sending the PendingIntent is only printed.
                        // The window is still closed after the catch.
                        pi = PendingIntent.getActivity(context, 0, intent, 0);
                        pi.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //关闭
                    if (countDown != null) {
                        countDown.cancel();
                    }
                    handler.removeCallbacks(scrollRunnable);
                    scrolling = false;
                    windowManager.removeView(floatView);
                }
            });
        }
    }

    //调整设置
    private static void initTextSetting(Context context, View textSettingView, WindowManager windowManager, TextView tvInfo, ConstraintLayout clRoot) {
        // Binds the settings window to the prompter's views: three seek bars for text size, scroll
        // speed and background alpha, two color lists, and two reset controls. The number shown
        // next to each bar mirrors its progress.
        SeekBar sbTextSize = textSettingView.findViewById(R.id.sbTextSize);
        SeekBar sbScroll = textSettingView.findViewById(R.id.sbScroll);
        SeekBar sbBgAlpha = textSettingView.findViewById(R.id.sbBgAlpha);
        TextView tvTextSize = textSettingView.findViewById(R.id.tvTextSize);
        TextView tvScroll = textSettingView.findViewById(R.id.tvScroll);
        TextView tvBg = textSettingView.findViewById(R.id.tvBg);
        View view = textSettingView.findViewById(R.id.view);
        // The background view closes only this settings window; the prompter keeps every change
        // already made.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭对话框
                windowManager.removeView(textSettingView);
            }
        });
        //初始化ivReset
        View ivReset = textSettingView.findViewById(R.id.ivReset);
        // Restores white text at 20 sp, speed 50, a black background and 0.6 alpha, then moves
        // each bar and label to match. tvReset below runs the same steps, so either control gives
        // the same result.
        ivReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvInfo.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
                tvInfo.setTextSize(20);
                scrollSpeed = 50;
                //默认背景
                clRoot.setBackgroundColor(Color.parseColor("#000000"));
                //默认透明度
                clRoot.setAlpha(0.6f);
                // The bar gets the pixel size that getTextSize returns, not 20. Setting the
                // progress also fires the size listener below, which passes that pixel value
                // through Utils.px2dp before applying it.
                sbTextSize.setProgress((int) tvInfo.getTextSize());
                tvTextSize.setText(sbTextSize.getProgress() + "");
                sbScroll.setProgress(scrollSpeed);
                tvScroll.setText(sbScroll.getProgress() + "");
                // The alpha bar works in hundredths: 60 matches the 0.6 just set on clRoot.
                sbBgAlpha.setProgress(60);
                tvBg.setText(sbBgAlpha.getProgress() + "");

            }
        });
        View tvReset = textSettingView.findViewById(R.id.tvReset);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvInfo.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
                tvInfo.setTextSize(20);
                scrollSpeed = 50;
                //默认背景
                clRoot.setBackgroundColor(Color.parseColor("#000000"));
                //默认透明度
                clRoot.setAlpha(0.6f);
                sbTextSize.setProgress((int) tvInfo.getTextSize());
                tvTextSize.setText(sbTextSize.getProgress() + "");
                sbScroll.setProgress(scrollSpeed);
                tvScroll.setText(sbScroll.getProgress() + "");
                sbBgAlpha.setProgress(60);
                tvBg.setText(sbBgAlpha.getProgress() + "");
            }
        });
        //文字颜色
        RecyclerView rvTextColor = textSettingView.findViewById(R.id.rvTextColor);
        rvTextColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter colorAdapter = new ColorAdapter(R.layout.item_color);
        rvTextColor.setAdapter(colorAdapter);
        // Both color lists read Cons.colorList. Each item is a color string that Color.parseColor
        // turns into the text color here, or the background color in the second list.
        colorAdapter.setNewInstance(Cons.colorList);
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                tvInfo.setTextColor(Color.parseColor((String) baseQuickAdapter.getData().get(i)));
            }
        });
        // Text size and speed bars start from the live values, so reopening the window shows the
        // current settings.
        sbTextSize.setProgress((int) tvInfo.getTextSize());
        tvTextSize.setText(sbTextSize.getProgress() + "");
        //监听seekBar改变事件
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Runs for user drags and for setProgress calls alike, because the fromUser flag b is
            // not checked; the reset controls depend on this to reapply the size.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //文字大小
                tvInfo.setTextSize(Utils.px2dp(context, i));
                tvTextSize.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //速度
        sbScroll.setProgress(scrollSpeed);
        tvScroll.setText(sbScroll.getProgress() + "");
        //监听seekBar改变事件
        sbScroll.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //自动滚动设置
                scrollSpeed = i;
                // scrollSpeed is read again on every scroll step, so a change takes effect on the
                // next step while text is scrolling.
                tvScroll.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //背景透明度
        //默认透明度
        sbBgAlpha.setProgress(60);
        // Unlike size and speed, opening the settings window always sets the alpha back to 0.6 and
        // the bar to 60.
        clRoot.setAlpha(0.6f);
        tvBg.setText(sbBgAlpha.getProgress() + "");
        //监听seekBar改变事件
        sbBgAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress i becomes an alpha of i / 100, e.g. 35 gives 0.35.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //背景透明度
                clRoot.setAlpha((float) i / 100);
                tvBg.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //背景颜色
        RecyclerView rvBgColor = textSettingView.findViewById(R.id.rvBgColor);
        rvBgColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter colorAdapter2 = new ColorAdapter(R.layout.item_color);
        rvBgColor.setAdapter(colorAdapter2);
        colorAdapter2.setNewInstance(Cons.colorList);
        // Only the background color changes. The alpha set on clRoot applies to the whole view,
        // text included, so it stays at whatever the bar set.
        colorAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                //变换颜色
                clRoot.setBackgroundColor(Color.parseColor((String) baseQuickAdapter.getData().get(i)));
            }
        });
    }


    //初始化收藏文件夹列表
    private static void initScript(Context context, View folderView, WindowManager windowManager, TextView tvInfo) {
        //台词数据
        List<ScriptBean> scriptData = DataHelper.getScriptData(context, "");
        //文件夹数据
        List<FolderBean> folderData = DataHelper.getFolderData(context);
        //台词总数据
        List<ScriptFolderBean> dataList = new ArrayList<>();
        //收藏文件夹适配
        ScriptItemAdapter itemAdapter = new ScriptItemAdapter(R.layout.item_script_setting_item);
        //返回按钮
        View ivBack = folderView.findViewById(R.id.ivBack);
        //返回点击切换
        ivBack.setOnClickListener(new View.OnClickListener() {
            // Back rebuilds the top level in a fixed order: every script title first (folder flag
            // false), then every folder (flag true). It uses the two lists loaded when this window
            // opened, so scripts or folders added since then appear only after the window is
            // reopened.
            @Override
            public void onClick(View v) {
                dataList.clear();
                //台词适配数据集合
                for (ScriptBean bean : scriptData) {
                    dataList.add(new ScriptFolderBean(bean.getTitle(), false, bean.getId()));
                }
                //文件夹适配数据集合
                for (FolderBean bean : folderData) {
                    dataList.add(new ScriptFolderBean(bean.getFolder(), true, bean.getId()));
                }
                itemAdapter.setList(dataList);
            }
        });
        View view = folderView.findViewById(R.id.view);
        // Tapping the background removes only this folder window; the prompter keeps its current
        // text.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭对话框
                windowManager.removeView(folderView);
            }
        });
        RecyclerView rvList = folderView.findViewById(R.id.rvList);
        //收藏文件夹列表
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(itemAdapter);
        //台词适配数据集合
        for (ScriptBean bean : scriptData) {
            // Fills the same top-level order that ivBack restores. Each entry keeps its id, which
            // the child-click listener below uses for its database lookups.
            dataList.add(new ScriptFolderBean(bean.getTitle(), false, bean.getId()));
        }
        //文件夹适配数据集合
        for (FolderBean bean : folderData) {
            dataList.add(new ScriptFolderBean(bean.getFolder(), true, bean.getId()));
        }
        itemAdapter.setList(dataList);
        // 添加子View的点击事件
        itemAdapter.addChildClickViewIds(R.id.btnSwitch);
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A script row (folder flag false) replaces the prompter text with that script's
                // info, looked up by id. A folder row replaces the list with the scripts of that
                // folder, and their ids then serve the same lookup.
                ScriptFolderBean bean = (ScriptFolderBean) baseQuickAdapter.getData().get(i);
                //判断是否为文件夹
                if (!bean.getFolder()) {
                    tvInfo.setText(DataHelper.getScriptDataById(context, bean.getId().toString()).getInfo());
                } else {
                    List<ScriptBean> scriptBeanList = DataHelper.getScriptData(context, bean.getId().toString());
                    // The list is cleared once and then holds every script of the folder; an
                    // empty folder leaves the shown list as it was.
                    dataList.clear();
                    for (ScriptBean bean1 : scriptBeanList) {
                        dataList.add(new ScriptFolderBean(bean1.getTitle(), false, bean1.getId()));
                        itemAdapter.setList(dataList);
                    }

                }
            }
        });
    }

    //设置名称弹窗
    public static void setCustomTitleDialog(Context context, String title, String hint, SaveDialogName saveDialogName) {
        // Name prompt that back cannot close. An empty field shows a toast and the dialog stays
        // open. Any other text, even only spaces since it is not trimmed, goes to SaveDialogName
        // and closes the dialog.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_set_nick_name);
        dialog.setCancelable(false);
        EditText etName = dialog.findViewById(R.id.etName);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        tvTitle.setText(title);
        etName.setHint(hint);
        //取消监听
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //保存监听
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etName.getText().toString().isEmpty()) {
                    Tt.show(context, context.getResources().getString(R.string.name_tips));
                } else {
                    saveDialogName.saveDialogName(etName.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    //底部列表弹窗
    public static void showListDialog(Context context, List<String> stringList, boolean call, ListDialog listDialog) {
        //创建底部弹窗
        BottomPopupOption option = new BottomPopupOption(context, R.layout.layout_list_dialog);
        //滚动容器
        RecyclerView rvList = option.getmPopupWindow().getContentView().findViewById(R.id.rvList);
        // When call is true the list height is fixed at 240 dp; otherwise the height from the
        // layout file is kept.
        if (call) {
            ViewGroup.LayoutParams p = rvList.getLayoutParams();
            p.height = Utils.dp2px(context, 240);
            rvList.setLayoutParams(p);//使设置好的布局参数应用到控件rvList
        }
        rvList.setLayoutManager(new LinearLayoutManager(context));
        //初始化adapter
        ScriptSettingAdapter adapter = new ScriptSettingAdapter(R.layout.item_list_dialog);
        rvList.setAdapter(adapter);
        adapter.setNewInstance(stringList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                listDialog.listDialog(i);
                //关闭对话框
                option.dismiss();
            }
        });
        //启动
        option.showPopupWindow();
    }

    //底部列表弹窗
    public static void showListDialog(Context context, List<String> stringList, final int column, ListDialog listDialog) {
        //创建底部弹窗
        BottomPopupOption option = new BottomPopupOption(context, R.layout.layout_list_dialog2);
        //滚动容器
        RecyclerView rvList = option.getmPopupWindow().getContentView().findViewById(R.id.rvList);
        TextView tvCancel = option.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        // Counts items, not rows: with 2 columns, 5 items fill only 3 rows but the list is still
        // fixed at 300 dp.
        if (stringList.size() > 4) {
            ViewGroup.LayoutParams p = rvList.getLayoutParams();
            p.height = Utils.dp2px(context, 300);
            rvList.setLayoutParams(p);//使设置好的布局参数应用到控件rvList
        }

        // column sets the span count, e.g. 3 columns place 7 items in rows of 3, 3 and 1.
        rvList.setLayoutManager(new GridLayoutManager(context, column));
        //初始化adapter
        DialogListItemAdapter adapter = new DialogListItemAdapter(R.layout.item_list_dialog);
        rvList.setAdapter(adapter);
        adapter.setNewInstance(stringList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                listDialog.listDialog(i);
                //关闭对话框
                option.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭对话框
                option.dismiss();
            }
        });
        //启动
        option.showPopupWindow();
    }

    //底部列表弹窗
    public static void showListDialog(Context context, List<String> stringList, ListDialog listDialog) {
        //创建底部弹窗
        BottomPopupOption option = new BottomPopupOption(context, R.layout.layout_list_dialog2);
        //滚动容器
        RecyclerView rvList = option.getmPopupWindow().getContentView().findViewById(R.id.rvList);
        TextView tvCancel = option.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);

        // More than four entries fix the list at 300 dp; four or fewer keep the height from the
        // layout file.
        if (stringList.size() > 4) {
            ViewGroup.LayoutParams p = rvList.getLayoutParams();
            p.height = Utils.dp2px(context, 300);
            rvList.setLayoutParams(p);//使设置好的布局参数应用到控件rvList
        }

        // Same flow as the grid overload but in a single column: a tap reports its position and
        // closes, cancel closes with no callback.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        //初始化adapter
        DialogListItemAdapter adapter = new DialogListItemAdapter(R.layout.item_list_dialog);
        rvList.setAdapter(adapter);
        adapter.setNewInstance(stringList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                listDialog.listDialog(i);
                //关闭对话框
                option.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭对话框
                option.dismiss();
            }
        });
        //启动
        option.showPopupWindow();
    }

    //处理百度翻译弹窗
    public static EasyPopup dealBaiduTrans(Context context, View view) {
        //选择语音百度翻译弹窗
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.layout_deal_baidu_trans)
                .setFocusAndOutsideEnable(true)
                .apply();
        //显示在锚点视图处
        easyPopup.showAtAnchorView(view, 4, 0, 0, 0);

        // Returned already shown at the anchor, with focus and outside touches enabled, so the
        // caller can look up views in its content and dismiss it.
        return easyPopup;
    }

    //导出文件弹窗
    public static void showShareFileDialog(Context context, Boolean isVIP, Boolean isLogin, String path, String content, String name) {
        // Export sheet with four choices in a 4-column grid: audio, TXT, Word and PDF. Each choice
        // builds one ScriptBean2 from name, path and content and shares a FileProvider URI whose
        // authority is the package name, so FileProvider resolves it only if a provider with that
        // authority is declared for the app.
        BottomPopupOption option = new BottomPopupOption(context, R.layout.layout_file_share_dialog);
        //分享容器
        RecyclerView rvShare = option.getmPopupWindow().getContentView().findViewById(R.id.rvList);
        TextView tvCancel = option.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);

        List<HomeItemBean2> list = new ArrayList<>();
        list.add(new HomeItemBean2(R.mipmap.icon_share_audio_file, "音频文件", R.color.colorTextMain));
        list.add(new HomeItemBean2(R.mipmap.icon_share_txt, "TXT文本", R.color.colorTextMain));
        list.add(new HomeItemBean2(R.mipmap.icon_share_word, "WORD文件", R.color.colorTextMain));
        list.add(new HomeItemBean2(R.mipmap.icon_share_pdf, "PDF 文件", R.color.colorTextMain));
        rvShare.setLayoutManager(new GridLayoutManager(context, 4));
        HomeItemAdapter2 adapter = new HomeItemAdapter2(R.layout.item_home2);
        rvShare.setAdapter(adapter);
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // All other fields of the bean are left empty or 0; only name, path and content
                // are given.
                ScriptBean2 bean = new ScriptBean2(0L, "", name, "", "", "", path, content, "");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // FLAG_GRANT_READ_URI_PERMISSION lets the app that receives the share read the
                // content URI put in EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // VIP users can export all four kinds. Other users can share audio only; any other
                // choice opens VipActivity when logged in or WXLoginActivity when not. Every
                // branch ends with the sheet dismissed.
                if (isVIP) {
                    //vip显示
                    switch (i) {
                        case 0:
                            // path is the caller's audio file path; when it is empty a toast
                            // replaces the share.
                            if (path.isEmpty()) {
                                Tt.showLong(context, "暂无音频可分享");
                            } else {
                                String authority = context.getPackageName();
                                File path2 = new File(bean.getPath());
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, path2));
                                intent.setType("audio/*");
                                context.startActivity(Intent.createChooser(intent, "分享到"));
                            }
                            break;
                        case 1:
                            String authority = context.getPackageName();
                            // The path returned by Utils.saveWordToText is wrapped in a content
                            // URI and shared as text/plain. The Word and PDF cases follow the same
                            // steps with their own Utils method and MIME type.
                            String path = Utils.saveWordToText(context, bean);
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(path)));
                            intent.setType("text/plain");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 2:
                            String authority2 = context.getPackageName();
                            String path2 = Utils.saveWordToWord(context, bean);
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority2, new File(path2)));
                            intent.setType("application/msword");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 3:
                            String authority3 = context.getPackageName();
                            String path3 = Utils.saveWordToPdf(context, bean);
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority3, new File(path3)));
                            intent.setType("application/pdf");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                    }
                } else {
                    //普通用户显示
                    switch (i) {
                        //音频
                        case 0:
                            if (path.isEmpty()) {
                                Tt.showLong(context, "暂无音频可分享");
                            } else {
                                String authority = context.getPackageName();
                                String path = bean.getPath();
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(path)));
                                intent.setType("audio/*");
                                context.startActivity(Intent.createChooser(intent, "分享到"));
                            }
                            break;
                        // Positions 1 to 3 all land here for users who are not VIP.
                        default:
                            //判断是否登录
                            if (isLogin) {
                                context.startActivity(new Intent(context, VipActivity.class));
                            } else {
                                context.startActivity(new Intent(context, WXLoginActivity.class));
                            }

                            break;
                    }

                }
                //关闭对话框
                option.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭对话框
                option.dismiss();
            }
        });
        //启动
        option.showPopupWindow();
    }

    //数据来源
    private static List<Contact> contactList() {
        // Fixed set of fourteen languages, each holding a display label, a flag icon and a
        // Language value. The order here does not matter, because showBaiduTrans sorts them by
        // pinyin.
        List<Contact> cnPinyinList = new ArrayList<>();
        cnPinyinList.add(new Contact("阿拉伯语", R.mipmap.icon_ara, Language.Arabic));
        cnPinyinList.add(new Contact("德语", R.mipmap.icon_de, Language.German));
        cnPinyinList.add(new Contact("法语", R.mipmap.icon_fra, Language.French));
        cnPinyinList.add(new Contact("韩语", R.mipmap.icon_kor, Language.Korean));
        cnPinyinList.add(new Contact("葡萄牙", R.mipmap.icon_pt, Language.Portuguese));
        cnPinyinList.add(new Contact("中文", R.mipmap.icon_zh, Language.Chinese));
        cnPinyinList.add(new Contact("日语", R.mipmap.icon_jp, Language.Japanese));
        cnPinyinList.add(new Contact("西班牙语", R.mipmap.icon_spa, Language.Spanish));
        cnPinyinList.add(new Contact("英文", R.mipmap.icon_en, Language.English));
        cnPinyinList.add(new Contact("粤语", R.mipmap.icon_yue, Language.Cantonese));
        cnPinyinList.add(new Contact("俄语", R.mipmap.icon_ru, Language.Russian));
        cnPinyinList.add(new Contact("意大利语", R.mipmap.icon_it, Language.Italian));
        cnPinyinList.add(new Contact("荷兰语", R.mipmap.icon_nl, Language.Dutch));
        cnPinyinList.add(new Contact("希腊语", R.mipmap.icon_el, Language.Greek));

        return cnPinyinList;
    }

    //百度翻译
    public static void showBaiduTrans(Context context, SetBaiduTrans setBaiduTrans) {
        // dataList is given to ContactAdapter while still empty, then filled with the sorted
        // entries and refreshed. StickyHeaderDecoration draws its headers from the same adapter.
        List<CNPinyin<Contact>> dataList = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        //打开底部弹窗
        BottomPopupOption option = new BottomPopupOption(context, R.layout.layout_baidu_trans);
        RecyclerView rvContacts = option.getmPopupWindow().getContentView().findViewById(R.id.rvList);
        CharIndexView charIndexView = option.getmPopupWindow().getContentView().findViewById(R.id.ivMain);
        TextView tvIndex = option.getmPopupWindow().getContentView().findViewById(R.id.tvIndex);
        //初始化翻译列表
        rvContacts.setLayoutManager(manager);
        ContactAdapter contactAdapter = new ContactAdapter(dataList);
        rvContacts.setAdapter(contactAdapter);
        rvContacts.addItemDecoration(new StickyHeaderDecoration(contactAdapter));
        // CNPinyinFactory wraps each Contact with its pinyin form, and Collections.sort orders
        // them by CNPinyin's own comparison.
        List<CNPinyin<Contact>> list = CNPinyinFactory.createCNPinyinList(contactList());
        Collections.sort(list);
        dataList.addAll(list);
        contactAdapter.notifyDataSetChanged();

        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char c) {
                // Scrolls so that the first entry whose first char equals the touched index letter
                // sits at the top. A letter with no entry leaves the list where it is.
                for (int i = 0; i < list.size(); i++) {
                    CNPinyin<Contact> pinyin = list.get(i);

                    if (pinyin.getFirstChar() == c) {
                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String s) {
                // A null selection hides the large letter hint; any other string is shown in it.
                if (s == null) {
                    tvIndex.setVisibility(View.INVISIBLE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(s);
                }
            }
        });
        contactAdapter.setOnItemClickListener(new ContactAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Contact pinyin) {
                // The chosen Contact, with its label, icon and Language, goes to the caller before
                // the sheet closes.
                setBaiduTrans.setBaiduTrans(pinyin);
                //关闭弹窗
                option.dismiss();
            }
        });
        option.showPopupWindow();
    }

    //测试结束弹窗
    public static void showTestOver(Context context, Boolean isLogin) {
        // Neither back nor outside taps close this dialog; only its two buttons do. Any exception
        // while building or showing it is printed, and then nothing is shown.
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_test_over);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            //知道了
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭弹窗
                    dialog.dismiss();
                }
            });
            //开通VIP
            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否登录
                    if (isLogin) {
                        context.startActivity(new Intent(context, VipActivity.class));
                    } else {
                        context.startActivity(new Intent(context, WXLoginActivity.class));
                    }
                    //关闭弹窗
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //列表选择回调
    public interface ListDialog {
        /**
         * Receives the adapter position of the tapped item, which is an index into the list the
         * dialog was given.
         */
        void listDialog(int position);
    }

    //接口回调
    public interface CustomListener {
        void customListener();
    }

    //接口回调
    public interface CustomListener2 {
        /**
         * Gets true when save was pressed and false for cancel, as showCustomDialog2 passes them.
         */
        void customListener(Boolean code);
    }

    //保存名字
    public static void setNewName(Context context, String name, SaveNewName saveNewName) {
        // Rename dialog prefilled with the current name, with the cursor placed at its end. Unlike
        // setCustomTitleDialog it does not check for empty text and passes whatever is entered to
        // SaveNewName.
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_set_nick_name);
        dialog.setCancelable(false);
        EditText etName = dialog.findViewById(R.id.etName);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getResources().getString(R.string.rename));
        etName.setText(name);
        etName.setSelection(etName.getText().length());
        //取消监听
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //保存监听
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveNewName.saveNewName(etName.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //保存新名字
    public interface SaveNewName {
        void saveNewName(String name);
    }

    //窗口拖动监听
    private static class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Last raw screen point seen. It is updated on every move, so each MOVE adds only the
         * change since the previous event, not since the finger went down.
         */
        private int x;
        private int y;
        private WindowManager.LayoutParams layoutParams;
        private WindowManager windowManager;
        private View view;

        public FloatingOnTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager, View view) {
            this.layoutParams = layoutParams;
            this.windowManager = windowManager;
            this.view = view;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.x = (int) motionEvent.getRawX();
                    this.y = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) motionEvent.getRawX();
                    int nowY = (int) motionEvent.getRawY();
                    // Trace: down at (100,200), then a move to (130,190) adds 30 to the window's x
                    // and takes 10 from its y, and (130,190) becomes the new reference point.
                    int movedX = nowX - this.x;
                    int movedY = nowY - this.y;
                    this.x = nowX;
                    this.y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // Applies the changed params to the floating root view given in the
                    // constructor, not to the handle that was touched.
                    windowManager.updateViewLayout(this.view, layoutParams);
                    break;
            }
            // Returning true consumes every event, so the handle receives the whole gesture and no
            // click listener on it runs.
            return true;
        }
    }

    //窗口缩放监听
    private static class ZoomOnTouchListener implements View.OnTouchListener {
        /**
         * Same delta tracking as the drag listener, but each change is added to the window's width
         * and height, not to its position.
         */
        private int x;
        private int y;
        private WindowManager.LayoutParams layoutParams;
        private WindowManager windowManager;
        private View view;

        public ZoomOnTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager, View view) {
            this.layoutParams = layoutParams;
            this.windowManager = windowManager;
            this.view = view;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.x = (int) motionEvent.getRawX();
                    this.y = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) motionEvent.getRawX();
                    int nowY = (int) motionEvent.getRawY();
                    int movedX = nowX - this.x;
                    int movedY = nowY - this.y;
                    this.x = nowX;
                    this.y = nowY;
                    // A change is applied only when the new size stays within the screen: on a
                    // 1080 px wide screen, a width of 1070 moved by +20 gives 1090 and is refused,
                    // while +10 gives 1080 and is accepted.
                    if (Utils.getScreenWidth(this.view.getContext()) >= layoutParams.width + movedX) {
                        layoutParams.width = layoutParams.width + movedX;
                    }
                    // Height is checked the same way against Utils.getScreenHeight, independently
                    // of width, so one axis can change while the other is refused.
                    if (Utils.getScreenHeight(this.view.getContext()) >= layoutParams.height + movedY) {
                        layoutParams.height = layoutParams.height + movedY;
                    }
                    // The params are pushed even when both changes were refused, which simply
                    // redraws the window at its current size.
                    windowManager.updateViewLayout(this.view, layoutParams);
                    break;
            }
            return true;
        }
    }

    /**
     * Receives the Contact picked in showBaiduTrans, with its label, icon and Language.
     */
    public interface SetBaiduTrans {
        void setBaiduTrans(Contact baiduTrans);
    }

    /**
     * Receives the non-empty text entered in setCustomTitleDialog.
     */
    public interface SaveDialogName {
        void saveDialogName(String name);
    }

    public interface SaveName {
        void saveName(String name);
    }

    /**
     * Receives 2 for the ivWX icon or 1 for the ivAli icon from showPay.
     */
    public interface SetPayType {
        void setPayType(int type);
    }
}
