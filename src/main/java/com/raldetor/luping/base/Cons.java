package com.raldetor.luping.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants: preference names and keys, the server's success code, and the SDK ids and
 * keys. The ids and keys are settings with placeholder values: put the project's own in their place.
 */
public class Cons {
    /** Preferences file (and key) of the signed-in user's JSON. */
    public static final String USER_INFO = "userInfo";
    /** Preferences file of the trial counters. */
    public static final String USER_TEST = "userTest";
    /** Trial-counter keys in the USER_TEST preferences. */
    public static final String VIDEO_AUDIO_COUNT = "videoAudioCount";
    /**
     * These keys must stay distinct within USER_TEST. Renaming one leaves the counts stored under
     * the old name unread.
     */
    public static final String AI_AUDIO_COUNT = "aiAudioCount";
    public static final String URL_WORD_COUNT = "urlWordCount";
    public static final String BOOK_VIDEO_COUNT = "bookVideoCount";
    /** statusCode of a successful answer of the app's server. */
    public static final int SUCCESS_CODE = 200;
    /** Base URL of the app's server (MainService). */
    public static final String BASE_URL = "https://api.raldetor.example/";
    /**
     * System property naming one host (such as http://127.0.0.1:8765) that every HTTP request of
     * the app is sent to instead of its own host; unset, the real hosts are called.
     */
    public static final String HOST_SETTING = "luping.host";
    /**
     * A full address, unlike BASE_URL, which is a Retrofit base and so must end with a slash.
     */
    public static final String WX_SHARE_URL = "https://www.raldetor.example/share";
    public static final String WX_APP_ID = "wx_app_id";

    /** Text and background colours offered by the editors. */
    public static List<String> colorList = new ArrayList<>(Arrays.asList(
            "#FFFFFF", "#000000", "#FF4A4A", "#FF8A00", "#FFD600", "#2EA043", "#1E88E5", "#8E24AA"));

    /** Baidu speech recognition. */
    public static String baiduAPPID = "baidu_asr_app_id";
    /**
     * The SDK fields are not final, so they can be reassigned at run time.
     */
    public static String baiduAPPKEY = "baidu_asr_app_key";
    public static String baiduSECRET = "baidu_asr_secret";
    /** Baidu speech synthesis. */
    public static String baiduAiAPPID = "baidu_tts_app_id";
    public static String baiduAiAPPKEY = "baidu_tts_app_key";
    public static String baiduAiSECRET = "baidu_tts_secret";
    /** Baidu OCR. */
    public static String baiduOcrAPPKEY = "baidu_ocr_app_key";
    /**
     * OCR has a key and a secret but no app id field.
     */
    public static String baiduOcrSECRET = "baidu_ocr_secret";
    /** Baidu translate. */
    public static String baiduTransAPPKEY = "baidu_trans_app_id";
    public static String baiduTransSECRET = "baidu_trans_secret";
    /** Alibaba speech recognition. */
    public static String aliAPPKEY = "ali_nui_app_key";
}
