/*
 * Home screen of a screen recorder: it binds RecordService, keeps the recording settings in
 * AppImpl.getMySp(), drives start, pause and stop, takes single screenshots, and runs a floating
 * ball menu and a floating camera window. A recording starts with checkRecordPermissions, which
 * sends the system screen-capture request. onActivityResult then shows a CountTimePop, which calls
 * startGoRecord, and permission() turns the result into a MediaProjection handed to the service.
 * recordService is set only in onServiceConnected, and the record button, save, stopRecord and the
 * menu builder all read it. The ball manager is the static AppImpl.mFloatballManager, created in
 * initBall and rebuilt by addFloatMenuItem after each start or stop.
 */
package com.raldetor.luping.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonFragment;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.dialog.CountTimePop;
import com.raldetor.luping.service.RecordService;
import com.raldetor.luping.ui.activity.MainActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.utils.DateUtils;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.utils.PermissionUtil;
import com.raldetor.luping.utils.SystemUtils;
import com.raldetor.luping.utils.eventbus.EventBusUtils;
import com.raldetor.luping.utils.eventbus.EventMessage;
import com.raldetor.luping.utils.rom.FloatPermissionManager;
import com.raldetor.luping.vip.VipActivity;
import com.raldetor.luping.widget.CameraView;
import com.raldetor.luping.widget.DefinitionPopWindow;
import com.raldetor.luping.widget.LuPingPopWindow;
import com.raldetor.luping.widget.SwitchButton;
import com.raldetor.luping.widget.VIPAdvPopWindow;
import com.raldetor.luping.widget.VoicePopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseCommonFragment {
    @BindView(R.id.home_definition)
    SegmentTabLayout homeDefinition;
    @BindView(R.id.home_voice)
    SegmentTabLayout homeVoice;
    @BindView(R.id.home_suspension)
    SegmentTabLayout homeSuspension;
    @BindView(R.id.home_direction_tab)
    SegmentTabLayout homeDirectionTab;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.home_direction_iv)
    ImageView homeDirectionIv;
    @BindView(R.id.home_direction_tv)
    TextView homeDirectionTv;
    @BindView(R.id.home_direction)
    LinearLayout homeDirection;
    @BindView(R.id.home_record)
    ImageView homeRecord;
    @BindView(R.id.home_recordtime)
    TextView homeRecordtime;

    /**
     * Set in initData by casting the host activity; used only to reach its RxPermissions instance
     * for the record and camera permission requests.
     */
    MainActivity mainActivity;

    /**
     * Labels for the four segment tabs; the selected index is what gets stored, so definition 0 to
     * 2, voice 0/1, float 0/1 and direction 0/1 match the values read back from AppImpl.getMySp().
     */
    private String[] definitions = {"标清", "高清", "超清"};
    private String[] voices = {"关闭声音", "开启声音"};
    private String[] suspensions = {"关闭浮窗", "开启浮窗"};
    private String[] directions = {"横屏", "竖屏"};

    /**
     * Matched in onActivityResult to tell the screen-capture consent result apart from the
     * screenshot result.
     */
    private static final int RECORD_REQUEST_CODE = 101;

    /**
     * Projection for the current recording, created in permission() from the consent result and
     * handed to the service; savePic uses its own local projection instead.
     */
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    /**
     * Stays null until onServiceConnected runs, because the bind in initData completes
     * asynchronously.
     */
    private RecordService recordService;

    /**
     * Receives the binder from the bindService call in initData and unlocks the record button once
     * the service is reachable.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The display metrics are read here only for the log line and the density passed to
            // setConfig.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            RecordService.RecordBinder binder = (RecordService.RecordBinder) iBinder;
            recordService = binder.getRecordService();
            Log.d("story", metrics.widthPixels + "==" + metrics.heightPixels + "==" + metrics.densityDpi);
            // Capture size is fixed at 1080 by 1920 whatever the screen reports; only densityDpi
            // comes from the device.
            recordService.setConfig(1080, 1920, metrics.densityDpi);  //分辨率
            homeRecord.setEnabled(true);
            // The button image follows the service state, so a bind made while a recording is
            // still running shows the stop image instead of start.
            homeRecord.setImageResource(recordService.isRunning() ? R.mipmap.index_stop_btn : R.mipmap.index_start_btn);
        }

        // recordService keeps its last value here; nothing is reset when the connection drops.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Creates the VIP popup; its toVIP callback sends a logged-out user to login and a non-VIP
     * user to the VIP screen, and for a VIP user it stores definitionPosition, the index last
     * picked on the definition tab (0 if none was picked yet).
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        vipAdvPopWindow = new VIPAdvPopWindow(getActivity());

        vipAdvPopWindow.setOnItemClick(new VIPAdvPopWindow.OnItemClick() {
            @Override
            public void toVIP() {
                if (AppImpl.getInstance().isLogin()) {
                    if (!AppImpl.getInstance().isVip()) {
                        VipActivity.startActivity(getActivity());
                    } else {
                        AppImpl.getMySp().setDefinition(definitionPosition);
                    }
                } else {
                    WXLoginActivity.startActivity(getActivity());
                }

            }

            @Override
            public void lookAdv() {
                if (vipAdvPopWindow.isShowing()) {
                    vipAdvPopWindow.dismiss();
                }

            }
        });
    }

    /**
     * Brings the floating ball, the complete label and the definition tab back in line with stored
     * state each time the fragment returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppImpl.getMySp().getSuspension() == 1) {
            AppImpl.mFloatballManager.show();
        } else {
            AppImpl.mFloatballManager.hide();
        }
        // Before the service is bound recordService is null, and the complete label keeps whatever
        // visibility it had.
        if (recordService != null) {
            if(recordService.isRunning()) {
                tvComplete.setVisibility(View.VISIBLE);
            } else {
                tvComplete.setVisibility(View.GONE);
            }
        }
        // Restores the tab from the stored value, so a non-VIP user who tapped the top quality
        // (not stored) sees the previous choice again after resume.
        homeDefinition.setCurrentTab(AppImpl.getMySp().getDefinitiont());
    }

    /**
     * Sets tab data before setCurrentTab, since a segment tab can only select an index that exists
     * in its data; then it restores stored selections, binds the service and builds a new floating
     * ball.
     */
    @Override
    protected void initData() {
        mainActivity = (MainActivity) getActivity();
        homeDefinition.setTabData(definitions);
        homeVoice.setTabData(voices);
        homeSuspension.setTabData(suspensions);
        homeDirectionTab.setTabData(directions);

        homeVoice.setCurrentTab(AppImpl.getMySp().getVoice());
        homeSuspension.setCurrentTab(AppImpl.getMySp().getSuspension());
        homeDirectionTab.setCurrentTab(AppImpl.getMySp().getDirection());
        // The switch is checked when the stored float setting is 1, the same value that selects
        // the second float tab.
        switchBtn.setChecked(AppImpl.getMySp().getSuspension() == 1);
        changeDirection();
        projectionManager = (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        Intent intent = new Intent(getActivity(), RecordService.class);
        // BIND_AUTO_CREATE creates RecordService if it isn't running; the result arrives later
        // through connection.onServiceConnected.
        getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // An existing ball manager from an earlier fragment instance is hidden and dropped before
        // initBall replaces it, so two balls are not left on screen.
        if (AppImpl.mFloatballManager != null) {
            AppImpl.mFloatballManager.hide();
            AppImpl.mFloatballManager = null;
        }
        initBall();
    }

    /**
     * Wires the tab, switch and image listeners; each one writes its setting straight to
     * AppImpl.getMySp(), and several also show or hide AppImpl.mFloatballManager.
     */
    @Override
    protected void initListener() {

        homeDefinition.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2 is the highest quality and needs login and VIP; it is stored only for
                // a VIP user.
                if(position == 2) {
                    // Not logged in goes to login; logged in but not VIP goes to the VIP screen;
                    // only a VIP user reaches setDefinition(2).
                    if (AppImpl.getInstance().isLogin()) {
                        if (!AppImpl.getInstance().isVip()) {
                            VipActivity.startActivity(getActivity());
                        } else {
                            AppImpl.getMySp().setDefinition(position);
                        }
                    } else {
                        WXLoginActivity.startActivity(getActivity());
                    }
                    // Remembered in every case so the VIP popup's toVIP can store it later.
                    definitionPosition = position;
                } else {
                    // ORIGNAL_POSITION is updated only for indices 0 and 1, never for 2.
                    AppImpl.ORIGNAL_POSITION = position;
                    AppImpl.getMySp().setDefinition(position);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        homeVoice.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                AppImpl.getMySp().setVoice(position);
                Log.d("声音---->", AppImpl.getMySp().getVoice() + "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Checked stores 1 and shows the ball; unchecked stores 0 and hides it.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    AppImpl.getMySp().setSuspension(0);
                    AppImpl.mFloatballManager.hide();
                } else {
                    AppImpl.getMySp().setSuspension(1);
                    AppImpl.mFloatballManager.show();
                }
            }
        });

        // The image switch starts out matching the stored float setting, and the ball is shown or
        // hidden to match at the same time.
        if (AppImpl.getMySp().getSuspension() == 0) {
            ivSwitch.setImageResource(R.mipmap.icon_switch_close);
            AppImpl.mFloatballManager.hide();
        } else {
            ivSwitch.setImageResource(R.mipmap.icon_switch_open);
            AppImpl.mFloatballManager.show();
        }
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is decided from the stored value, not from the image, so the switch
                // flips whatever value was last saved by either control.
                if (AppImpl.getMySp().getSuspension() == 1) {
                    ivSwitch.setImageResource(R.mipmap.icon_switch_close);
                    AppImpl.getMySp().setSuspension(0);
                    AppImpl.mFloatballManager.hide();
                } else {
                    ivSwitch.setImageResource(R.mipmap.icon_switch_open);
                    AppImpl.getMySp().setSuspension(1);
                    AppImpl.mFloatballManager.show();
                }
            }
        });
        homeDirectionTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stores the direction only; unlike a click on home_direction, it does not call
                // changeDirection to refresh the icon and text.
                AppImpl.getMySp().setDirection(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Last index chosen on the definition tab at position 2; read by the VIP popup callback.
     */
    private int definitionPosition;

    /**
     * One click handler for the banner, direction, record, the three setting rows and the
     * save/complete labels, told apart by view id.
     */
    @OnClick({R.id.banner, R.id.home_direction, R.id.home_record, R.id.ll_definition, R.id.ll_direction, R.id.ll_voice, R.id.tv_complete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner:
                if (AppImpl.getInstance().isLogin()) {
                    VipActivity.startActivity(requireActivity());
                } else {
                    WXLoginActivity.startActivity(requireActivity());
                }
                break;
            case R.id.home_direction:
                // Flips between 0 and 1, for example 0 becomes 1; changeDirection then redraws the
                // icon and text from the new value.
                AppImpl.getMySp().setDirection(AppImpl.getMySp().getDirection() == 0 ? 1 : 0);
                changeDirection();
                break;
            case R.id.home_record:
                // A running recording is stopped and saved; otherwise the permission and consent
                // flow starts a new one.
                if (recordService.isRunning()) {
                    stopRecord(true);
                } else {
                    checkRecordPermissions();
                }
                break;
            case R.id.ll_definition:
                // Each setting row builds a fresh popup; its ok callback stores the chosen index
                // and copies the label text into the row.
                definitionPopWindow = new DefinitionPopWindow(getActivity());
                definitionPopWindow.setOnItemClick(new DefinitionPopWindow.OnItemClick() {
                    @Override
                    public void ok(int position, String info) {
                        AppImpl.ORIGNAL_POSITION = position;
                        AppImpl.getMySp().setDefinition(position);
                        tvDefinition.setText(info);
                    }
                });
                definitionPopWindow.showPop(tvDefinition);
                break;
            case R.id.ll_direction:
                popWindow = new LuPingPopWindow(getActivity());
                popWindow.setOnItemClick(new LuPingPopWindow.OnItemClick() {
                    @Override
                    public void ok(int position, String info) {
                        AppImpl.getMySp().setDirection(position);
                        tvDirection.setText(info);
                    }
                });
                popWindow.showPop(tvDirection);
                break;
            case R.id.ll_voice:
                voicePopWindow = new VoicePopWindow(getActivity());
                voicePopWindow.setOnItemClick(new VoicePopWindow.OnItemClick() {
                    @Override
                    public void ok(int position, String info) {
                        AppImpl.getMySp().setVoice(position);
                        tvVoice.setText(info);
                    }
                });
                voicePopWindow.showPop(tvVoice);
                break;
            // Both labels lead to the same save path.
            case R.id.tv_save:
            case R.id.tv_complete:
                save();
                break;
        }
    }

    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_voice)
    TextView tvVoice;

    @BindView(R.id.switchBtn)
    SwitchButton switchBtn;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Does nothing when no recording is running; otherwise it stops with saving and hides the
     * complete label.
     */
    private void save() {
        if (recordService.isRunning()) {
            stopRecord(true);
            tvComplete.setVisibility(View.GONE);
        }
    }

    private LuPingPopWindow popWindow;
    private VoicePopWindow voicePopWindow;
    private DefinitionPopWindow definitionPopWindow;
    private VIPAdvPopWindow vipAdvPopWindow;

    /**
     * Direction 0 shows index_screen_h_icon with text_verticalscreen; any other value shows
     * index_screen_v_icon with text_horizontalscreen.
     */
    private void changeDirection() {
        if (AppImpl.getMySp().getDirection() == 0) {
            homeDirectionIv.setImageResource(R.mipmap.index_screen_h_icon);
            homeDirectionTv.setText(R.string.text_verticalscreen);
        } else {
            homeDirectionIv.setImageResource(R.mipmap.index_screen_v_icon);
            homeDirectionTv.setText(R.string.text_horizontalscreen);
        }
    }

    /**
     * Routes two activity results: capture consent opens the countdown, and request code 10086
     * with RESULT_OK goes to savePic; any other result, including a cancelled consent, does
     * nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("gstroy", requestCode + "=" + resultCode);
        // RECORD_REQUEST_CODE is the screen capture request sent from checkRecordPermissions; the
        // countdown popup gets the result and data and later calls startGoRecord with them.
        if(requestCode == RECORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The countdown popup can't be closed by back or by touching outside, so it either
            // runs to the end or is closed by its own code.
            new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new CountTimePop(getActivity(), this, resultCode, data)).show();
        } else if(requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            savePic(resultCode, data);
        }
    }

    /**
     * Public so the countdown popup, which is given this fragment, can start recording with the
     * consent result it holds.
     */
    public void startGoRecord(int resultCode, Intent intent) {
        permission(resultCode, intent);
    }

    /**
     * Checks storage and audio again before starting; if both are held, the recording starts
     * straight away.
     */
    private void permission(int resultCode, Intent data) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // The home screen is brought up before recording starts, so the capture begins on the
            // launcher rather than on this screen.
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            // The service's notification channel is created before the projection is obtained and
            // handed to the service.
            recordService.createNotificationChannel();
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
            recordService.setMediaProject(mediaProjection);
            recordService.startRecord();
            homeRecord.setImageResource(R.mipmap.index_stop_btn);
            // The menu is rebuilt from recordService.isRunning(), so once startRecord reports
            // running the ball offers the stop item instead of start.
            addFloatMenuItem();
        } else {
            // If either permission is missing, nothing is recorded here; the projection
            // result passed in is not kept for a later try.
            EasyPermissions.requestPermissions(getActivity(), "申请内存权限", 0, permissions);
        }
    }

    /**
     * save true ends the recording: the start image returns, TAG_RECORD_SUCCESS is posted and the
     * timer shows longToDate(0). save false leaves it resumable, with the continue image and the
     * complete label visible.
     */
    public void stopRecord(boolean save) {
        recordService.stopRecord(save);
        if (save) {
            homeRecord.setImageResource(R.mipmap.index_start_btn);
            EventBusUtils.post(new EventMessage<>(Contents.EventType.TAG_RECORD_SUCCESS, true));
            homeRecordtime.setText(DateUtils.longToDate(0));
            showToast("录屏已保存至视频库，请前往查看");
        } else {
            showToast("可继续录制");
            homeRecord.setImageResource(R.mipmap.index_continu_btn);
            tvComplete.setVisibility(View.VISIBLE);
        }
        // Done on both paths: the menu is rebuilt for the new state, the camera window is closed
        // if open, and the app is brought forward if it is in the background.
        addFloatMenuItem();
        if (FloatWindow.get("camera") != null) {
            FloatWindow.destroy("camera");
        }
        if (!SystemUtils.isRunForeground()) {
            SystemUtils.runForeground(getActivity(), MainActivity.class);
        }
    }

    /**
     * Runs on the main thread, so it can set the timer text directly; only TAG_RECORD_DATE events
     * are handled, and their data is the elapsed value as a long.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceiveEvent(EventMessage msg) {
        if (msg.getCode() == Contents.EventType.TAG_RECORD_DATE) {
            long record = (long) msg.getData();
            homeRecordtime.setText(DateUtils.longToDate(record));
        }
    }

    /**
     * Counts frames delivered by the screenshot reader; savePic resets it to 0 so each shot counts
     * from zero.
     */
    int saveNum = 0;

    /**
     * Takes one screenshot: it mirrors the screen into an ImageReader through a virtual display,
     * keeps only the fifth frame, writes it to a file and then tears the capture down.
     */
    public void savePic(int resultCode, Intent data) {
        saveNum = 0;
        recordService.createNotificationChannel();
        WindowManager mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // If no window manager is found the sizes stay 0, and the reader and display are created
        // with that size.
        int width = 0;
        int height = 0;
        int dpi = 0;
        if (mWindowManager != null) {
            DisplayMetrics dm = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
            dpi = dm.densityDpi;
        }
        MediaProjection mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        // At most 3 images can be held at once; each frame is closed right after use below, so
        // acquireNextImage stays within that limit.
        ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3);
        VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen_shot", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        // With a null handler the callbacks run on the looper of the thread that called savePic.
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            Bitmap bitmap = null;

            @Override
            public void onImageAvailable(ImageReader reader) {
                Image image = reader.acquireNextImage();
                saveNum++;
                // Skip the first frames so the captured screen is fully rendered
                if (saveNum == 5) {
                    int width = image.getWidth();
                    int height = image.getHeight();
                    final Image.Plane[] planes = image.getPlanes();
                    final ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows can be longer than width times pixelStride; for example width 1080,
                    // pixelStride 4 for RGBA_8888 and rowStride 4352 give 4352 - 4320 = 32 padding
                    // bytes, that is 32 / 4 = 8 extra pixels per row.
                    int rowPadding = rowStride - pixelStride * width;
                    // The bitmap is widened by rowPadding / pixelStride pixels so
                    // copyPixelsFromBuffer can take the padded rows as they are; with the numbers
                    // above that is 1080 + 8 = 1088 columns, and the extra columns on the right,
                    // which hold the padding bytes, are then cut off.
                    bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    // Crops back to the real screen width, dropping the padding columns.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    if (bitmap != null) {
                        try {
                            // The name uses the current time in milliseconds, so shots taken in
                            // different milliseconds get different files.
                            String picFilePath = FileUtils.getScreenshotFile() + System.currentTimeMillis() + ".jpg";
                            File file = new File(picFilePath);
                            FileOutputStream fos = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                            fos.close();
                            // The notification is cleared and TAG_SHOT_SUCCESS is posted only
                            // after the file has been written and closed.
                            recordService.clearNotification();
                            EventBusUtils.post(new EventMessage<>(Contents.EventType.TAG_SHOT_SUCCESS, true));
                            showToast("截图已保存至视频库，请前往查看");
                        } catch (Exception e) {

                        }
                    }
                }
                image.close();
                // Once the shot is taken the capture stops and its display and reader are let go.
                if (saveNum == 5) {
                    // Release order is display, then projection, then reader; after reader.close()
                    // no more frames arrive, so the count never goes past 5.
                    virtualDisplay.release();
                    mediaProjection.stop();
                    reader.close();
                }
            }
        }, null);
    }

    /**
     * requestEach emits one result per permission in the order asked; the consent screen is opened
     * only from the RECORD_AUDIO result, so a denied storage permission alone doesn't stop it.
     */
    private void checkRecordPermissions() {
        // A one-element array lets the lambda record the dialog it showed, so at most one settings
        // dialog appears per call even if both permissions are denied.
        final BasePopupView[] basePopupViews = {null};
        mainActivity.getRxPermissions()
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        if (permission.name == Manifest.permission.RECORD_AUDIO) {
                            startActivityForResult(projectionManager.createScreenCaptureIntent(), RECORD_REQUEST_CODE);
                            // The complete label is shown as soon as consent is requested, before
                            // the user answers.
                            tvComplete.setVisibility(View.VISIBLE);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.d("gstory", "不再询问");
                        // When the system would still show a rationale, the result is only logged
                        // and no dialog is shown.
                        return;
                    } else {
                        // Otherwise a confirm dialog is shown; its confirm button opens the app's
                        // permission settings through PermissionUtil.gotoPermission.
                        if (basePopupViews[0] == null) {
                            basePopupViews[0] = new XPopup.Builder(getActivity())
                                    .asConfirm(getResources().getString(R.string.tips), getResources().getString(R.string.tips_record),
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    PermissionUtil.gotoPermission(getActivity());
                                                }
                                            }).setCancelText(getResources().getString(R.string.btn_sure)).setConfirmText(getResources().getString(R.string.btn_gosetting)).show();
                        }
                    }
                });
    }

    /**
     * Created in setFloatPermission; it answers the ball manager's overlay permission check and
     * request.
     */
    private FloatPermissionManager mFloatPermissionManager;

    /**
     * Builds the static ball manager with AppImpl.getInstance() as its context: a 45 dp ball at
     * the right centre and a menu config from two dp sizes; then it adds the menu and the
     * permission hooks.
     */
    private void initBall() {
        int size = DensityUtil.dip2px(getActivity(), 45f);
        FloatBallCfg cfg = new FloatBallCfg(size, getResources().getDrawable(R.mipmap.float_win_btn), FloatBallCfg.Gravity.RIGHT_CENTER);
        cfg.setHideHalfLater(false);
        int menuItemSize = DensityUtil.dip2px(getActivity(), 180f);
        int menuSize = DensityUtil.dip2px(getActivity(), 40f);
        FloatMenuCfg menuCfg = new FloatMenuCfg(menuItemSize, menuSize);
        AppImpl.mFloatballManager = new FloatBallManager(AppImpl.getInstance(), cfg, menuCfg);
        addFloatMenuItem();
        setFloatPermission();
    }

    /**
     * Connects the ball manager's permission callbacks to FloatPermissionManager;
     * onRequestFloatBallPermission asks for the permission through the current activity and
     * reports true.
     */
    private void setFloatPermission() {
        mFloatPermissionManager = new FloatPermissionManager();
        AppImpl.mFloatballManager.setPermission(new FloatBallManager.IFloatBallPermission() {
            @Override
            public boolean onRequestFloatBallPermission() {
                requestFloatBallPermission(getActivity());
                Log.v("gstory========>", "daozheli 1");
                return true;
            }

            @Override
            public boolean hasFloatBallPermission(Context context) {
                Log.v("gstory========>", "daozheli 2");
                return mFloatPermissionManager.checkPermission(context);
            }

            @Override
            public void requestFloatBallPermission(Activity activity) {
                Log.v("gstory========>", "daozheli 3");
                mFloatPermissionManager.applyPermission(activity);
            }
        });
    }

    /**
     * Replaces the ball menu with three items, chosen by recording state; it needs
     * AppImpl.mFloatballManager to be set already, as initBall does before calling it.
     */
    private void addFloatMenuItem() {
        // 复写action方法，即可实现自定义view的page中的功能。
        MenuItem startItem = new MenuItem(getResources().getDrawable(R.mipmap.float_win_start_icon)) {
            // Start closes the menu first; if the app is in the background it brings MainActivity
            // forward and waits 1000 ms before the permission flow, otherwise it starts at once.
            @Override
            public void action() {
                AppImpl.mFloatballManager.closeMenu();
                if (!SystemUtils.isRunForeground()) {
                    SystemUtils.runForeground(getActivity(), MainActivity.class);
                    // The no-argument Handler is tied to the looper of the thread running
                    // action().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkRecordPermissions();
                        }
                    }, 1000);
                } else {
                    checkRecordPermissions();
                }
            }
        };
        MenuItem stopItem = new MenuItem(getResources().getDrawable(R.mipmap.float_win_stop_icon)) {
            // Stop always saves, the same as the record button on a running recording.
            @Override
            public void action() {
                AppImpl.mFloatballManager.closeMenu();
                stopRecord(true);
            }
        };
        MenuItem menuItem = new MenuItem(getResources().getDrawable(R.mipmap.float_win_menu_icon)) {
            // This item only closes the menu and brings the app forward if it is in the
            // background.
            @Override
            public void action() {
                AppImpl.mFloatballManager.closeMenu();
                if (!SystemUtils.isRunForeground()) {
                    SystemUtils.runForeground(getActivity(), MainActivity.class);
                }
            }
        };
        MenuItem cameraItem = new MenuItem(getResources().getDrawable(R.mipmap.float_win_nocamera_icon)) {
            // Asks for the camera permission with the same grant, rationale and settings-dialog
            // branches as checkRecordPermissions; when granted it calls showCamera, which opens or
            // closes the preview.
            @Override
            public void action() {
                AppImpl.mFloatballManager.closeMenu();
                final BasePopupView[] basePopupViews = {null};
                mainActivity.getRxPermissions()
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // `permission.name` is granted !
                                showCamera();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                Log.d("gstory", "不再询问");
                                return;
                            } else {
                                if (basePopupViews[0] == null) {
                                    basePopupViews[0] = new XPopup.Builder(getActivity())
                                            .asConfirm(getResources().getString(R.string.tips), getResources().getString(R.string.tips_record),
                                                    new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            PermissionUtil.gotoPermission(getActivity());
                                                        }
                                                    }).setCancelText(getResources().getString(R.string.btn_sure)).setConfirmText(getResources().getString(R.string.btn_gosetting)).show();
                                }
                            }
                        });
            }
        };
        // Every branch adds three items: stop when the service reports running, otherwise start
        // (also when the service isn't bound yet), then the menu and camera items.
        List<MenuItem> menuItemList = new ArrayList<>();
        if(recordService != null) {
            if (recordService.isRunning()) {
                menuItemList.add(stopItem);
                menuItemList.add(menuItem);
                menuItemList.add(cameraItem);
            } else {
                menuItemList.add(startItem);
                menuItemList.add(menuItem);
                menuItemList.add(cameraItem);
            }
        } else {
            menuItemList.add(startItem);
            menuItemList.add(menuItem);
            menuItemList.add(cameraItem);
        }
        AppImpl.mFloatballManager.setMenu(menuItemList).buildMenu();
    }

    /**
     * Toggles the floating camera preview under the tag "camera": it creates a 140 by 120 dp
     * window that also shows on the home screen, or destroys the window if one exists. The state
     * and permission listeners only log.
     */
    public void showCamera() {
        if (FloatWindow.get("camera") == null) {
            CameraView view = new CameraView(getActivity());
            FloatWindow
                    .with(AppImpl.getInstance())
                    .setView(view)
                    .setWidth(AutoSizeUtils.dp2px(getActivity(), 140))                               //设置控件宽高
                    .setHeight(AutoSizeUtils.dp2px(getActivity(), 120))
                    .setMoveType(2)
                    .setDesktopShow(true)                        //设置是否在系统桌面显示
                    .setViewStateListener(new ViewStateListener() {    //监听悬浮控件状态改变
                        @Override
                        public void onPositionUpdate(int x, int y) {
                            Log.d("gstory", "onPositionUpdate: x=" + x + " y=" + y);
                        }

                        @Override
                        public void onShow() {
                            Log.d("gstory", "onShow");
                        }

                        @Override
                        public void onHide() {
                            Log.d("gstory", "onHide");
                        }

                        @Override
                        public void onDismiss() {
                            Log.d("gstory", "onDismiss");
                        }

                        @Override
                        public void onMoveAnimStart() {
                            Log.d("gstory", "onMoveAnimStart");

                        }

                        @Override
                        public void onMoveAnimEnd() {
                            Log.d("gstory", "onMoveAnimEnd");
                        }

                        @Override
                        public void onBackToDesktop() {
                            Log.d("gstory", "onBackToDesktop");
                        }
                    })
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onSuccess() {
                            Log.d("gstory", "onSuccess");
                        }

                        @Override
                        public void onFail() {
                            Log.d("gstory", "onFail");
                        }
                    })
                    .setTag("camera")
                    .build();
            // The window is looked up by its tag again after build() to show it.
            FloatWindow.get("camera").show();
        } else {
            FloatWindow.destroy("camera");
        }

    }

    /**
     * Unbinds the connection bound in initData and destroys the floating window; recordService
     * keeps its reference after unbinding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unbindService(connection);
        FloatWindow.destroy();
    }

    /**
     * Clears the shared AppImpl.videoList when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AppImpl.videoList.clear();
    }

}
