/*
 * Manages the music list for a live room. It scans device audio through MediaStore, filters and
 * searches the results, keeps a chosen list in SharedPreferences as JSON, and formats durations.
 * getMusicList is the source for getLocalMusic and getSearchMusic. saveSelectMusicList and
 * getSelectMusicList save and load a selection under one key, and the add and delete helpers edit
 * a caller's list in place.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomLiveMusicManager {

    private static RoomLiveMusicManager sInstance = null;
    /**
     * The SPUtils key under which the selected list is stored as JSON. Saving and loading must use
     * the same key.
     */
    private final String MUSIC_KEY = "music_key";

    private RoomLiveMusicManager (){
    }

    public static RoomLiveMusicManager getInstance() {
        if (sInstance == null) {
            synchronized (RoomLiveMusicManager.class) {
                if (sInstance == null) {
                    sInstance = new RoomLiveMusicManager();
                }
            }
        }
        return sInstance;
    }




    /**
     *  获取音乐列表
     * */

    public List<MusicEntity> getMusicList() {

        //1.拿到内容解析器
        ContentResolver resolver = Utils.getApp().getContentResolver();
        //2.扫描音频文件
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);

        // Stays empty when the query returns null or no rows, so callers get a list, never null.
        List<MusicEntity> queryData = new ArrayList<>();
        try {
        if (cursor !=null && cursor.moveToFirst()){
            //3.遍历cursor
            for (int i = 0; i < cursor.getCount(); i++) {
                MusicEntity music = new MusicEntity();
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));//音乐id
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));//音乐标题
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));//艺术家
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));//时长
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));  //文件大小
                String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));  //文件路径
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)); //专辑
                long album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)); //专辑ID
                int isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));//是否为音乐
                // Keeps only rows flagged as music that are longer than 8000 ms. For example, a
                // 5-second ringtone or a recording not flagged as music is skipped.
                if (isMusic != 0 && duration > 8000) {     //只把音乐添加到集合当中
                    music.setId(id);
                    music.setTitle(title);
                    music.setArtist(artist);
                    music.setDuration(duration);
                    music.setSize(size);
                    music.setUrl(url);
                    music.setAlbum(album);
                    music.setAlbum_id(album_id);
                    queryData.add(music);
                }
                cursor.moveToNext();
            }
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryData;
    }


    /**
     * 保存上次选择的音乐
     * @param musicList //保存选择的音乐列表
     */
    public void saveSelectMusicList(List<MusicEntity> musicList) {
        Gson gson = new Gson();
        // The whole list becomes one JSON string, which replaces any selection saved before.
        String str = gson.toJson(musicList);
        SPUtils.getInstance().put(MUSIC_KEY, str);
    }


    /**
     * 获取上一次选中的歌曲
     */
    public List<MusicEntity> getSelectMusicList() {
        String json = SPUtils.getInstance().getString(MUSIC_KEY);
        if (!TextUtils.isEmpty(json)){
            Gson gson = new Gson();
            Type type = new TypeToken<List<MusicEntity>>() {}.getType();
            List<MusicEntity> reportEntities = gson.fromJson(json, type);
            return reportEntities;
        }else {
            // Collections.emptyList is immutable, so callers must copy it before adding items.
            return Collections.emptyList();
        }
    }


    /**
     *  获取本地音乐
     * */


    public List<MusicEntity> getLocalMusic(){
        return getMusicList();
    }

    /**
     *  搜索歌曲
     * */
    public List<MusicEntity>  getSearchMusic(String key){

        // Rescans MediaStore on every search instead of reusing an earlier result.
        List<MusicEntity> localMusic = getLocalMusic();
        List<MusicEntity> searchList = new ArrayList<>();
        MusicEntity musicInfo = null;
        for (int i = 0; i < localMusic.size(); i++) {
            musicInfo = localMusic.get(i);
            // && binds tighter than ||, so a song is kept when its title contains the key and it
            // is not selected, or when its artist contains the key, whatever its selection.
            if (musicInfo.getTitle().contains(key) && !musicInfo.isSelect() || musicInfo.getArtist().contains(key)) {
                searchList.add(musicInfo);
            }
        }

        return  searchList;
    }
    /**
     * 增加歌曲列表
     * @param currentList 当前列表
     * @param list 需要添加的列表
     */
    public List<MusicEntity> getAddMusicList(List<MusicEntity> currentList, List<MusicEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            MusicEntity music = list.get(i);
            // Changes and returns currentList itself. contains judges duplicates by
            // MusicEntity.equals, so an entry already present is not added twice.
            if (!currentList.contains(music)) {
                currentList.add(music);
            }
        }

        return currentList;
    }
    /**
     * 删除歌曲列表
     * @param currentList 当前列表
     * @param list 需要删除的列表
     */
    public List<MusicEntity> getDeleteMusicList(List<MusicEntity> currentList, List<MusicEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            MusicEntity music = list.get(i);
            if (currentList.contains(music)) {
                // remove(Object) drops only the first equal entry, so a song present twice keeps
                // one copy.
                currentList.remove(music);
            }
        }

        return  currentList;
    }

    /**
     * 解析音乐指定时间格式文本
     */
    public String timeParse(long time) {
        // Both parts come from the duration rounded to whole seconds. For example, 65400 ms rounds
        // to 65 s, which gives 1 minute and 5 seconds. Seconds under 10 get a leading zero, so the
        // result is 1分05秒.
        long minute = Math.round(time / 1000.0D) / 60L;
        long second = Math.round(time / 1000.0D) % 60L;
        String minuteValue = minute + "分";
        String secondValue;
        if (second < 10L) {
            secondValue = minuteValue + "0";
        } else {
            secondValue = minuteValue;
        }

        return secondValue + second + "秒";
    }
}
