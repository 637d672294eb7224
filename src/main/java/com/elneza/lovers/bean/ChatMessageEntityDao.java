/*
 * greenDAO access object that maps ChatMessageEntity to the CHAT_MESSAGE_ENTITY table. Properties
 * gives each field an ordinal, a Java name and a column name, and createTable lays the columns out
 * in that ordinal order. bindValues fills statement parameter ordinal + 1, and readEntity reads
 * cursor column offset + ordinal. These four orderings must stay aligned, so adding or moving a
 * field means changing all of them. The key is the autoincrement _id column, which is copied back
 * into the entity after each insert.
 */
package com.elneza.lovers.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * ChatMessageEntityDao
 */

public class ChatMessageEntityDao extends AbstractDao<ChatMessageEntity, Long> {

    /**
     * The same name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_ENTITY";

    /**
     * Properties of entity ChatMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used by bindValues and readEntity. The true
         * flag marks Id alone as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Chat_index = new Property(1, int.class, "chat_index", false, "CHAT_INDEX");
        public final static Property RoomId = new Property(2, String.class, "roomId", false, "ROOM_ID");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Userimg = new Property(4, String.class, "userimg", false, "USERIMG");
        public final static Property Chatuserid = new Property(5, String.class, "chatuserid", false, "CHATUSERID");
        public final static Property Fromuserid = new Property(6, String.class, "fromuserid", false, "FROMUSERID");
        public final static Property Myuserid = new Property(7, String.class, "myuserid", false, "MYUSERID");
        public final static Property Addtime = new Property(8, String.class, "addtime", false, "ADDTIME");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        /**
         * A Java boolean kept in an INTEGER column that holds 1 or 0.
         */
        public final static Property IsShowTime = new Property(10, boolean.class, "isShowTime", false, "IS_SHOW_TIME");
        public final static Property State = new Property(11, int.class, "state", false, "STATE");
        public final static Property Msg = new Property(12, String.class, "msg", false, "MSG");
    }


    /**
     * Takes the config as is; DaoSession uses the other constructor, which also links the session.
     */
    public ChatMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call does nothing on an existing table; without it, creating a
        // table that already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so binding NULL for it lets SQLite pick a new
        // id that is never reused. The three primitive fields are NOT NULL because their Java
        // types always carry a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAT_INDEX\" INTEGER NOT NULL ," + // 1: chat_index
                "\"ROOM_ID\" TEXT," + // 2: roomId
                "\"USERNAME\" TEXT," + // 3: username
                "\"USERIMG\" TEXT," + // 4: userimg
                "\"CHATUSERID\" TEXT," + // 5: chatuserid
                "\"FROMUSERID\" TEXT," + // 6: fromuserid
                "\"MYUSERID\" TEXT," + // 7: myuserid
                "\"ADDTIME\" TEXT," + // 8: addtime
                "\"CONTENT\" TEXT," + // 9: content
                "\"IS_SHOW_TIME\" INTEGER NOT NULL ," + // 10: isShowTime
                "\"STATE\" INTEGER NOT NULL ," + // 11: state
                "\"MSG\" TEXT);"); // 12: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageEntity entity) {
        // The statement is reused across entities, so bindings are cleared first. A null field
        // then leaves its parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert gets a new id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based: each field binds at its property ordinal + 1. For example,
        // content has ordinal 9 and binds at 10.
        stmt.bindLong(2, entity.getChat_index());
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String userimg = entity.getUserimg();
        if (userimg != null) {
            stmt.bindString(5, userimg);
        }
 
        String chatuserid = entity.getChatuserid();
        if (chatuserid != null) {
            stmt.bindString(6, chatuserid);
        }
 
        String fromuserid = entity.getFromuserid();
        if (fromuserid != null) {
            stmt.bindString(7, fromuserid);
        }
 
        String myuserid = entity.getMyuserid();
        if (myuserid != null) {
            stmt.bindString(8, myuserid);
        }
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(9, addtime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        // readEntity turns this back into true for any nonzero value.
        stmt.bindLong(11, entity.getIsShowTime() ? 1L: 0L);
        stmt.bindLong(12, entity.getState());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(13, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChat_index());
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(3, roomId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String userimg = entity.getUserimg();
        if (userimg != null) {
            stmt.bindString(5, userimg);
        }
 
        String chatuserid = entity.getChatuserid();
        if (chatuserid != null) {
            stmt.bindString(6, chatuserid);
        }
 
        String fromuserid = entity.getFromuserid();
        if (fromuserid != null) {
            stmt.bindString(7, fromuserid);
        }
 
        String myuserid = entity.getMyuserid();
        if (myuserid != null) {
            stmt.bindString(8, myuserid);
        }
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(9, addtime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        stmt.bindLong(11, entity.getIsShowTime() ? 1L: 0L);
        stmt.bindLong(12, entity.getState());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(13, msg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's part of the row, at offset + 0, and a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageEntity entity, long rowId) {
        // Writes the row id SQLite chose into the entity, so later updates and deletes by key find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMessageEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessageEntity entity) {
        // True once an id is set, either by the caller or by the write-back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ChatMessageEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so with offset 0 the id comes from column 0 and
        // msg from column 12. A larger offset reads the entity from further along a wider row.
        // Nullable columns are checked with isNull first, while the NOT NULL ones are read
        // directly.
        ChatMessageEntity entity = new ChatMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // chat_index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userimg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chatuserid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromuserid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // myuserid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // addtime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.getShort(offset + 10) != 0, // isShowTime
            cursor.getInt(offset + 11), // state
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // msg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessageEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChat_index(cursor.getInt(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserimg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChatuserid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromuserid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMyuserid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddtime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero stored value reads as true.
        entity.setIsShowTime(cursor.getShort(offset + 10) != 0);
        entity.setState(cursor.getInt(offset + 11));
        entity.setMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
}
