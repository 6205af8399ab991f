/*
 * Shows four tab pages in a ViewPager controlled by a CommonTabLayout, with two listeners that
 * keep the selected tab and the visible page in step. initView builds the titles, fragments and
 * tab entities by matching index. An EventBus handler switches to page 2 when a shot or recording
 * succeeds with a true payload. Back must be pressed twice within two seconds to exit. initView
 * copies the stored definition value into AppImpl.ORIGNAL_POSITION, and onStop writes it back for
 * non-VIP users unless it is 2.
 */
package com.raldetor.luping.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.MainPageAdapter;
import com.raldetor.luping.base.BaseCommonActivity;
import com.raldetor.luping.bean.TabEntity;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.ui.fragment.FileFragment;
import com.raldetor.luping.ui.fragment.HomeFragment;
import com.raldetor.luping.ui.fragment.MakeFragment;
import com.raldetor.luping.ui.fragment.MyFragment;
import com.raldetor.luping.utils.eventbus.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseCommonActivity {

    @BindView(R.id.main_vp)
    ViewPager mainVp;
    @BindView(R.id.main_tab)
    CommonTabLayout mainTab;


    private String[] mTitles;

    /**
     * Indexed like mTitles. The loop in initView reads entry i from both icon arrays, so each
     * array needs at least as many entries as there are titles (four).
     */
    private int[] mIconUnselectIds = {
            R.mipmap.nav_index_cu_icon, R.mipmap.nav_make_icon,
            R.mipmap.nav_video_icon, R.mipmap.nav_my_icon};
    private int[] mIconSelectIds = {
            R.mipmap.nav_index_cu_icon2, R.mipmap.nav_make_icon2,
            R.mipmap.nav_video_cu_icon, R.mipmap.nav_my_cu_icon2};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private MainPageAdapter mainPageAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always gives newTime - 0 > 2000 and only shows the toast.
     */
    private long firstTime=0;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        // Title order must match the fragment order below, so index 2 is FileFragment, the page
        // that onPushReceiveEvent opens.
        mTitles = new String[]{getResources().getString(R.string.text_home), "创作", getResources().getString(R.string.btn_videos), getResources().getString(R.string.btn_my)};
        mFragments.add(new HomeFragment());
        mFragments.add(new MakeFragment());
        mFragments.add(new FileFragment());
        mFragments.add(new MyFragment());
        if (mainPageAdapter == null) {
            mainPageAdapter = new MainPageAdapter(getSupportFragmentManager(), mTitles, mFragments);
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab data is set before the adapter and listeners, so each tab index maps to the
        // fragment at the same index in mFragments.
        mainTab.setTabData(mTabEntities);
        mainVp.setAdapter(mainPageAdapter);
        // Keeps the value read at startup so onStop can write it back.
        AppImpl.ORIGNAL_POSITION = AppImpl.getMySp().getDefinitiont();
    }

    @Override
    protected void initListener() {

        // Tab selection moves the pager, and the page-change listener below moves the tab back.
        // Together they keep both controls on the same index whether the user taps or swipes.
        mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mainVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mainTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mainVp.setCurrentItem(0);


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Runs on the main thread because it changes the ViewPager. For these two codes the data must
     * be a Boolean: the cast followed by unboxing throws if it is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceiveEvent(EventMessage message) {
        if (message.getCode()==Contents.EventType.TAG_SHOT_SUCCESS||message.getCode()==Contents.EventType.TAG_RECORD_SUCCESS){
            if ((boolean)message.getData()){
                mainVp.setCurrentItem(2);
            }
        }
    }

    @Override
    public void onBackPressed() {
       // Example: the first press at 10000 ms finds 10000 > 2000, shows the toast and stores
       // 10000. A press at 11500 gives a gap of 1500 and exits. A press at 12500 would instead
       // show the toast again.
       long newTime = System.currentTimeMillis();
        if ((newTime-firstTime)>2000){
            showToast(getResources().getString(R.string.tip_exit));
            firstTime = newTime;
        }else {
            System.exit(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Restores the value captured in initView, skipped for VIP users and when that value is 2.
        if (!AppImpl.getInstance().isVip()&&AppImpl.ORIGNAL_POSITION!=2){
            AppImpl.getMySp().setDefinition(AppImpl.ORIGNAL_POSITION);
        }
    }
}
