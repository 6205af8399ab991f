/*
 * Row model for a saved screen recording, stored with LitePal because it extends LitePalSupport.
 * It carries the file path, the file name, the size as text, the creation time, an int date and an
 * export flag, plus an isChoose selection flag; toString prints only the path, name, size and
 * time.
 */
package com.raldetor.luping.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ScreenRecordBean extends LitePalSupport {
    @Column(unique = true, defaultValue = "unknown")
    private Long id;
    String path;
    String flieName;
    String size;
    long creatTime;
    int date = 0;
    boolean export;

    /**
     * No-argument constructor, which LitePal needs to create instances when it reads rows back;
     * every field keeps its default (date 0, export and isChoose false).
     */
    public ScreenRecordBean() {
    }

    /**
     * Sets every stored field except export, which stays false until setExport is called.
     */
    public ScreenRecordBean(Long id, String path, String flieName, String size, int date, long creatTime) {
        this.id = id;
        this.path = path;
        this.flieName = flieName;
        this.size = size;
        this.date = date;
        this.creatTime = creatTime;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    /**
     * Selection state, false on creation and changed only through setChoose.
     */
    private boolean isChoose = false;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFlieName() {
        return flieName;
    }

    public void setFlieName(String flieName) {
        this.flieName = flieName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isExport() {
        return export;
    }

    public void setExport(boolean export) {
        this.export = export;
    }

    @Override
    public String toString() {
        return "ScreenRecordBean{" +
                "path='" + path + '\'' +
                ", flieName='" + flieName + '\'' +
                ", size='" + size + '\'' +
                ", creatTime=" + creatTime +
                '}';
    }
}
