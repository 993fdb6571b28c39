/*
 * Holds one video entry: a name, a URL string and an integer status, with getters for the last
 * two.
 */
package com.peltatec.videosapp;

public class VideoModal {
    String name, video_url;
    int status;

    public VideoModal(String name, String video_url, int status) {
        this.name = name;
        this.video_url = video_url;
        this.status = status;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getStatus() {
        return status;
    }
}
