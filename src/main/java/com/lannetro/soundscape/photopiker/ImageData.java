/*
 * Plain holder of one image's path, name and time, all public and mutable.
 */
package com.lannetro.soundscape.photopiker;

public class ImageData {

    public String path;
    public String name;
    public long time;

    public ImageData(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
