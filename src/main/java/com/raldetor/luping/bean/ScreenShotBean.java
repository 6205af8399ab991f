/*
 * Plain model for one screenshot file that is not persisted: path, file name, size text, numeric
 * creation time and a separate date string, plus an isChoose flag that starts false. It has only
 * the default constructor, so callers fill the fields through the setters.
 */
package com.raldetor.luping.bean;

public class ScreenShotBean {
    String path;
    String flieName;
    String size;
    long creatTime;
    String fileCreateDate;
    /**
     * Selection state, independent of the file data and false until setChoose(true).
     */
    private boolean isChoose = false;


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

    /**
     * The date is kept as text next to creatTime; nothing in this class keeps the two in step.
     */
    public String getFileCreateDate() {
        return fileCreateDate;
    }

    public void setFileCreateDate(String fileCreateDate) {
        this.fileCreateDate = fileCreateDate;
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
