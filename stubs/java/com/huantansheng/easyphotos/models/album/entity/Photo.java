// Stand-in for com.huantansheng.easyphotos (EasyPhotos): a picked media item.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only name, uri, path, type and size; the EasyPhotos class also carries width, height and
 * duration.
 */
public class Photo implements Parcelable {
    public String name, path, type;
    public Uri uri;
    public long size;

    public Photo(String name, Uri uri, String path, String type, long size) {
        this.name = name; this.uri = uri; this.path = path; this.type = type; this.size = size;
    }

    @Override public String toString() { return "Photo{name='" + name + "', uri=" + uri + ", path='" + path + "', type='" + type + "', size=" + size + "}"; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeString(name); d.writeParcelable(uri, flags); d.writeString(path); d.writeString(type); d.writeLong(size);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override public Photo createFromParcel(Parcel s) {
            return new Photo(s.readString(), s.readParcelable(Uri.class.getClassLoader()), s.readString(), s.readString(), s.readLong());
        }
        @Override public Photo[] newArray(int n) { return new Photo[n]; }
    };
}
