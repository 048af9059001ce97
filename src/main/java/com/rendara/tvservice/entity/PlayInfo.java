/*
 * Holds four strings that PlayActivity copies from the launch Intent's extras and a play control
 * reads. Nothing is validated, so an absent extra leaves its field null.
 */
package com.rendara.tvservice.entity;

/**
 * What a play control needs to start a video in another app.
 */
public class PlayInfo {
    private String packageName;
    private String videoId;
    /**
     * Kept as text. The tests show controls turning "5" into the zero-based episode 4, and a
     * non-numeric "two" ending in no launch at all.
     */
    private String videoNum;
    private String videoType;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
