package com.raldetor.luping.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The same pager adapter under the name the file tabs use.
 */
public class MyPageAdapter extends MainPageAdapter {

    /**
     * Adds nothing to MainPageAdapter; pages and titles work the same way.
     */
    public MyPageAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
