// Stand-in for com.huantansheng.easyphotos (EasyPhotos): entry point; results come back in the Intent extra RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
