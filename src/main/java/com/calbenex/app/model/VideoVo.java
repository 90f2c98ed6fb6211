package com.calbenex.app.model;

/**
 * One episode of a play group: its name and its play address.
 */
public class VideoVo {

    private String name;
    private String playUrl;

    public VideoVo(String name, String playUrl) {
        this.name = name;
        this.playUrl = playUrl;
    }

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
