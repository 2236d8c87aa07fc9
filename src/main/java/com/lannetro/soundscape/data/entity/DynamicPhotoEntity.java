/*
 * Carries one photo's stored name, thumbnail and large-image URLs and its pixel width and height,
 * and can travel through an Android Parcel, e.g. in an Intent extra.
 */
package com.lannetro.soundscape.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DynamicPhotoEntity extends BaseEntity implements Parcelable {

    /**
     * photoname : 201712/201712231027595430.jpg
     * photo_width : 860
     * photo_height : 860
     */

    private String photoname;
    private String photothumburl;
    private int photo_width;
    private int photo_height;
    private String photobigurl;

    public DynamicPhotoEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, thumb URL, width,
     * height, big URL. A new field must go at the same position in both methods, or later values
     * are read into the wrong fields.
     */
    protected DynamicPhotoEntity(Parcel in) {
        photoname = in.readString();
        photothumburl = in.readString();
        photo_width = in.readInt();
        photo_height = in.readInt();
        photobigurl = in.readString();
    }

    /**
     * Only the five fields declared here are written; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoname);
        dest.writeString(photothumburl);
        dest.writeInt(photo_width);
        dest.writeInt(photo_height);
        dest.writeString(photobigurl);
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<DynamicPhotoEntity> CREATOR = new Creator<DynamicPhotoEntity>() {
        @Override
        public DynamicPhotoEntity createFromParcel(Parcel in) {
            return new DynamicPhotoEntity(in);
        }

        @Override
        public DynamicPhotoEntity[] newArray(int size) {
            return new DynamicPhotoEntity[size];
        }
    };

    public String getPhotoname() {
        return photoname;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }

    public String getPhotothumburl() {
        return photothumburl;
    }

    public void setPhotothumburl(String photothumburl) {
        this.photothumburl = photothumburl;
    }

    public int getPhoto_width() {
        return photo_width;
    }

    public void setPhoto_width(int photo_width) {
        this.photo_width = photo_width;
    }

    public int getPhoto_height() {
        return photo_height;
    }

    public void setPhoto_height(int photo_height) {
        this.photo_height = photo_height;
    }

    public String getPhotobigurl() {
        return photobigurl;
    }

    public void setPhotobigurl(String photobigurl) {
        this.photobigurl = photobigurl;
    }
}
