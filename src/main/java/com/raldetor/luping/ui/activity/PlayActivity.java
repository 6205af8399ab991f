/*
 * Plays one video file, whose path comes from the "videoPath" intent extra, on a resizable surface
 * view. Each touch on the surface calls play, which creates the MediaPlayer the first time and
 * afterwards toggles pause and resume. While playing, a 100 ms RxJava interval reads the player
 * position on the main thread to move the seek bar and update the time label. onPause pauses the
 * player, and onDestroy stops and releases it and disposes the timer.
 */
package com.raldetor.luping.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.raldetor.luping.R;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.utils.DateUtils;
import com.raldetor.luping.widget.ResizeAbleSurfaceView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PlayActivity extends BaseCommonActivity {

    @BindView(R.id.paly_sv)
    ResizeAbleSurfaceView palySv;
    @BindView(R.id.paly_start)
    ImageView palyStart;
    @BindView(R.id.paly_back)
    ImageView palyBack;
    @BindView(R.id.paly_seekbar)
    SeekBar palySeekbar;
    @BindView(R.id.paly_currentTime)
    TextView palyCurrentTime;
    @BindView(R.id.paly_allTime)
    TextView palyAllTime;
    /**
     * Null until the first play call succeeds; play uses null to choose between building the
     * player and toggling it.
     */
    private MediaPlayer mediaPlayer;
    private String  videoPath;
    /**
     * The position-polling subscription currently running, or null when none runs.
     */
    Disposable disposable;
    @Override
    protected int getLayout() {
        return R.layout.activity_play;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        // Null if the intent carries no "videoPath" extra.
        videoPath = getIntent().getStringExtra("videoPath");
    }

    @Override
    protected void initListener() {
        palySv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP calls play, so each tap toggles once. Returning true consumes the
                // gesture so its later events keep arriving here.
                if (event.getAction()==MotionEvent.ACTION_UP){
                    play();
                }
                return true;
            }
        });
    }

    /**
     * The first call builds and starts the player, or reports a file it cannot read and keeps no
     * player; later calls toggle between pause and resume. The timer is disposed on pause and on
     * completion and is rebuilt on resume, the one left by onPause first disposed, so at most one
     * timer runs at a time.
     */
    public void play() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // After playback ends, the seek bar and time label reset and the start icon shows. The
            // player itself is kept, so the next touch takes the resume branch of play.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    palySeekbar.setProgress(0);
                    palyCurrentTime.setText("00:00");
                    palyStart.setVisibility(View.VISIBLE);
                    if (disposable!=null){
                        disposable.dispose();
                        disposable = null;
                    }
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Sizes the surface to a fixed 1080 by 1920 through the view's own resize method.
            palySv.resize(1080, 1920);
            try {
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.prepare();
                // The display is attached after prepare and before start.
                mediaPlayer.setDisplay(palySv.getHolder());
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                showToast(getString(R.string.error_file));
                return;
            }
            mediaPlayer.start();
            // The duration in milliseconds becomes the seek bar maximum, so progress is also
            // counted in milliseconds; for example, a 65000 ms clip gives a max of 65000.
            int allTime = mediaPlayer.getDuration();
            palySeekbar.setMax(allTime);
            palyAllTime.setText(DateUtils.longToDate(allTime));
            // The interval ticks on an io thread but is observed on the main thread because the
            // callback touches views.
            disposable = Observable.interval(100,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    // Updates stop once progress reaches max - 1 or more; with max 65000, a
                    // progress of 64999 still updates and 65000 does not.
                    if (palySeekbar.getProgress()<=palySeekbar.getMax()-1){
                        int time = mediaPlayer.getCurrentPosition();
                        palySeekbar.setProgress(time);
                        palyCurrentTime.setText(DateUtils.longToDate(time));
                        palyStart.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                palyStart.setVisibility(View.VISIBLE);
                if (disposable!=null){
                    disposable.dispose();
                    disposable = null;
                }
            } else {
                mediaPlayer.start();
                palyStart.setVisibility(View.GONE);
                if (disposable!=null){
                    disposable.dispose();
                }
                disposable = Observable.interval(100,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (palySeekbar.getProgress()<=palySeekbar.getMax()-1){
                            int time = mediaPlayer.getCurrentPosition();
                            palySeekbar.setProgress(time);
                            palyCurrentTime.setText(DateUtils.longToDate(time));
                            palyStart.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

    }


    @OnClick(R.id.paly_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.paly_back){
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the player is paused here; the polling timer keeps running until play or onDestroy
        // disposes it.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped first only if it is playing, then released, and after that the
        // polling timer is disposed.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {//如果播放则停止
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (disposable!=null){
            disposable.dispose();
            disposable = null;
        }
    }
}
