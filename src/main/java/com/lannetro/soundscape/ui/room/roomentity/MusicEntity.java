/*
 * Describes one track for both greenDAO storage and Android Parcel transfer: identity and file
 * data such as id, album_id, url, size and duration, display text, and state values such as
 * isSelect, isPlayStatus, uploadProgress and uploadState. The full constructor, the Parcel
 * constructor and writeToParcel handle the same 19 fields in the same order, and that order is the
 * parcel format. Several boolean fields have two accessor names for one field, so a change made
 * through one name shows through the other.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * greenDAO builds the table columns from these fields, so adding, renaming or retyping a field
 * changes the stored schema as well as the parcel layout.
 */
@Entity
public class MusicEntity implements Parcelable {

    /**
     * Primary key; as a primitive long it can never be null, so an instance built with the
     * no-argument constructor carries id 0 unless set.
     */
    @Id
    private long id;
    private long album_id;
    private String title;
    private String artist;
    private long size;
    /**
     * greenDAO puts a unique index on url, so a plain insert of a second row with an already
     * stored url fails with a constraint error instead of adding a duplicate.
     */
    @Unique
    private String url;
    private int isMusic;
    private long duration;
    private String album;
    private boolean isSelect;
    private boolean isPlayStatus;
    private int musicType;
    private boolean isOnlineMusic;
    private String uploadNickName;
    private String sizeStr;
    private int uploadProgress;
    private int uploadState;
    private long addTime;
    private boolean isAddMyList;

    /**
     * Sets all 19 fields by position; the Parcel constructor relies on this parameter order, so
     * reordering parameters here without changing both parcel methods would load values into the
     * wrong fields.
     */
    public MusicEntity(long id, long album_id, String title, String artist, long size, String url, int isMusic, long duration, String album, boolean isSelect, boolean isPlayStatus, int musicType, boolean isOnlineMusic, String uploadNickName, String sizeStr, int uploadProgress, int uploadState, long addTime, boolean isAddMyList) {
        this.id = id;
        this.album_id = album_id;
        this.title = title;
        this.artist = artist;
        this.size = size;
        this.url = url;
        this.isMusic = isMusic;
        this.duration = duration;
        this.album = album;
        this.isSelect = isSelect;
        this.isPlayStatus = isPlayStatus;
        this.musicType = musicType;
        this.isOnlineMusic = isOnlineMusic;
        this.uploadNickName = uploadNickName;
        this.sizeStr = sizeStr;
        this.uploadProgress = uploadProgress;
        this.uploadState = uploadState;
        this.addTime = addTime;
        this.isAddMyList = isAddMyList;
    }

    /**
     * Leaves every field at its default value of 0, false or null.
     */
    public MusicEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; Java evaluates the arguments
     * left to right, so the first readLong becomes id and the second becomes album_id. Booleans
     * come back as readByte() != 0, so the byte 1 written for true maps back to true and 0 to
     * false.
     */
    protected MusicEntity(Parcel in) {
        this(in.readLong(), in.readLong(), in.readString(), in.readString(), in.readLong(), in.readString(), in.readInt(), in.readLong(),
                in.readString(), in.readByte() != 0, in.readByte() != 0, in.readInt(), in.readByte() != 0, in.readString(), in.readString(),
                in.readInt(), in.readInt(), in.readLong(), in.readByte() != 0);
    }

    /**
     * Each boolean is written as a byte, 1 or 0, to match the readByte() != 0 checks on the
     * reading side; a null string such as title is written by writeString and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(album_id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeLong(size);
        dest.writeString(url);
        dest.writeInt(isMusic);
        dest.writeLong(duration);
        dest.writeString(album);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isPlayStatus ? 1 : 0));
        dest.writeInt(musicType);
        dest.writeByte((byte) (isOnlineMusic ? 1 : 0));
        dest.writeString(uploadNickName);
        dest.writeString(sizeStr);
        dest.writeInt(uploadProgress);
        dest.writeInt(uploadState);
        dest.writeLong(addTime);
        dest.writeByte((byte) (isAddMyList ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray only
     * allocates a null-filled array of the given size.
     */
    public static final Creator<MusicEntity> CREATOR = new Creator<MusicEntity>() {
        @Override
        public MusicEntity createFromParcel(Parcel in) {
            return new MusicEntity(in);
        }

        @Override
        public MusicEntity[] newArray(int size) {
            return new MusicEntity[size];
        }
    };

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAlbum_id() {
        return this.album_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return this.artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsMusic() {
        return this.isMusic;
    }

    public void setIsMusic(int isMusic) {
        this.isMusic = isMusic;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getAlbum() {
        return this.album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * getIsSelect and isSelect return the same field, so either name gives the same answer.
     */
    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getIsPlayStatus() {
        return this.isPlayStatus;
    }

    public void setIsPlayStatus(boolean isPlayStatus) {
        this.isPlayStatus = isPlayStatus;
    }

    public int getMusicType() {
        return this.musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public boolean getIsOnlineMusic() {
        return this.isOnlineMusic;
    }

    public void setIsOnlineMusic(boolean isOnlineMusic) {
        this.isOnlineMusic = isOnlineMusic;
    }

    public String getUploadNickName() {
        return this.uploadNickName;
    }

    public void setUploadNickName(String uploadNickName) {
        this.uploadNickName = uploadNickName;
    }

    public String getSizeStr() {
        return this.sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public int getUploadProgress() {
        return this.uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getUploadState() {
        return this.uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public long getAddTime() {
        return this.addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean getIsAddMyList() {
        return this.isAddMyList;
    }

    public void setIsAddMyList(boolean isAddMyList) {
        this.isAddMyList = isAddMyList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isOnlineMusic() {
        return isOnlineMusic;
    }

    public boolean isAddMyList() {
        return isAddMyList;
    }

    /**
     * setOnlineMusic and setIsOnlineMusic write the same field, as do setPlayStatus and
     * setIsPlayStatus, so the last call to either name wins.
     */
    public void setOnlineMusic(boolean isOnlineMusic) {
        this.isOnlineMusic = isOnlineMusic;
    }

    public void setPlayStatus(boolean playStatus) {
        this.isPlayStatus = playStatus;
    }
}
