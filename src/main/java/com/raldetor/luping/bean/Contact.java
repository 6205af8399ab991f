/*
 * Immutable holder that pairs a display name with an int resource id and a Language; for the CN
 * interface, chinese() returns the name unchanged.
 */
package com.raldetor.luping.bean;

import com.baidu.translate.asr.data.Language;
import com.raldetor.luping.utils.cn.CN;

public class Contact implements CN {

    public final String name;
    private final int resId;
    private final Language  language;

    public Contact(String name, int resId, Language language) {
        this.name = name;
        this.resId = resId;
        this.language = language;
    }

    @Override
    public String chinese() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public Language getLanguage() {
        return language;
    }
}
