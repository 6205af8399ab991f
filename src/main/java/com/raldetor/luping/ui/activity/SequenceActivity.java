/*
 * Previews a video played forward or reversed and saves the chosen version. The list holds two
 * items: index 0 "正放" uses the original path, and index 1 "倒放" has an empty path until an FFmpeg
 * run through CutActivity.ffmpeg writes a reversed copy to the cache folder. Choosing an item
 * pauses or rebuilds the player and plays that item's file. Save copies the chosen file into the
 * screen-record folder, inserts it through DBApi and posts TAG_RECORD_SUCCESS with true, which
 * MainActivity uses to switch to page 2. A dialog then offers to open the saved file in
 * PlayActivity.
 */
package com.raldetor.luping.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.EditAdapter;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.bean.EditVideoBean;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.utils.eventbus.EventBusUtils;
import com.raldetor.luping.utils.eventbus.EventMessage;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SequenceActivity extends BaseCommonActivity {


    @BindView(R.id.sequence_sv)
    ResizeAbleSurfaceView sequenceSv;
    @BindView(R.id.sequence_start)
    ImageView sequenceStart;
    @BindView(R.id.sequence_back)
    ImageView sequenceBack;
    @BindView(R.id.sequence_save)
    TextView sequenceSave;
    @BindView(R.id.sequence_rv)
    RecyclerView sequenceRv;
    private MediaPlayer mediaPlayer;
    private String videoPath;
    /**
     * Order matters: index 0 is the original and index 1 the reversed copy, and both save and
     * startChangeSequence rely on those positions.
     */
    private List<EditVideoBean> editList = new ArrayList<>();
    private EditAdapter editAdapter;
    BasePopupView basePopupView;

    @Override
    protected int getLayout() {
        return R.layout.activity_sequence;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        // initData calls editAdapter.setList, so the adapter must already exist when it runs.
        initAdapter();
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        editList.add(new EditVideoBean("正放", videoPath));
        // An empty path marks the reversed version as not built yet; selecting this item starts
        // the build.
        editList.add(new EditVideoBean("倒放", ""));
        editAdapter.setList(editList);
        editAdapter.setChoose(0);
    }

    @Override
    protected void initListener() {
        sequenceSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    play();
                }
                return true;
            }
        });
    }

    @OnClick({R.id.sequence_back, R.id.sequence_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sequence_back:
                finish();
                break;
            case R.id.sequence_save:
                // Index 0 is the unedited original, so there is nothing new to save.
                if (editAdapter.getChoose()==0){
                    showToast("暂未编辑视频无需保存");
                    return;
                }
                // The name is the current time in milliseconds, giving each save its own file
                // unless two saves fall in the same millisecond.
                String path = FileUtils.getScreenRecordFile()+System.currentTimeMillis()+".mp4";

                // Copies the selected item's file, the original or the reversed cache file, to the
                // new path; the database row and the event follow only if the copy succeeds.
                if (FileUtils.getMoveFile(this, editAdapter.getItem(editAdapter.getChoose()).getPath(), path)) {
                    DBApi.insert(path);
                    EventBusUtils.post(new EventMessage<>(Contents.EventType.TAG_RECORD_SUCCESS, true));
                    // The cancel button is labelled "确定" and only closes the dialog; the confirm
                    // button, "前往查看", opens PlayActivity on the saved path.
                    new XPopup.Builder(this).asConfirm("提示", "文件保存成功", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(SequenceActivity.this, PlayActivity.class);
                            intent.putExtra("videoPath", path);
                            startActivity(intent);
                        }
                    })
                            .setCancelText("确定")
                            .setConfirmText("前往查看")
                            .show();
                } else {
                    showToast("文件保存失败");
                }
                break;
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sequenceRv.setLayoutManager(manager);
        if (editAdapter == null) {
            editAdapter = new EditAdapter();
            editAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The selection is stored first, so play reads the newly chosen item's path.
                    editAdapter.setChoose(position);
                    if (null != mediaPlayer) {
                        mediaPlayer.pause();
                    }
                    // An empty path can only belong to item 1 before conversion; the player stays
                    // paused while the reversed file is built.
                    if (TextUtils.isEmpty(editAdapter.getItem(position).getPath())) {
                        if (position == 1) {
                            if (TextUtils.isEmpty(editAdapter.getItem(position).getPath())) {
                                startChangeSequence();
                            }
                        }
                    } else {
                        // The old player is dropped so play builds a new one for the new path
                        // instead of just toggling the existing one.
                        if (mediaPlayer != null) { //如果播放则停止
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        play();
                    }
                }
            });
        }
        sequenceRv.setAdapter(editAdapter);
    }

    /**
     * Builds a player for the currently chosen item's path the first time, then toggles pause and
     * resume; unlike PlayActivity, it runs no progress timer.
     */
    public void play() {
        if (mediaPlayer == null) {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sequenceSv.resize(1080, 1920);
            // A failed setDataSource or prepare is reported and the unprepared player dropped, so
            // the start button stays and the next touch tries again.
            try {
                mediaPlayer.setDataSource(editAdapter.getItem(editAdapter.getChoose()).getPath());
                mediaPlayer.prepare();
                mediaPlayer.setDisplay(sequenceSv.getHolder());
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                showToast(getString(R.string.error_file));
                return;
            }
            mediaPlayer.start();
            sequenceStart.setVisibility(View.GONE);
        } else {
            if (mediaPlayer.isPlaying()) {
                sequenceStart.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
            } else {
                sequenceStart.setVisibility(View.GONE);
                mediaPlayer.start();
            }
        }
    }

    // Makes the reversed video in the cache folder; it becomes the 倒放 item's file and plays.
    private void startChangeSequence() {
        // -y lets FFmpeg overwrite the output, while the reverse and areverse filters reverse the
        // video and audio streams.
        String path = FileUtils.getCacheFile() + System.currentTimeMillis() + ".mp4";
        // The callback stores the output path on item 1, so later selections play it without
        // converting again. It plays only if item 1 is still selected; if the user went back to
        // "正放" meanwhile, the file is kept but nothing starts.
        CutActivity.ffmpeg(this, new String[]{"-y", "-i", videoPath, "-vf", "reverse", "-af", "areverse", path}, () -> {
            editAdapter.getItem(1).setPath(path);
            if (editAdapter.getChoose() == 1) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                play();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            // Showing the start icon makes the paused state visible on return, and the next touch
            // resumes through play.
            sequenceStart.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is cleared after release so any later play call builds a new one instead of
        // touching the released instance.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {//如果播放则停止
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
