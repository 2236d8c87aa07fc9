// Stand-in for com.huantansheng.easyphotos (EasyPhotos): album options; start opens EasyPhotosActivity for a result.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;
    private boolean gif;
    private String type = "image";
    private int videoMaxSecond;

    public AlbumBuilder(Activity activity) { this.activity = activity; }

    /**
     * This stub ignores the authority, the puzzle and clean menu flags and the preselected photos
     * passed to these setters; EasyPhotos applies them.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) { return this; }
    public AlbumBuilder setCount(int count) { this.count = count; return this; }
    public AlbumBuilder setPuzzleMenu(boolean b) { return this; }
    public AlbumBuilder setCleanMenu(boolean b) { return this; }
    public AlbumBuilder setGif(boolean b) { gif = b; return this; }
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) { return this; }
    public AlbumBuilder filter(String type) { this.type = type; return this; }
    public AlbumBuilder setVideoMaxSecond(int seconds) { videoMaxSecond = seconds; return this; }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra("count", count).putExtra("gif", gif)
                .putExtra("type", type).putExtra("videoMaxSecond", videoMaxSecond), requestCode);
    }
}
