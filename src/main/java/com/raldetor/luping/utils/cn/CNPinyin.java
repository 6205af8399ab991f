package com.raldetor.luping.utils.cn;

/**
 * A CN item with the pinyin of its text: one upper-case syllable per character (a non-Chinese
 * character stands for itself). Sorted by first letter ('#' for none, after Z), then by the syllables.
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {
    public final T data;
    final String[] pinyins;
    final char firstChar;

    CNPinyin(T data, String[] pinyins) {
        this.data = data;
        this.pinyins = pinyins;
        // Empty text, or a first syllable that is not a letter (a digit, say), sorts under '#'.
        char c = pinyins.length == 0 || pinyins[0].isEmpty() ? '#' : pinyins[0].charAt(0);
        this.firstChar = c >= 'A' && c <= 'Z' ? c : '#';
    }

    public char getFirstChar() {
        return firstChar;
    }

    public String[] getPinyins() {
        return pinyins;
    }

    @Override
    public int compareTo(CNPinyin<T> o) {
        if (firstChar != o.firstChar) {
            // '#' goes after every letter, like the last entry of the index bar.
            if (firstChar == '#') return 1;
            if (o.firstChar == '#') return -1;
            return Character.compare(firstChar, o.firstChar);
        }
        // Same first letter: compare the syllables joined by spaces, e.g. "LI SI" against "LI
        // SHI".
        return String.join(" ", pinyins).compareTo(String.join(" ", o.pinyins));
    }
}
