// Stand-in for com.huantansheng.easyphotos (EasyPhotos): album screen replaced by the system content picker; returns the picks as Photo list.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    private int count;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra("count", 1);
        if (savedInstanceState == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType(getIntent().getStringExtra("type") + "/*").putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("videoMaxSecond", 0))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1), 1);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // The system picker cannot cap the selection, so picks beyond count are dropped here,
            // whereas the EasyPhotos album stops the user at count.
            if (clip != null) for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) photos.add(toPhoto(clip.getItemAt(i).getUri()));
            else if (data.getData() != null) photos.add(toPhoto(data.getData()));
        }
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    private Photo toPhoto(Uri uri) {
        String path = uri.getPath(), type = getContentResolver().getType(uri);
        long size = 0;
        try (Cursor c = getContentResolver().query(uri, new String[]{"_data", "_size"}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                if (c.getString(0) != null) path = c.getString(0);
                size = c.getLong(1);
            }
        } catch (RuntimeException ignored) {}
        return new Photo(uri.getLastPathSegment(), uri, path, type, size);
    }
}
