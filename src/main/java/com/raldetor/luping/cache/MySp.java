/*
 * Named settings built on BaseSp: a first-run flag and four int choices, each stored under its own
 * key constant. When nothing is stored, the getters return true for the first-run flag and 0 for
 * the ints.
 */
package com.raldetor.luping.cache;

import android.content.Context;

public class MySp extends BaseSp {

    /**
     * The keys are public static and not final, so other code can read them, and reassigning one
     * changes the entry later calls use.
     */
    public static String ISFIRST = "isFirst";
    public static String DEFINITION = "definition";
    public static String VOICE = "voice";
    public static String SUSPENSION = "suspension";
    public static String DIRECTION = "direction";

    public MySp(Context context) {
        super(context);
    }

    public void setIsFirst(boolean isFirst) {
        putBoolean(ISFIRST, isFirst);
    }

    public boolean getIsFirst() {
        return getBoolean(ISFIRST, true);
    }

    public void setDefinition(int definition) {
        putInt(DEFINITION, definition);
    }

    public int getDefinitiont() {
        return getInt(DEFINITION, 0);
    }

    public void setVoice(int pos) {
        putInt(VOICE, pos);
    }

    public int getVoice() {
        return getInt(VOICE, 0);
    }

    public void setSuspension(int pos) {
        putInt(SUSPENSION, pos);
    }

    public int getSuspension() {
        return getInt(SUSPENSION, 0);
    }

    public void setDirection(int pos) {
        putInt(DIRECTION, pos);
    }

    public int getDirection() {
        return getInt(DIRECTION, 0);
    }

}
