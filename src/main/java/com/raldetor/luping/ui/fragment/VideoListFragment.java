/*
 * Shows the saved screen recordings from DBApi in a RecyclerView inside a FileFragment parent and
 * handles the actions on them. getVideoList reloads the whole list from the database after each
 * change: export, rename, a finished-recording event or a pull to refresh. A tap on an item's more
 * button stores its index in mCurrentPosition and opens a bottom popup, and every popup action
 * reads that index, so it must be set before any of them runs. changeModel switches between
 * browsing and choosing; outside mode 0 a tap toggles the item's chosen flag, and choose-all and
 * batch delete work on those flags.
 */
package com.raldetor.luping.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.VideoAdapter;
import com.raldetor.luping.base.BaseCommonFragment;
import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.ui.activity.EditActivity;
import com.raldetor.luping.ui.activity.MainActivity;
import com.raldetor.luping.ui.activity.PlayActivity;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.utils.eventbus.EventMessage;
import com.raldetor.luping.vip.VipActivity;
import com.raldetor.luping.widget.BottomPopWindow;
import com.raldetor.luping.widget.VIPAdvPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends BaseCommonFragment {
    /**
     * getVideoList replaces this with the database result each time, and the adapter is given it
     * only when it is non-empty.
     */
    List<ScreenRecordBean> videoList = new ArrayList<>();
    @BindView(R.id.videolist_rv)
    RecyclerView videolistRv;
    @BindView(R.id.videolist_empty)
    LinearLayout videolistEmpty;
    /**
     * Only changeModel writes this; the item click listener treats 0 as play and every other value
     * as toggle-selection.
     */
    private int modelType = 0;//0 默认模式 1编辑模式 2选择模式 3合并视频
    @BindView(R.id.videolist_chooseall)
    TextView videolistChooseall;
    @BindView(R.id.videolist_delete)
    TextView videolistDelete;
    @BindView(R.id.videolist_choosell)
    LinearLayout videolistChoosell;
    private VideoAdapter videoAdapter;
    @BindView(R.id.videolist_srl)
    SwipeRefreshLayout videolistSrl;
    /**
     * Flipped by the choose-all button and reset to false when changeModel enters mode 0.
     */
    private boolean isChooseAll = false;
    MainActivity mainActivity;
    private BottomPopWindow popWindow;
    FileFragment fileFragment;
    private VIPAdvPopWindow vipAdvPopWindow;
    /**
     * Index into the adapter's data of the item whose more button was last tapped; export, edit,
     * share, rename and single delete all act on this item.
     */
    private int mCurrentPosition;
    BasePopupView basePopupView = null;

    /**
     * Copies the current item's file to the root folder under its stored name; on success it marks
     * the record exported, saves it and reloads the list, and in both outcomes closes the bottom
     * popup.
     */
    private void exportVideo() {
        String copyPath = FileUtils.getRootFile() + videoAdapter.getItem(mCurrentPosition).getFlieName();
        boolean isCopy = FileUtils.getMoveFile(getContext(), videoAdapter.getItem(mCurrentPosition).getPath(), copyPath);
        if (isCopy) {
            showToast("文件已导出到" + copyPath);
            ScreenRecordBean screenRecordBean = videoAdapter.getData().get(mCurrentPosition);
            screenRecordBean.setExport(true);
            DBApi.update(screenRecordBean);
            getVideoList();
        } else {
            showToast("文件导出失败");
        }
        popWindow.close();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The casts expect this fragment to sit inside a FileFragment whose activity is a
        // MainActivity; any other host throws ClassCastException.
        fileFragment = (FileFragment) getParentFragment();
        mainActivity = (MainActivity) fileFragment.getActivity();
        // initAdapter runs before the popup is built so that videoAdapter exists before any popup
        // callback can read it.
        initAdapter();
        popWindow = new BottomPopWindow(getActivity());
        popWindow.setOnItemClick(new BottomPopWindow.OnItemClick() {
            @Override
            public void export() {
                // Export is open only to a logged-in VIP user; everyone else gets the VIP offer
                // popup, anchored on the choose-all view.
                if (AppImpl.getInstance().isLogin()) {
                    if (AppImpl.getInstance().isVip()) {
                        exportVideo();
                    } else {
                        vipAdvPopWindow.showPop(videolistChooseall);
                    }
                } else {
                    vipAdvPopWindow.showPop(videolistChooseall);
                }
            }

            @Override
            public void edit() {
                popWindow.close();
                // Passes the current item's path under "videoPath", the same extra PlayActivity
                // gets from a plain tap in mode 0.
                Intent intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("videoPath", videoAdapter.getItem(mCurrentPosition).getPath());
                startActivity(intent);
            }

            @Override
            public void share() {
                popWindow.close();
                String rootPath = FileUtils.getRootFile();
                String moveRootPath = rootPath + videoAdapter.getItem(mCurrentPosition).getFlieName();
                // Only the exported copy is shared: without one, export runs first with its own
                // login and VIP check.
                if (!new File(moveRootPath).exists()) {
                    export();
                    if (!new File(moveRootPath).exists()) {
                        return;
                    }
                }
                // The FileProvider authority is the package name, and the read grant lets the app
                // chosen in the share sheet open the content URI.
                Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName(), new File(moveRootPath));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("video/*");
                startActivity(Intent.createChooser(shareIntent, "分享到"));
            }

            @Override
            public void resetFileName() {
                popWindow.close();
                new XPopup.Builder(getActivity())
                        .asInputConfirm(getResources().getString(R.string.rename), null, videoAdapter.getData().get(mCurrentPosition).getFlieName(),
                                (text) -> {
                                    FileUtils.getScreenRecordFile();
                                    ScreenRecordBean screenRecordBean = videoAdapter.getData().get(mCurrentPosition);
                                    // The typed text becomes the name with ".mp4" appended, so
                                    // typing "clip" stores "clip.mp4"; the current name is only
                                    // the hint, so an empty field keeps it. Only the database
                                    // record is updated here.
                                    if (!TextUtils.isEmpty(text))
                                        screenRecordBean.setFlieName(text + ".mp4");
                                    DBApi.update(screenRecordBean);
                                    getVideoList();
                                }).show();
            }

            @Override
            public void delete() {
                popWindow.close();
                new XPopup.Builder(getActivity())
                        .asConfirm(getResources().getString(R.string.tips), getResources().getString(R.string.tips_video_delete),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The record and file are taken at mCurrentPosition before
                                        // remove shifts the later items down; removing first would
                                        // delete the next item's record and file instead.
                                        DBApi.delete(videoAdapter.getData().get(mCurrentPosition));
                                        new File(videoAdapter.getData().get(mCurrentPosition).getPath()).delete();
                                        videoAdapter.remove(mCurrentPosition);
                                        // When the last item is gone, afterDelete shows the
                                        // empty view and returns both this fragment and the parent
                                        // to mode 0.
                                        if (videoAdapter.getData().size() == 0) {
                                            afterDelete();
                                        }
                                    }
                                })
                        .show();
            }

            @Override
            public void cancel() {
                popWindow.dismiss();
            }
        });

        // adv builds vipAdvPopWindow after the bottom popup's callbacks are set; the export
        // callback reads it only when tapped, after initView has finished.
        adv();
    }

    private void adv() {
        vipAdvPopWindow = new VIPAdvPopWindow(getActivity());
        vipAdvPopWindow.setOnItemClick(new VIPAdvPopWindow.OnItemClick() {
            @Override
            public void toVIP() {
                // A logged-in VIP user gets nothing from this button; a logged-in non-VIP user
                // goes to VipActivity, and a user who is not logged in goes to WXLoginActivity.
                if (AppImpl.getInstance().isLogin()) {
                    if (!AppImpl.getInstance().isVip()) {
                        VipActivity.startActivity(getActivity());
                    }
                } else {
                    WXLoginActivity.startActivity(getActivity());
                }
            }

            @Override
            public void lookAdv() {
                // Watching the ad only closes the popup here; nothing is unlocked.
                if (vipAdvPopWindow.isShowing())
                    vipAdvPopWindow.dismiss();
            }
        });

    }

    @Override
    protected void initData() {
        getVideoList();
    }

    @Override
    protected void initListener() {
        videolistSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVideoList();
            }
        });
    }

    /**
     * Sets a new layout manager on each call but builds the adapter and its listeners only once,
     * then reattaches it, so repeated calls do not stack listeners.
     */
    private void initAdapter() {
        videolistRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter();
            videoAdapter.setOnMoreItemClick(new VideoAdapter.OnMoreItemClick() {
                @Override
                public void click(View view, int position) {
                    mCurrentPosition = position;
                    WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
                    // Centres the popup horizontally: on a 1080-pixel-wide screen with a 600-pixel
                    // popup, xOff is 540 - 300 = 240.
                    int xOff = windowManager.getDefaultDisplay().getWidth() / 2 - popWindow.getWidth() / 2;
                    popWindow.showPop(view, xOff);
                }
            });
            videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (modelType == 0) {
                        Intent intent = new Intent(getActivity(), PlayActivity.class);
                        intent.putExtra("videoPath", videoAdapter.getItem(position).getPath());
                        startActivity(intent);
                    } else {
                        // Flips the tapped item's chosen flag, read from the adapter's own copy of
                        // the item.
                        videoAdapter.setChooseItem(position, !((ScreenRecordBean) adapter.getItem(position)).isChoose());
                    }
                }
            });
        }
        videolistRv.setAdapter(videoAdapter);
    }

    @OnClick({R.id.videolist_chooseall, R.id.videolist_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videolist_chooseall:
                isChooseAll = !isChooseAll;
                // The new flag is passed with -1 in place of an item position, and a second press
                // flips it back.
                videoAdapter.setChooseItem(-1, isChooseAll);
                break;
            case R.id.videolist_delete:
                new XPopup.Builder(getActivity())
                        .asConfirm(getResources().getString(R.string.tips), getResources().getString(R.string.tips_video_delete),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Removing through the iterator edits the adapter's
                                        // backing list in place, so no index shifts under the
                                        // loop; each chosen record loses its database row and
                                        // file, and the adapter is notified after each removal.
                                        Iterator iterator = videoAdapter.getData().iterator();
                                        while (iterator.hasNext()) {
                                            ScreenRecordBean screenRecordBean = (ScreenRecordBean) iterator.next();
                                            if (screenRecordBean.isChoose()) {
                                                DBApi.delete(screenRecordBean);
                                                new File(screenRecordBean.getPath()).delete();
                                                iterator.remove();
                                                videoAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // Runs even when nothing was chosen, so confirming always
                                        // leaves selection mode.
                                        afterDelete();
                                    }
                                })
                        .show();
                break;
        }
    }

    /**
     * The mode reset runs even when items remain, which is what happens after a batch delete that
     * left some items unchosen.
     */
    private void afterDelete() {
        if (videoAdapter.getData().size() == 0) {
            videolistRv.setVisibility(View.GONE);
            videolistEmpty.setVisibility(View.VISIBLE);
        }
        changeModel(0);
        ((FileFragment) getParentFragment()).setModel(0);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceiveEvent(EventMessage msg) {
        // Reloads only for a TAG_RECORD_SUCCESS event whose data is the boolean true; the cast
        // expects msg.getData() to hold a Boolean.
        if (msg.getCode() == Contents.EventType.TAG_RECORD_SUCCESS) {
            if ((boolean) msg.getData()) {
                getVideoList();
            }
        }
    }

    private void getVideoList() {
        // Stops the pull-to-refresh spinner first, since this method is the refresh listener's
        // whole response.
        videolistSrl.setRefreshing(false);
        videoList = DBApi.selectAll();
        // A null or empty result hides the list and shows the empty view instead.
        if (videoList != null && videoList.size() != 0) {
            videoAdapter.setList(videoList);
            videolistRv.setVisibility(View.VISIBLE);
            videolistEmpty.setVisibility(View.GONE);
        } else {
            videolistRv.setVisibility(View.GONE);
            videolistEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The new mode is stored before the switch runs, including mode 3, which changes no views
     * here.
     */
    public void changeModel(int modelType) {
        this.modelType = modelType;
        switch (modelType) {
            case 0:
                // Returning to mode 0 clears every chosen flag and the choose-all state, so a
                // later selection starts empty.
                isChooseAll = false;
                videoAdapter.setChooseItem(-1, false);
                videolistChoosell.setVisibility(View.GONE);
                videoAdapter.setShowChoose(false);
                break;
            case 1:
                videolistChoosell.setVisibility(View.VISIBLE);
                videoAdapter.setShowChoose(true);
                break;
            // Mode 2 shows the per-item choice marks but hides the videolistChoosell bar that mode
            // 1 shows.
            case 2:
                videolistChoosell.setVisibility(View.GONE);
                videoAdapter.setShowChoose(true);
                break;
            case 3:
                // Paths of chosen items are gathered in list order and counted only at the last
                // index, so an empty list returns with no message. With four items and one chosen,
                // the loop reaches i == 3 holding one path and shows the toast; with two chosen,
                // createInputFile gets both paths, and an empty result gives the same toast.
                ArrayList<String> chosenPaths = new ArrayList<>();
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    ScreenRecordBean video = videoAdapter.getData().get(i);
                    if (video.isChoose())
                        chosenPaths.add(video.getPath());
                    if (i == videoAdapter.getData().size() - 1) {
                        if (chosenPaths.size() < 2) {
                            showToast("最少需要选择两个视频，请选择后再试");
                            return;
                        } else {
                            FileUtils.getScreenRecordFile();
                            String mp4path = FileUtils.createInputFile(getActivity(), chosenPaths.toArray(new String[0]));
                            if (TextUtils.isEmpty(mp4path)) {
                                showToast("最少需要选择两个视频，请选择后再试");
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videolist;
    }
}
