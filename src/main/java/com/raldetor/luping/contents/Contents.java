/*
 * Holds three int event tags, 10001, 10002 and 10003, in a nested EventType class.
 */
package com.raldetor.luping.contents;

public class Contents {
    public static class EventType{
        public static int TAG_RECORD_DATE = 10001;
        public static int TAG_RECORD_SUCCESS = 10002;
        public static  int TAG_SHOT_SUCCESS = 10003;
    }
}
