/*
 * Shows a horizontal list of speed choices for one video. initData fills the adapter with one item
 * per SPEEDS entry, and only the first item starts with a file. Tapping an item selects it and
 * drops the current player. If that speed has no file yet, CutActivity.ffmpeg renders it into the
 * cache and stores the path on the item. play() lazily builds a player for whichever item is
 * chosen, or toggles the existing one. Saving hands the chosen item's file to CutActivity.save.
 */
package com.raldetor.luping.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.EditAdapter;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.bean.EditVideoBean;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

/**
 * Changes the speed of the video at videoPath, laid out like SequenceActivity: item 0 is the
 * original, a tap on another speed makes that version with ffmpeg and plays it, save keeps the
 * chosen one.
 */
public class SpeedActivity extends BaseCommonActivity {
    /**
     * Each index matches an adapter position, and index 0 is the unchanged video.
     */
    private static final String[] SPEEDS = {"1", "0.5", "1.5", "2"};
    private ResizeAbleSurfaceView speedSv;
    private ImageView speedStart;
    private EditAdapter editAdapter;
    private MediaPlayer mediaPlayer;
    private String videoPath;

    @Override
    protected int getLayout() {
        return R.layout.activity_speed;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        speedSv = findViewById(R.id.speed_sv);
        speedStart = findViewById(R.id.speed_start);
        RecyclerView speedRv = findViewById(R.id.speed_rv);
        speedRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        editAdapter = new EditAdapter();
        speedRv.setAdapter(editAdapter);
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        for (int i = 0; i < SPEEDS.length; i++) {
            // An empty path marks a speed whose file has not been made yet.
            editAdapter.addData(new EditVideoBean(SPEEDS[i] + "x", i == 0 ? videoPath : ""));
        }
        editAdapter.setChoose(0);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.speed_back).setOnClickListener(v -> finish());
        findViewById(R.id.speed_save).setOnClickListener(v -> {
            // Choice 0 is the source file itself, so there is nothing to copy.
            if (editAdapter.getChoose() == 0) {
                showToast("暂未编辑视频无需保存");
            } else {
                CutActivity.save(this, editAdapter.getItem(editAdapter.getChoose()).getPath());
            }
        });
        // Returning true takes the whole gesture, so only the finger lift toggles playback.
        speedSv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                play();
            }
            return true;
        });
        editAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The choice is set and the old player dropped before anything else, so the next
            // play() opens the newly chosen file.
            editAdapter.setChoose(position);
            release();
            EditVideoBean item = editAdapter.getItem(position);
            // A speed that was already rendered is reused without running ffmpeg again.
            if (!TextUtils.isEmpty(item.getPath())) {
                play();
                return;
            }
            String path = FileUtils.getCacheFile() + System.currentTimeMillis() + ".mp4";
            String speed = SPEEDS[position];
            // setpts divides the frame times and atempo scales the audio to match. Speed 2 halves
            // every timestamp, so the video plays twice as fast; speed 0.5 doubles them.
            CutActivity.ffmpeg(this, new String[]{"-y", "-i", videoPath, "-filter:v", "setpts=PTS/" + speed,
                    "-filter:a", "atempo=" + speed, path}, () -> {
                // The path is kept even if the user has moved on, so a later tap on this item
                // plays it at once.
                item.setPath(path);
                // The render finishes asynchronously, so it plays only if this item is still
                // chosen.
                if (editAdapter.getChoose() == position) {
                    play();
                }
            });
        });
    }

    /**
     * Plays the chosen version; later calls pause and resume it.
     */
    private void play() {
        // There is no player on the first play or after release(), so one is built for the current
        // choice.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            speedSv.resize(1080, 1920);
            try {
                mediaPlayer.setDataSource(editAdapter.getItem(editAdapter.getChoose()).getPath());
                mediaPlayer.prepare();
                mediaPlayer.setDisplay(speedSv.getHolder());
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        // If prepare or start failed, the player is not playing, so the play icon stays visible.
        speedStart.setVisibility(mediaPlayer.isPlaying() ? View.GONE : View.VISIBLE);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        speedStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is playing, so play() here acts as a pause.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }
}
