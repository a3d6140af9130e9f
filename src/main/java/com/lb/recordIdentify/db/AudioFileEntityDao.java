/*
 * Maps AudioFileEntity objects to rows of one SQLite table for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, and bindValues writes an entity into an insert or update
 * statement. readEntity and readKey rebuild objects from a cursor, and updateKeyAfterInsert copies
 * the new row id back. Property ordinals, CREATE TABLE column order, binding indexes and cursor
 * offsets all follow the same 0..10 order, so adding or moving a column means changing every one
 * of them together.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

/**
 * DAO for table "AUDIO_FILE_ENTITY", written as greenDAO 3.3.0's generator writes it.
 */
public class AudioFileEntityDao extends AbstractDao<AudioFileEntity, Long> {

    public static final String TABLENAME = "AUDIO_FILE_ENTITY";

    /**
     * Properties of entity AudioFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes _id the key greenDAO uses to load, update
         * and delete by id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsImport = new Property(4, boolean.class, "isImport", false, "IS_IMPORT");
        public final static Property AudioFileType = new Property(5, int.class, "audioFileType", false, "AUDIO_FILE_TYPE");
        public final static Property RecogTx = new Property(6, String.class, "recogTx", false, "RECOG_TX");
        public final static Property TempPcmPath = new Property(7, String.class, "tempPcmPath", false, "TEMP_PCM_PATH");
        public final static Property FileSize = new Property(8, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Duration = new Property(9, long.class, "duration", false, "DURATION");
        public final static Property ParentPath = new Property(10, String.class, "parentPath", false, "PARENT_PATH");
    }


    public AudioFileEntityDao(DaoConfig config) {
        super(config);
    }

    public AudioFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run against a database that already has the
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL; the object-typed ones, id and the
        // strings, may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY , " + // 0: id
                "\"FILE_PATH\" TEXT, " + // 1: filePath
                "\"USER_ID\" TEXT, " + // 2: userId
                "\"CREATE_TIME\" INTEGER NOT NULL, " + // 3: createTime
                "\"IS_IMPORT\" INTEGER NOT NULL, " + // 4: isImport
                "\"AUDIO_FILE_TYPE\" INTEGER NOT NULL, " + // 5: audioFileType
                "\"RECOG_TX\" TEXT, " + // 6: recogTx
                "\"TEMP_PCM_PATH\" TEXT, " + // 7: tempPcmPath
                "\"FILE_SIZE\" INTEGER NOT NULL, " + // 8: fileSize
                "\"DURATION\" INTEGER NOT NULL, " + // 9: duration
                "\"PARENT_PATH\" TEXT " + // 10: parentPath
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioFileEntity entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's value wherever this entity has null and nothing is bound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Binding indexes are 1-based, one above the property ordinal; a null id leaves column
            // 1 NULL so SQLite chooses the row id.
            stmt.bindLong(1, id);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getCreateTime());
        // The boolean is stored as 1 or 0.
        stmt.bindLong(5, entity.getIsImport() ? 1L: 0L);
        stmt.bindLong(6, entity.getAudioFileType());
        String recogTx = entity.getRecogTx();
        if (recogTx != null) {
            stmt.bindString(7, recogTx);
        }
        String tempPcmPath = entity.getTempPcmPath();
        if (tempPcmPath != null) {
            stmt.bindString(8, tempPcmPath);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDuration());
        String parentPath = entity.getParentPath();
        if (parentPath != null) {
            stmt.bindString(11, parentPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioFileEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getIsImport() ? 1L: 0L);
        stmt.bindLong(6, entity.getAudioFileType());
        String recogTx = entity.getRecogTx();
        if (recogTx != null) {
            stmt.bindString(7, recogTx);
        }
        String tempPcmPath = entity.getTempPcmPath();
        if (tempPcmPath != null) {
            stmt.bindString(8, tempPcmPath);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDuration());
        String parentPath = entity.getParentPath();
        if (parentPath != null) {
            stmt.bindString(11, parentPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code can read
        // rows whose columns are preceded by others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AudioFileEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; primitive columns are read without a null check
        // because the table declares them NOT NULL.
        AudioFileEntity entity = new AudioFileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getLong(offset + 3),
            cursor.getShort(offset + 4) != 0,
            cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getLong(offset + 8),
            cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AudioFileEntity entity, int offset) {
        // Fills an existing object in place, overwriting every mapped field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        // Any nonzero stored value reads back as true, which matches the 1 or 0 written by
        // bindValues.
        entity.setIsImport(cursor.getShort(offset + 4) != 0);
        entity.setAudioFileType(cursor.getInt(offset + 5));
        entity.setRecogTx(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTempPcmPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileSize(cursor.getLong(offset + 8));
        entity.setDuration(cursor.getLong(offset + 9));
        entity.setParentPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(AudioFileEntity entity, long rowId) {
        // After an insert with a null id where SQLite assigns, say, row 7, the entity's id becomes
        // 7 so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AudioFileEntity entity) {
        // Returns null for a null entity; hasKey below has no such check and needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioFileEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on these entities.
        return true;
    }

}
