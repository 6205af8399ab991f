/*
 * Lets the user trim a video and hands the chosen part to ffmpeg. initData opens the file in one
 * MediaPlayer and sets both bars to its length in milliseconds. Every bar move rewrites the time
 * label, and a tap on the picture area starts or pauses playback from the start bar. Save checks
 * the range, cuts into a cache file, and passes that file to save(). The static ffmpeg() and
 * save() helpers are also called by SpeedActivity, which reuses the same run-then-store path. The
 * player is paused in onPause and released in onDestroy.
 */
package com.raldetor.luping.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.marvhong.videoeffect.GlVideoView;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.db.DBApi;
import com.raldetor.luping.utils.DateUtils;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.utils.eventbus.EventBusUtils;
import com.raldetor.luping.utils.eventbus.EventMessage;

/**
 * Trims the video at videoPath: two bars pick the start and the end, a tap on the picture plays
 * from the start, save cuts that part with ffmpeg and saves it like SequenceActivity saves.
 */
public class CutActivity extends BaseCommonActivity {
    @BindView(R.id.cut_back)
    ImageView cutBack;
    @BindView(R.id.cut_save)
    TextView cutSave;
    @BindView(R.id.cut_video)
    GlVideoView cutVideo;
    @BindView(R.id.cut_video_rl)
    RelativeLayout cutVideoRl;
    @BindView(R.id.cut_tip)
    TextView cutTip;
    @BindView(R.id.cut_rv)
    RecyclerView cutRv;
    @BindView(R.id.cut_potion)
    ImageView cutPotion;
    @BindView(R.id.cut_seekbar_ll)
    LinearLayout cutSeekbarLl;
    /**
     * Position of the cut start in milliseconds, valid once initData has set its max to the video
     * length.
     */
    private SeekBar cutStart;
    private SeekBar cutEnd;
    /**
     * One player for the whole screen, created in initData and released only in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String videoPath;

    @Override
    protected int getLayout() {
        return R.layout.activity_cut;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        // These bars are found by id, not bound, and initData and initListener use them, so this
        // lookup has to run before those methods.
        cutStart = findViewById(R.id.cut_start);
        cutEnd = findViewById(R.id.cut_end);
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(videoPath);
            // prepare() blocks until the file is read; if it throws, the exception is only
            // printed.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both bars run over the whole video in milliseconds; the end starts at the end.
        int duration = mediaPlayer.getDuration();
        cutStart.setMax(duration);
        cutEnd.setMax(duration);
        cutEnd.setProgress(duration);
        showTip();
    }

    @Override
    protected void initListener() {
        // One listener serves both bars and only refreshes the label, so the start bar can pass
        // the end bar; the save step rejects that case.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showTip();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        cutStart.setOnSeekBarChangeListener(listener);
        cutEnd.setOnSeekBarChangeListener(listener);
        cutVideoRl.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                // The display is set on every start, so playback draws into the view's current
                // surface holder.
                mediaPlayer.setDisplay(cutVideo.getHolder());
                // Each resume jumps back to the start bar instead of continuing from the point
                // where playback was paused.
                mediaPlayer.seekTo(cutStart.getProgress());
                mediaPlayer.start();
            }
        });
    }

    private void showTip() {
        // For example, start 65000 and end 3725000 give "01:05 - 1:02:05" because longToDate adds
        // hours only from one hour on.
        cutTip.setText(DateUtils.longToDate(cutStart.getProgress()) + " - " + DateUtils.longToDate(cutEnd.getProgress()));
    }

    @OnClick({R.id.cut_back, R.id.cut_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cut_back:
                finish();
                break;
            case R.id.cut_save:
                int start = cutStart.getProgress();
                int end = cutEnd.getProgress();
                // An equal start and end would give a zero-length cut, so that case is refused
                // along with a reversed range.
                if (end <= start) {
                    showToast("请选择裁剪范围");
                    return;
                }
                String path = FileUtils.getCacheFile() + System.currentTimeMillis() + ".mp4";
                // -y overwrites the output, and -ss before -i seeks the input. -t sets the length
                // in seconds: start 1500 and end 4000 give "-ss 1.5" and "-t 2.5".
                ffmpeg(this, new String[]{"-y", "-ss", String.valueOf(start / 1000f), "-i", videoPath,
                        "-t", String.valueOf((end - start) / 1000f), path}, () -> save(this, path));
                break;
        }
    }

    /**
     * Runs ffmpeg with the arguments; done runs on the main thread once the output is written, a
     * toast tells of a failure.
     */
    static void ffmpeg(BaseCommonActivity activity, String[] args, Runnable done) {
        // The start, progress and cancel callbacks are ignored. The callback keeps a reference to
        // the activity until ffmpeg reports back, so the toast can still be shown.
        new FFmpegAsyncUtils().setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
            }

            @Override
            public void onFFmpegProgress(Integer progress) {
            }

            @Override
            public void onFFmpegSucceed(String executeOutput) {
                done.run();
            }

            @Override
            public void onFFmpegFailed(String executeOutput) {
                activity.showToast("视频处理失败");
            }

            @Override
            public void onFFmpegCancel() {
            }
        }).execute(args);
    }

    /**
     * Saves an edited video as SequenceActivity does: a copy in the record folder with its list
     * row, TAG_RECORD_SUCCESS, and a prompt whose "前往查看" plays it.
     */
    static void save(BaseCommonActivity activity, String src) {
        // A fresh name stamped with the current millisecond keeps a new save from reusing an
        // earlier file in the record folder.
        String path = FileUtils.getScreenRecordFile() + System.currentTimeMillis() + ".mp4";
        // The database row and the event only follow a successful copy, and the source file stays
        // where it was.
        if (FileUtils.getMoveFile(activity, src, path)) {
            DBApi.insert(path);
            EventBusUtils.post(new EventMessage<>(Contents.EventType.TAG_RECORD_SUCCESS, true));
            new XPopup.Builder(activity).asConfirm("提示", "文件保存成功", () -> {
                Intent intent = new Intent(activity, PlayActivity.class);
                intent.putExtra("videoPath", path);
                activity.startActivity(intent);
            }).setCancelText("确定").setConfirmText("前往查看").show();
        } else {
            activity.showToast("文件保存失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only pauses; the next tap on the picture resumes from the start bar.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only here, so it must not be used after onDestroy.
        mediaPlayer.release();
    }
}
