/*
 * Maps UserInfor objects to the nine-column USER_INFOR table. createTable and dropTable manage the
 * table, the two bindValues overloads fill statement parameters for insert and update, and readKey
 * and the readEntity pair rebuild objects from cursor rows. The four text fields may be null and
 * are stored as NULL; the four int fields go to NOT NULL columns and are always written. The id is
 * a primitive long, so it is always bound and is updated after an insert, and hasKey is not
 * supported.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * DAO for table "USER_INFOR", written as greenDAO 3.3.0's generator writes it.
 */
public class UserInforDao extends AbstractDao<UserInfor, Long> {

    public static final String TABLENAME = "USER_INFOR";

    /**
     * Properties of entity UserInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's place after the entity's cursor offset, and the statement
         * parameter for that field is the ordinal plus one; for example, Vip_level is ordinal 5
         * and parameter 6.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property User_no = new Property(1, String.class, "user_no", false, "USER_NO");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Vip_end = new Property(4, String.class, "vip_end", false, "VIP_END");
        public final static Property Vip_level = new Property(5, int.class, "vip_level", false, "VIP_LEVEL");
        public final static Property Vip_times = new Property(6, int.class, "vip_times", false, "VIP_TIMES");
        public final static Property Vip_times_used = new Property(7, int.class, "vip_times_used", false, "VIP_TIMES_USED");
        public final static Property Is_bind_phone = new Property(8, int.class, "is_bind_phone", false, "IS_BIND_PHONE");
    }


    public UserInforDao(DaoConfig config) {
        super(config);
    }

    public UserInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns allow NULL while the four int columns are NOT NULL, which matches
        // bindValues binding the ints without a check.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL , " + // 0: id
                "\"USER_NO\" TEXT, " + // 1: user_no
                "\"TOKEN\" TEXT, " + // 2: token
                "\"AVATAR\" TEXT, " + // 3: avatar
                "\"VIP_END\" TEXT, " + // 4: vip_end
                "\"VIP_LEVEL\" INTEGER NOT NULL, " + // 5: vip_level
                "\"VIP_TIMES\" INTEGER NOT NULL, " + // 6: vip_times
                "\"VIP_TIMES_USED\" INTEGER NOT NULL, " + // 7: vip_times_used
                "\"IS_BIND_PHONE\" INTEGER NOT NULL " + // 8: is_bind_phone
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfor entity) {
        // Clearing resets every slot to NULL, so a text field skipped below is stored as NULL
        // rather than as the value left from the last entity bound to this statement.
        stmt.clearBindings();
        // The primitive id is bound on every call, so the row key is the entity's own id and
        // SQLite never assigns one here.
        stmt.bindLong(1, entity.getId());
        String user_no = entity.getUser_no();
        if (user_no != null) {
            stmt.bindString(2, user_no);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        String vip_end = entity.getVip_end();
        if (vip_end != null) {
            stmt.bindString(5, vip_end);
        }
        // The ints are widened to long for binding, and readEntity reads them back with getInt.
        stmt.bindLong(6, entity.getVip_level());
        stmt.bindLong(7, entity.getVip_times());
        stmt.bindLong(8, entity.getVip_times_used());
        stmt.bindLong(9, entity.getIs_bind_phone());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfor entity) {
        // Binds the same way as the DatabaseStatement overload. Both must keep the same parameter
        // order, or rows written through one path would read back with fields swapped.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String user_no = entity.getUser_no();
        if (user_no != null) {
            stmt.bindString(2, user_no);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        String vip_end = entity.getVip_end();
        if (vip_end != null) {
            stmt.bindString(5, vip_end);
        }
        stmt.bindLong(6, entity.getVip_level());
        stmt.bindLong(7, entity.getVip_times());
        stmt.bindLong(8, entity.getVip_times_used());
        stmt.bindLong(9, entity.getIs_bind_phone());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset. With offset 0 it reads column 0; with offset 4 in
        // a wider cursor it reads column 4, and the fields come from columns 5 to 12.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserInfor readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so a column added to the table must also be
        // added here, in readEntity below and in both bindValues overloads at matching positions.
        UserInfor entity = new UserInfor( //
            cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getInt(offset + 8)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfor entity, int offset) {
        // Overwrites every field of the given object, so a NULL text column clears the old value
        // rather than leaving it in place.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVip_end(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVip_level(cursor.getInt(offset + 5));
        entity.setVip_times(cursor.getInt(offset + 6));
        entity.setVip_times_used(cursor.getInt(offset + 7));
        entity.setIs_bind_phone(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfor entity, long rowId) {
        // Stores SQLite's rowid back into the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfor entity) {
        // Returns null only for a null entity; any other entity yields its id, 0 included.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfor entity) {
        // Every call throws; a primitive id cannot be absent, so there is nothing to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
