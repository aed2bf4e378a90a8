// Stand-in replacement for the media picker's MediaModel (com.quexin.pickmedialib): one picked or
// listed media file, with its duration as display text such as "03:21".
package com.quexin.pickmedialib;

public class MediaModel {
    private String path;
    private String name;
    private String duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
