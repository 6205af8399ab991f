package com.raldetor.luping.utils.cn;

/**
 * An item that can be sorted and indexed by the pinyin of its Chinese text.
 */
public interface CN {
    /**
     * The text whose pinyin is used.
     */
    String chinese();
}
