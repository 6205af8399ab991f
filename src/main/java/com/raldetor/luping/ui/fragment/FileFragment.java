/*
 * Hosts a one-page ViewPager whose single tab holds a VideoListFragment, with a menu button and a
 * cancel button above it. The visibility and text of those buttons follow a small mode value.
 * initView builds the pager and tab strip, and initListener re-applies the mode whenever the first
 * tab is chosen. onViewClicked moves between modes and passes the same mode to the list fragment
 * through changeModel. Event-bus messages about finished shots or recordings switch the visible
 * pager item on the main thread.
 */
package com.raldetor.luping.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.raldetor.luping.R;
import com.raldetor.luping.adapter.MyPageAdapter;
import com.raldetor.luping.base.BaseCommonFragment;
import com.raldetor.luping.contents.Contents;
import com.raldetor.luping.utils.eventbus.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileFragment extends BaseCommonFragment {


    @BindView(R.id.files_menu)
    TextView filesMenu;
    @BindView(R.id.files_tab)
    TabLayout filesTab;
    @BindView(R.id.files_vp)
    ViewPager filesVp;
    @BindView(R.id.files_cannel)
    TextView filesCannel;

    /**
     * Rebuilt in initView; each entry is one pager page, matched by index to a title in strings.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private VideoListFragment videoListFragment;
    private String[] strings = {"我的视频"};
    private int modelType = 0; //0：选择，1：取消，2：拼接
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_files;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        MyPageAdapter pageAdapter;
        // Creating a fresh list and list fragment on each call keeps a re-created view from
        // stacking duplicate pages. It also makes videoListFragment point at the page the adapter
        // actually shows.
        fragmentList = new ArrayList<>();
        videoListFragment = new VideoListFragment();
        fragmentList.add(videoListFragment);
        pageAdapter = new MyPageAdapter(getChildFragmentManager(), strings, fragmentList);
        filesVp.setAdapter(pageAdapter);
        //关联ViewPager,用TabLayout显示
        filesTab.setupWithViewPager(filesVp);
    }


    @Override
    protected void initListener() {
        filesTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the tab titled strings[0] shows the buttons. Selecting it replays setModel
                // with the stored mode, so the buttons match what the list was last told.
                if (tab.getText().equals(strings[0])){
                    setModel(modelType);
                }else {
                    filesMenu.setVisibility(View.GONE);
                    filesCannel.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.files_menu, R.id.files_cannel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.files_cannel:
                // Cancel returns both this fragment and the list to mode 0 from any mode.
                setModel(0);
                videoListFragment.changeModel(0);
                break;
            case R.id.files_menu:
                // Menu only enters mode 1 from mode 0; while modelType is 1 or 2, a tap here
                // changes nothing.
                if (modelType == 0) {
                    setModel(1);
                    videoListFragment.changeModel(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A value outside 0 to 2 is stored but leaves both buttons as they were. For example,
     * setModel(2) shows both buttons and relabels the menu with the splicing text.
     */
    public void setModel(int type) {
        modelType=type;
        switch (modelType) {
            case 0:
                filesMenu.setText(R.string.text_choose);
                filesMenu.setVisibility(View.VISIBLE);
                filesCannel.setVisibility(View.GONE);
                break;
            case 1:
                filesMenu.setVisibility(View.GONE);
                filesCannel.setVisibility(View.VISIBLE);
                break;
            case 2:
                filesCannel.setVisibility(View.VISIBLE);
                filesMenu.setVisibility(View.VISIBLE);
                filesMenu.setText(R.string.text_splicing);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceiveEvent(EventMessage message) {
        if (message.getCode() == Contents.EventType.TAG_SHOT_SUCCESS) {
            // The data must be a Boolean: another type fails the cast, and null fails unboxing.
            if ((Boolean) message.getData()){
                filesVp.setCurrentItem(1);
            }
        }else if (message.getCode() == Contents.EventType.TAG_RECORD_SUCCESS) {
            if ((Boolean) message.getData()){
                filesVp.setCurrentItem(0);
            }
        }
    }
}
