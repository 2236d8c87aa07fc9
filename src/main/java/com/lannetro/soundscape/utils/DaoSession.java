/*
 * Holds a greenDAO session over one database that builds and registers a single DAO for
 * MusicEntity rows, and hands it out through a getter.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig musicEntityDaoConfig;

    private final MusicEntityDao musicEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config taken from the shared map is cloned so that this session's identity scope is
        // kept apart from the shared entry.
        musicEntityDaoConfig = daoConfigMap.get(MusicEntityDao.class).clone();
        // The scope type decides whether loaded MusicEntity objects are cached by key within this
        // session.
        musicEntityDaoConfig.initIdentityScope(type);

        musicEntityDao = new MusicEntityDao(musicEntityDaoConfig, this);

        registerDao(MusicEntity.class, musicEntityDao);
    }

    public void clear() {
        // Drops the cached entity instances only; rows in the database are untouched.
        musicEntityDaoConfig.clearIdentityScope();
    }

    public MusicEntityDao getMusicEntityDao() {
        return musicEntityDao;
    }

}
