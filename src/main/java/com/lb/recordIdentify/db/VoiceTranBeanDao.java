/*
 * Maps VoiceTranBean objects to the ten-column VOICE_TRAN_BEAN table with the same create, bind
 * and read steps as the other DAOs, but with a nullable Long id. A new entity with a null id
 * leaves the key parameter NULL, so SQLite assigns the next rowid on insert, and
 * updateKeyAfterInsert writes that value back into the object. hasKey tests the id for null, which
 * greenDAO uses to tell a new entity from a stored one. Text fields map to nullable TEXT columns,
 * while time, userId and type are NOT NULL integers.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lb.recordIdentify.db.entity.VoiceTranBean;

/**
 * DAO for table "VOICE_TRAN_BEAN", written as greenDAO 3.3.0's generator writes it.
 */
public class VoiceTranBeanDao extends AbstractDao<VoiceTranBean, Long> {

    public static final String TABLENAME = "VOICE_TRAN_BEAN";

    /**
     * Properties of entity VoiceTranBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared as Long rather than long, unlike the other DAOs here; this is what allows the
         * null id handled throughout this class.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SrcTx = new Property(1, String.class, "srcTx", false, "SRC_TX");
        public final static Property SrcLanguage = new Property(2, String.class, "srcLanguage", false, "SRC_LANGUAGE");
        public final static Property TranTx = new Property(3, String.class, "tranTx", false, "TRAN_TX");
        public final static Property TranLanguage = new Property(4, String.class, "tranLanguage", false, "TRAN_LANGUAGE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
        public final static Property Tts = new Property(7, String.class, "tts", false, "TTS");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property UtteranceId = new Property(9, String.class, "utteranceId", false, "UTTERANCE_ID");
    }


    public VoiceTranBeanDao(DaoConfig config) {
        super(config);
    }

    public VoiceTranBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite pick the
        // key, whereas the other tables require a value.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_TRAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY , " + // 0: id
                "\"SRC_TX\" TEXT, " + // 1: srcTx
                "\"SRC_LANGUAGE\" TEXT, " + // 2: srcLanguage
                "\"TRAN_TX\" TEXT, " + // 3: tranTx
                "\"TRAN_LANGUAGE\" TEXT, " + // 4: tranLanguage
                "\"TIME\" INTEGER NOT NULL, " + // 5: time
                "\"USER_ID\" INTEGER NOT NULL, " + // 6: userId
                "\"TTS\" TEXT, " + // 7: tts
                "\"TYPE\" INTEGER NOT NULL, " + // 8: type
                "\"UTTERANCE_ID\" TEXT " + // 9: utteranceId
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_TRAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceTranBean entity) {
        // Resets all ten slots to NULL, so any field skipped below, including a null id, is
        // written as NULL rather than as a value from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving parameter 1 unbound for a null id is what lets SQLite generate the key; an id
        // that is set is stored as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String srcTx = entity.getSrcTx();
        if (srcTx != null) {
            stmt.bindString(2, srcTx);
        }
        String srcLanguage = entity.getSrcLanguage();
        if (srcLanguage != null) {
            stmt.bindString(3, srcLanguage);
        }
        String tranTx = entity.getTranTx();
        if (tranTx != null) {
            stmt.bindString(4, tranTx);
        }
        String tranLanguage = entity.getTranLanguage();
        if (tranLanguage != null) {
            stmt.bindString(5, tranLanguage);
        }
        // time and userId are primitives and are always bound, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUserId());
        String tts = entity.getTts();
        if (tts != null) {
            stmt.bindString(8, tts);
        }
        stmt.bindLong(9, entity.getType());
        String utteranceId = entity.getUtteranceId();
        if (utteranceId != null) {
            stmt.bindString(10, utteranceId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceTranBean entity) {
        // Mirrors the DatabaseStatement overload; both must keep this parameter order.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String srcTx = entity.getSrcTx();
        if (srcTx != null) {
            stmt.bindString(2, srcTx);
        }
        String srcLanguage = entity.getSrcLanguage();
        if (srcLanguage != null) {
            stmt.bindString(3, srcLanguage);
        }
        String tranTx = entity.getTranTx();
        if (tranTx != null) {
            stmt.bindString(4, tranTx);
        }
        String tranLanguage = entity.getTranLanguage();
        if (tranLanguage != null) {
            stmt.bindString(5, tranLanguage);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUserId());
        String tts = entity.getTts();
        if (tts != null) {
            stmt.bindString(8, tts);
        }
        stmt.bindLong(9, entity.getType());
        String utteranceId = entity.getUtteranceId();
        if (utteranceId != null) {
            stmt.bindString(10, utteranceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike the primitive-key DAOs, a NULL key column yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VoiceTranBean readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order from offset. With offset 0 the id is column 0 and
        // utteranceId is column 9; with offset 10 they would be columns 10 and 19.
        VoiceTranBean entity = new VoiceTranBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getLong(offset + 5),
            cursor.getLong(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VoiceTranBean entity, int offset) {
        // Sets every field, so NULL columns clear any earlier value in the reused object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSrcTx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSrcLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranTx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
        entity.setTts(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setUtteranceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(VoiceTranBean entity, long rowId) {
        // After an insert, the rowid SQLite produced, whether generated or taken from the bound
        // id, becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VoiceTranBean entity) {
        if(entity != null) {
            // May be null for an entity never inserted, unlike the primitive-key DAOs.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceTranBean entity) {
        // True once the entity holds an id, either set by the caller or written back after insert;
        // greenDAO's save uses this to choose update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
