/*
 * Data holder for app release information: an id, a name, a logo, an address, content text, a
 * status flag and a version string, each read and written through its getter and setter.
 * isDownLoad derives a yes/no answer from the version alone, and toString lists every field.
 */
package com.raldetor.luping.bean;

public class VersionModel {

    private int appmarkId;
    private String appmarkName;
    private String appmarkLogo;
    private String appmarkAddress;
    private String appmarkContent;
    private boolean status;
    private String appVersion;

    public int getAppmarkId() {
        return appmarkId;
    }

    public void setAppmarkId(int appmarkId) {
        this.appmarkId = appmarkId;
    }

    public String getAppmarkName() {
        return appmarkName;
    }

    public void setAppmarkName(String appmarkName) {
        this.appmarkName = appmarkName;
    }

    public String getAppmarkLogo() {
        return appmarkLogo;
    }

    public void setAppmarkLogo(String appmarkLogo) {
        this.appmarkLogo = appmarkLogo;
    }

    public String getAppmarkAddress() {
        return appmarkAddress;
    }

    public void setAppmarkAddress(String appmarkAddress) {
        this.appmarkAddress = appmarkAddress;
    }

    public String getAppmarkContent() {
        return appmarkContent;
    }

    public void setAppmarkContent(String appmarkContent) {
        this.appmarkContent = appmarkContent;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * True only when appVersion is exactly the string "2.6.8". Because equals is called on the
     * literal, a null appVersion gives false instead of throwing. The match covers the whole
     * string, so "2.6.9" and "2.6.8 " with a trailing space both give false.
     */
    public boolean isDownLoad() {
        return "2.6.8".equals(appVersion);
    }

    @Override
    public String toString() {
        return "VersionModel{" +
                "appmarkId=" + appmarkId +
                ", appmarkName='" + appmarkName + '\'' +
                ", appmarkLogo='" + appmarkLogo + '\'' +
                ", appmarkAddress='" + appmarkAddress + '\'' +
                ", appmarkContent='" + appmarkContent + '\'' +
                ", status=" + status +
                ", appVersion=" + appVersion +
                '}';
    }
}
