/*
 * Keeps one process-wide greenDAO session over a local SQLite database of music entries and
 * provides the queries the music screens use. The constructor opens the writable database once and
 * caches the MusicEntity DAO, so every caller shares the same connection. Entries saved with
 * isAddMyList true make up the user's list, ordered newest add time first. Search and delete match
 * on url rather than on the entity id.
 */
package com.lannetro.soundscape.ui.room.music;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.utils.DaoMaster;
import com.lannetro.soundscape.utils.DaoSession;
import com.lannetro.soundscape.utils.MusicEntityDao;

import java.util.List;

public class RoomLiveMusicDBManager {
    private final Context context;
    private final DaoMaster mDaoMaster;
    private final DaoSession mDaoSession;
    /**
     * Created lazily by getWritableDatabase; it sets the database file name.
     */
    private DaoMaster.DevOpenHelper mHelper;
    private final MusicEntityDao musicDao;

    private static volatile RoomLiveMusicDBManager sInstance;

    /**
     * Double-checked locking. volatile ensures other threads see a fully built instance. Only the
     * first caller's application context is ever kept.
     */
    public static RoomLiveMusicDBManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RoomLiveMusicDBManager.class) {
                if (sInstance == null) {
                    sInstance = new RoomLiveMusicDBManager(context);
                }
            }
        }
        return sInstance;
    }

    private RoomLiveMusicDBManager(Context context) {
        this.context = context.getApplicationContext();
        // Opening the writable database runs DevOpenHelper's create or upgrade step on the calling
        // thread, so the first getInstance call can block.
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

    /**
     * 保存到我的音乐列表或更新（是否收藏集成在了这个对象里）
     */
    public void replaceOrInsertMusic(MusicEntity musicEntity) {
        // Inserts a new row or overwrites the row with the same primary key, so toggling
        // isAddMyList on the same key updates that single row.
        musicDao.insertOrReplace(musicEntity);
    }

    public void deleteFromMyMusicList(MusicEntity musicEntity) {
        // Deletes every row with this url, whatever its id or isAddMyList value. Entities already
        // loaded in the session stay attached with their cached state.
        musicDao.queryBuilder().where(MusicEntityDao.Properties.Url.eq(musicEntity.getUrl())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 按url查找本地数据库内的所有匹配记录
     */
    public List<MusicEntity> searchMusic(String url) {
        // Several rows can come back, because url is not the key.
        return musicDao.queryBuilder().where(MusicEntityDao.Properties.Url.eq(url)).list();
    }

    public List<MusicEntity> getMyMusicList() {
        // Only saved entries are returned, with the most recently added first.
        return musicDao.queryBuilder().where(MusicEntityDao.Properties.IsAddMyList.eq(true)).orderDesc(MusicEntityDao.Properties.AddTime).list();
    }
}
