/*
 * Plays one video, whose path arrives as the "videoPath" intent extra, and offers three edit
 * entries in a horizontal list; each entry opens another screen with the same path. A Glide-loaded
 * cover image sits over the surface until play() hides it. play() then either creates and starts a
 * MediaPlayer, pauses it, or resumes it. While the video plays, an RxJava ticker copies the player
 * position into the seek bar and time label every 100 ms. The completion listener, the pause
 * branch and onDestroy dispose that ticker.
 */
package com.raldetor.luping.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.EditAdapter;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.bean.EditVideoBean;
import com.raldetor.luping.utils.DateUtils;
import com.raldetor.luping.utils.FileUtils;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditActivity extends BaseCommonActivity {
    @BindView(R.id.cut_back)
    ImageView cutBack;
    @BindView(R.id.edit_sv)
    ResizeAbleSurfaceView editSv;
    @BindView(R.id.edit_start)
    ImageView editStart;
    @BindView(R.id.edit_rv)
    RecyclerView editRv;
    @BindView(R.id.paly_seekbar)
    SeekBar palySeekbar;
    @BindView(R.id.paly_currentTime)
    TextView palyCurrentTime;
    @BindView(R.id.paly_allTime)
    TextView palyAllTime;
    @BindView(R.id.cover)
    ImageView cover;
    /**
     * Set in initData from the intent and passed unchanged to the player, the cover loader and
     * each edit screen.
     */
    private String videoPath;
    private List<EditVideoBean> editList = new ArrayList<>();
    private EditAdapter editAdapter;
    /**
     * Null until play() prepares one, and set back to null when that fails; otherwise the same
     * instance is reused for pause and resume until onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Subscription of the progress ticker; null when no ticker has been started or after it was
     * disposed.
     */
    Disposable disposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        // The adapter is created here because initData calls editAdapter.setList, so initData
        // relies on initView having run first.
        initAdapter();
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        // Entry order matters: the click handler maps positions 0, 1 and 2 to CutActivity,
        // SpeedActivity and SequenceActivity.
        editList.add(new EditVideoBean("裁剪", "", R.mipmap.icon_caijian_normal, R.mipmap.icon_caijian_pressed));
        editList.add(new EditVideoBean("变速", "", R.mipmap.icon_biansu_normal, R.mipmap.icon_biansu_pressed));
        editList.add(new EditVideoBean("倒放", "", R.mipmap.icon_daofang_nornal, R.mipmap.icon_daofang_pressed));
        editAdapter.setList(editList);
        // -1 matches none of the positions 0 to 2 that onItemClick later passes to setChoose.
        editAdapter.setChoose(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including each return from an edit screen, emptying the cache
        // directory before the preview is shown again.
        FileUtils.deleteDirectory(FileUtils.getCacheFile());
        // The cover is shown again on each resume, even over a paused video, and stays until the
        // next play() call hides it.
        cover.setVisibility(View.VISIBLE);
        Glide.with(this).load(videoPath).into(cover);

    }

    @Override
    protected void initListener() {
        editSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of a touch toggles playback, so one tap toggles once rather
                // than on both down and up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    play();
                }
                // Returning true also consumes ACTION_DOWN; without that, the view would not be
                // sent the later ACTION_UP.
                return true;
            }
        });

    }

    @OnClick({R.id.cut_back, R.id.edit_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cut_back:
                finish();
                break;
            case R.id.edit_start:
                play();
                break;
        }
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        editRv.setLayoutManager(mLayoutManager);
        // The null check keeps a single adapter and click listener if initAdapter runs again; the
        // layout manager is still replaced each time.
        if (editAdapter == null) {
            editAdapter = new EditAdapter();
            editAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    editAdapter.setChoose(position);
                    Intent intent = null;
                    switch (position) {
                        case 0:
                            intent = new Intent(EditActivity.this, CutActivity.class);
                            break;
                        case 1:
                            intent = new Intent(EditActivity.this, SpeedActivity.class);
                            break;
                        case 2:
                            intent = new Intent(EditActivity.this, SequenceActivity.class);
                            break;
                    }
                    intent.putExtra("videoPath",videoPath);
                    startActivity(intent);
                }
            });
        }
        editRv.setAdapter(editAdapter);
    }


    public void play() {
        // Every call hides the cover so the surface shows, whichever of the three branches runs
        // next.
        cover.setVisibility(View.GONE);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // Registered once per player, so it fires again for each later replay of the same
            // instance and leaves the player in place.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    palySeekbar.setProgress(0);
                    palyCurrentTime.setText("00:00");
                    editStart.setVisibility(View.VISIBLE);
                    if (disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            editSv.resize(1080, 1920);
            // A failed setDataSource or prepare is reported and the unprepared player dropped, so
            // the next tap tries again.
            try {
                mediaPlayer.setDataSource(videoPath);
                // prepare() blocks until the file is ready, so the duration read below is valid.
                mediaPlayer.prepare();
                mediaPlayer.setDisplay(editSv.getHolder());
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                showToast(getString(R.string.error_file));
                return;
            }
            mediaPlayer.start();
            int duration = mediaPlayer.getDuration();
            // Seek bar units are milliseconds: a 90000 ms video gives max 90000, and 45 s in,
            // progress becomes 45000.
            palySeekbar.setMax(duration);
            palyAllTime.setText(DateUtils.longToDate(duration));
            // observeOn(mainThread) delivers each tick on the UI thread, which the view updates
            // inside require.
            disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Updates stop once progress reaches max: with max 90000, a progress
                            // of 89999 still updates but 90000 does not, and the completion
                            // listener later resets it to 0.
                            if (palySeekbar.getProgress() <= palySeekbar.getMax() - 1) {
                                int current = mediaPlayer.getCurrentPosition();
                                palySeekbar.setProgress(current);
                                palyCurrentTime.setText(DateUtils.longToDate(current));
                                editStart.setVisibility(View.GONE);
                            }
                        }
                    });
        } else if (mediaPlayer.isPlaying()) {
            // Disposing the ticker here freezes the seek bar at the paused position until the
            // resume branch starts a new one.
            mediaPlayer.pause();
            editStart.setVisibility(View.VISIBLE);
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        } else {
            // Reached after a pause and also after completion; in the second case
            // MediaPlayer.start() plays again from the beginning, with the seek bar already reset
            // to 0.
            mediaPlayer.start();
            editStart.setVisibility(View.GONE);
            // The resume branch makes a new ticker; the old one was disposed on pause or
            // completion, or is disposed here when onPause left it running, so only one runs at a
            // time.
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (palySeekbar.getProgress() <= palySeekbar.getMax() - 1) {
                                int current = mediaPlayer.getCurrentPosition();
                                palySeekbar.setProgress(current);
                                palyCurrentTime.setText(DateUtils.longToDate(current));
                                editStart.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is paused, and it is kept rather than released, so play() later
        // resumes it through its final branch.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            editStart.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the progress ticker before the player is released
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mediaPlayer != null) {
            // stop() is called only while playing; release() then frees the player in either
            // state.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }
}
