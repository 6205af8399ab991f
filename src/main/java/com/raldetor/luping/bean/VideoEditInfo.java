/*
 * Serializable pair of a video path and its duration, held in public fields that callers set
 * directly; toString shows both.
 */
package com.raldetor.luping.bean;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {


    /**
     * 视频路径
     */
    public String path;
    /**
     * 视频时长
     */
    public long time;


    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
