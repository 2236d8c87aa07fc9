/*
 * Keeps one process-wide DAO session over the local "fanqie_music.db" database and offers insert,
 * delete and query operations on music entries, matching rows by URL. The constructor opens the
 * writable database once, builds a master and a session from it and caches the music DAO. Every
 * write and query method goes through that cached DAO, and callers reach the shared instance only
 * through getInstance.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;

import java.util.List;

public class RoomLiveMusicDBManager {

    private final Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private final DaoSession mDaoSession;
    private final DaoMaster mDaoMaster;
    private final MusicEntityDao musicDao;
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile RoomLiveMusicDBManager sInstance;

    /** 通过单例模式拿到实例 */
    public static RoomLiveMusicDBManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RoomLiveMusicDBManager.class) {
                if (sInstance == null) {
                    // Only the first caller's application context is kept; context arguments on
                    // later calls are ignored.
                    sInstance = new RoomLiveMusicDBManager(context);
                }
            }
        }
        return sInstance;
    }

    private RoomLiveMusicDBManager(Context context) {
        this.context = context.getApplicationContext();
        // getWritableDatabase creates mHelper on first use, so it has to run before the session
        // and DAO below can be built.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        musicDao = mDaoSession.getMusicEntityDao();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "fanqie_music.db", null);
        }
        return mHelper.getWritableDatabase();
    }

    /** 插入或替换一条数据 **/
    public void replaceOrInsertMusic(MusicEntity user) {
        musicDao.insertOrReplace(user);
    }

    /** 根据url删除对应的歌曲 **/
    public void deleteFromMyMusicList(MusicEntity user) {
        // Removes every row whose Url equals the entity's URL, not only the row with this entity's
        // key, and leaves any entities the session has already loaded attached.
        musicDao.queryBuilder()
                .where(MusicEntityDao.Properties.Url.eq(user.getUrl())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /** 根据映射到数据库中的列来查询 **/
    public List<MusicEntity> searchMusic(String url) {
        // Returns every row with this exact URL; the list is empty when nothing matches.
        List<MusicEntity> users = musicDao.queryBuilder()
                .where(MusicEntityDao.Properties.Url.eq(url)).list();
        return users;
    }

    /** 查询我的歌曲列表 **/
    public List<MusicEntity> getMyMusicList() {
        // Returns only rows flagged as added to the user's list, newest AddTime first.
        return musicDao.queryBuilder()
                .where(MusicEntityDao.Properties.IsAddMyList.eq(true))
                .orderDesc(MusicEntityDao.Properties.AddTime)
                .list();
    }
}
