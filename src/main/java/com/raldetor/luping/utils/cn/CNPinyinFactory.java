/*
 * Turns CN items into CNPinyin wrappers by converting each character of their trimmed text to a
 * pinyin syllable through pinyin4j. One shared output format is set up once in the static block.
 * createCNPinyinList keeps the input order and leaves sorting to CNPinyin's compareTo.
 */
package com.raldetor.luping.utils.cn;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps CN items with their pinyin (pinyin4j, first reading of each character, no tones).
 */
public class CNPinyinFactory {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as V, so syllables stay within the letters A to Z.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>();
        for (T t : list) {
            result.add(createCNPinyin(t));
        }
        return result;
    }

    public static <T extends CN> CNPinyin<T> createCNPinyin(T t) {
        // Null text gives an empty array, which CNPinyin files under '#'.
        String text = t.chinese() == null ? "" : t.chinese().trim();
        String[] pinyins = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            pinyins[i] = toPinyin(text.charAt(i));
        }
        return new CNPinyin<>(t, pinyins);
    }

    private static String toPinyin(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (all != null && all.length > 0) {
                // A character with several readings uses only the first, so such a character may
                // sort under a different letter from its reading in context.
                return all[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination ignored) {
        }
        // For non-Chinese characters, or on a format error, the character itself is used,
        // upper-cased: 'a' becomes "A" and '3' stays "3".
        return String.valueOf(Character.toUpperCase(c));
    }
}
