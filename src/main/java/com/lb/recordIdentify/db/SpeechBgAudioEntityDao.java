/*
 * Maps SpeechBgAudioEntity objects to rows of a four-column table. createTable and dropTable
 * manage the table, bindValues writes an entity into a statement's parameters for insert or
 * update, and readKey and the readEntity pair turn cursor columns back into objects. The id is a
 * primitive long, so every entity counts as keyed: it is always bound, written back after an
 * insert, and hasKey is not supported. The boolean downLoad is stored as the integer 1 or 0.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

/**
 * DAO for table "SPEECH_BG_AUDIO_ENTITY", written as greenDAO 3.3.0's generator writes it.
 */
public class SpeechBgAudioEntityDao extends AbstractDao<SpeechBgAudioEntity, Long> {

    public static final String TABLENAME = "SPEECH_BG_AUDIO_ENTITY";

    /**
     * Properties of entity SpeechBgAudioEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals follow cursor column order after the offset; the statement parameter
         * for the same field is the ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property File_name = new Property(1, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_path = new Property(2, String.class, "file_path", false, "FILE_PATH");
        public final static Property DownLoad = new Property(3, boolean.class, "downLoad", false, "DOWN_LOAD");
    }


    public SpeechBgAudioEntityDao(DaoConfig config) {
        super(config);
    }

    public SpeechBgAudioEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_BG_AUDIO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL , " + // 0: id
                "\"FILE_NAME\" TEXT, " + // 1: file_name
                "\"FILE_PATH\" TEXT, " + // 2: file_path
                "\"DOWN_LOAD\" INTEGER NOT NULL " + // 3: downLoad
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_BG_AUDIO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechBgAudioEntity entity) {
        // Clearing first matters because null strings are skipped rather than bound. Without it a
        // reused statement would keep the previous entity's value in that slot; a cleared slot is
        // written as NULL.
        stmt.clearBindings();
        // Always bound, so the row key is whatever id the entity holds rather than one chosen by
        // SQLite.
        stmt.bindLong(1, entity.getId());
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(2, file_name);
        }
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(3, file_path);
        }
        // True becomes 1 and false becomes 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(4, entity.getDownLoad() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechBgAudioEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(2, file_name);
        }
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(3, file_path);
        }
        stmt.bindLong(4, entity.getDownLoad() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key comes from
        // offset and the other fields from offset+1 to offset+3.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SpeechBgAudioEntity readEntity(Cursor cursor, int offset) {
        // Column 3 is read as a short and tested for non-zero, so any non-zero stored value, such
        // as 1 or 2, comes back true.
        SpeechBgAudioEntity entity = new SpeechBgAudioEntity( //
            cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getShort(offset + 3) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SpeechBgAudioEntity entity, int offset) {
        // Refreshes an existing object in place, field by field, with the same column order and
        // null handling as the constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setFile_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownLoad(cursor.getShort(offset + 3) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(SpeechBgAudioEntity entity, long rowId) {
        // Copies SQLite's rowid into the entity after an insert so the object matches its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SpeechBgAudioEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpeechBgAudioEntity entity) {
        // Throws on every call; a primitive id has no unset state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
