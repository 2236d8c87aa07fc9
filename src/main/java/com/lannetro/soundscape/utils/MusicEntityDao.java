/*
 * Maps MusicEntity objects to rows of the MUSIC_ENTITY SQLite table on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues methods write an
 * entity's 19 fields into statement parameters 1 to 19, and the two readEntity methods read them
 * back from cursor columns offset+0 to offset+18 in the same order. The Properties ordinals, the
 * CREATE TABLE column list, the binders and the readers must stay in step, because moving one
 * column in only one place shifts every later field. The row id serves as the key: it is bound
 * like any other column on insert and copied back into the entity afterwards.
 */
package com.lannetro.soundscape.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC_ENTITY".
*/
public class MusicEntityDao extends AbstractDao<MusicEntity, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "MUSIC_ENTITY";

    /**
     * Properties of entity MusicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal, which equals the cursor
         * offset used in readEntity and is one less than the bind index used in bindValues; for
         * example Title is ordinal 2, offset+2 and parameter 3. Id is the only property flagged as
         * primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Album_id = new Property(1, long.class, "album_id", false, "ALBUM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(3, String.class, "artist", false, "ARTIST");
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property IsMusic = new Property(6, int.class, "isMusic", false, "IS_MUSIC");
        public final static Property Duration = new Property(7, long.class, "duration", false, "DURATION");
        public final static Property Album = new Property(8, String.class, "album", false, "ALBUM");
        /**
         * Boolean properties such as this one are stored as INTEGER columns holding 1 or 0,
         * written with 1L/0L and read back with != 0.
         */
        public final static Property IsSelect = new Property(9, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsPlayStatus = new Property(10, boolean.class, "isPlayStatus", false, "IS_PLAY_STATUS");
        public final static Property MusicType = new Property(11, int.class, "musicType", false, "MUSIC_TYPE");
        public final static Property IsOnlineMusic = new Property(12, boolean.class, "isOnlineMusic", false, "IS_ONLINE_MUSIC");
        public final static Property UploadNickName = new Property(13, String.class, "uploadNickName", false, "UPLOAD_NICK_NAME");
        public final static Property SizeStr = new Property(14, String.class, "sizeStr", false, "SIZE_STR");
        public final static Property UploadProgress = new Property(15, int.class, "uploadProgress", false, "UPLOAD_PROGRESS");
        public final static Property UploadState = new Property(16, int.class, "uploadState", false, "UPLOAD_STATE");
        public final static Property AddTime = new Property(17, long.class, "addTime", false, "ADD_TIME");
        public final static Property IsAddMyList = new Property(18, boolean.class, "isAddMyList", false, "IS_ADD_MY_LIST");
    }


    public MusicEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the DaoSession to the base class.
     */
    public MusicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for both the table and its URL index, so with ifNotExists true
        // the whole call can run again on a database that already has the schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the TEXT columns (title, artist, url, album, uploadNickName, sizeStr) accept NULL;
        // every numeric and boolean column is NOT NULL because the matching entity fields are
        // primitives. The unique index built after the table makes a second row with the same
        // non-null URL fail to insert, while SQLite still allows several rows whose URL is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 1: album_id
                "\"TITLE\" TEXT," + // 2: title
                "\"ARTIST\" TEXT," + // 3: artist
                "\"SIZE\" INTEGER NOT NULL ," + // 4: size
                "\"URL\" TEXT," + // 5: url
                "\"IS_MUSIC\" INTEGER NOT NULL ," + // 6: isMusic
                "\"DURATION\" INTEGER NOT NULL ," + // 7: duration
                "\"ALBUM\" TEXT," + // 8: album
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 9: isSelect
                "\"IS_PLAY_STATUS\" INTEGER NOT NULL ," + // 10: isPlayStatus
                "\"MUSIC_TYPE\" INTEGER NOT NULL ," + // 11: musicType
                "\"IS_ONLINE_MUSIC\" INTEGER NOT NULL ," + // 12: isOnlineMusic
                "\"UPLOAD_NICK_NAME\" TEXT," + // 13: uploadNickName
                "\"SIZE_STR\" TEXT," + // 14: sizeStr
                "\"UPLOAD_PROGRESS\" INTEGER NOT NULL ," + // 15: uploadProgress
                "\"UPLOAD_STATE\" INTEGER NOT NULL ," + // 16: uploadState
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 17: addTime
                "\"IS_ADD_MY_LIST\" INTEGER NOT NULL );"); // 18: isAddMyList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MUSIC_ENTITY_URL ON \"MUSIC_ENTITY\"" +
                " (\"URL\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicEntity entity) {
        // Insert statements are reused between entities, and a null string field skips its bind
        // call. Clearing first resets every parameter to NULL, so a skipped field cannot keep the
        // previous entity's value.
        stmt.clearBindings();
        // The id is a primitive long and is always bound, so every insert writes the entity's own
        // id into _id instead of leaving the column for SQLite to fill.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAlbum_id());
 
        String title = entity.getTitle();
        // A null title leaves parameter 3 as the NULL set by clearBindings, which the TEXT column
        // accepts.
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(4, artist);
        }
        stmt.bindLong(5, entity.getSize());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getIsMusic());
        stmt.bindLong(8, entity.getDuration());
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(9, album);
        }
        // Booleans are stored as 1 for true and 0 for false, matching the != 0 test in readEntity.
        stmt.bindLong(10, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsPlayStatus() ? 1L: 0L);
        stmt.bindLong(12, entity.getMusicType());
        stmt.bindLong(13, entity.getIsOnlineMusic() ? 1L: 0L);
 
        String uploadNickName = entity.getUploadNickName();
        if (uploadNickName != null) {
            stmt.bindString(14, uploadNickName);
        }
 
        String sizeStr = entity.getSizeStr();
        if (sizeStr != null) {
            stmt.bindString(15, sizeStr);
        }
        stmt.bindLong(16, entity.getUploadProgress());
        stmt.bindLong(17, entity.getUploadState());
        stmt.bindLong(18, entity.getAddTime());
        stmt.bindLong(19, entity.getIsAddMyList() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicEntity entity) {
        // Mirrors the DatabaseStatement overload bind for bind, so any change to a column's
        // position or type has to be made in both methods.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAlbum_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(4, artist);
        }
        stmt.bindLong(5, entity.getSize());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getIsMusic());
        stmt.bindLong(8, entity.getDuration());
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(9, album);
        }
        stmt.bindLong(10, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsPlayStatus() ? 1L: 0L);
        stmt.bindLong(12, entity.getMusicType());
        stmt.bindLong(13, entity.getIsOnlineMusic() ? 1L: 0L);
 
        String uploadNickName = entity.getUploadNickName();
        if (uploadNickName != null) {
            stmt.bindString(14, uploadNickName);
        }
 
        String sizeStr = entity.getSizeStr();
        if (sizeStr != null) {
            stmt.bindString(15, sizeStr);
        }
        stmt.bindLong(16, entity.getUploadProgress());
        stmt.bindLong(17, entity.getUploadState());
        stmt.bindLong(18, entity.getAddTime());
        stmt.bindLong(19, entity.getIsAddMyList() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id value in the first entity column, at the given offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MusicEntity readEntity(Cursor cursor, int offset) {
        // The offset lets one row hold the entity's columns starting at any position; for example,
        // with offset 3 the title is read from column 5. Text columns are checked with isNull so
        // that SQL NULL becomes Java null. Numeric columns are read directly because the schema
        // declares them NOT NULL. The arguments follow the MusicEntity constructor's parameter
        // order.
        MusicEntity entity = new MusicEntity( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // artist
            cursor.getLong(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.getInt(offset + 6), // isMusic
            cursor.getLong(offset + 7), // duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // album
            cursor.getShort(offset + 9) != 0, // isSelect
            cursor.getShort(offset + 10) != 0, // isPlayStatus
            cursor.getInt(offset + 11), // musicType
            cursor.getShort(offset + 12) != 0, // isOnlineMusic
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // uploadNickName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sizeStr
            cursor.getInt(offset + 15), // uploadProgress
            cursor.getInt(offset + 16), // uploadState
            cursor.getLong(offset + 17), // addTime
            cursor.getShort(offset + 18) != 0 // isAddMyList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicEntity entity, int offset) {
        // Refreshes an existing object in place from the same columns and with the same null
        // handling as the constructing readEntity, so both readers must change together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAlbum_id(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtist(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsMusic(cursor.getInt(offset + 6));
        entity.setDuration(cursor.getLong(offset + 7));
        entity.setAlbum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSelect(cursor.getShort(offset + 9) != 0);
        entity.setIsPlayStatus(cursor.getShort(offset + 10) != 0);
        entity.setMusicType(cursor.getInt(offset + 11));
        entity.setIsOnlineMusic(cursor.getShort(offset + 12) != 0);
        entity.setUploadNickName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSizeStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUploadProgress(cursor.getInt(offset + 15));
        entity.setUploadState(cursor.getInt(offset + 16));
        entity.setAddTime(cursor.getLong(offset + 17));
        entity.setIsAddMyList(cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MusicEntity entity, long rowId) {
        // Copies the row id that SQLite returned into the entity; because _id is an INTEGER
        // PRIMARY KEY, that row id is the _id value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MusicEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MusicEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to issue UPDATE statements for entities of this
        // type.
        return true;
    }
    
}
