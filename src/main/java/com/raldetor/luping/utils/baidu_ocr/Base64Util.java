package com.raldetor.luping.utils.baidu_ocr;

import android.util.Base64;

/**
 * Base64 text of an image for the OCR request.
 */
public class Base64Util {
    public static String encode(byte[] data) {
        // NO_WRAP keeps the text on one line, with no line breaks inside the form value.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
