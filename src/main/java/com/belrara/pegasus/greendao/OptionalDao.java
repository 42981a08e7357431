/*
 * Maps Optional objects to the OPTIONAL table, which has two integer columns, _id and STOCK_ID.
 * The greenDAO base class calls bindValues to write a row, readEntity and readKey to read one, and
 * updateKeyAfterInsert after an insert. It also calls attachEntity, which gives each entity the
 * session it needs to load its Stock.
 */
package com.belrara.pegasus.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table OPTIONAL.
*/
public class OptionalDao extends AbstractDao<Optional, Long> {

    public static final String TABLENAME = "OPTIONAL";

    /**
     * Properties of entity Optional.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal (0, 1) must match the column order in createTable and the cursor offsets
         * used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StockId = new Property(1, Long.class, "stockId", false, "STOCK_ID");
    };

    /**
     * Stays null when the single-argument constructor is used. Entities attached by such a DAO get
     * a null session, and their getStock then throws DaoException.
     */
    private DaoSession daoSession;


    public OptionalDao(DaoConfig config) {
        super(config);
    }
    
    public OptionalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STOCK_ID is a plain integer with no foreign key, so the database does not check that it
        // matches a STOCK row.
        db.execSQL("CREATE TABLE " + constraint + "\"OPTIONAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STOCK_ID\" INTEGER);"); // 1: stockId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTIONAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Optional entity) {
        // The compiled statement is reused between entities; clearing it makes a null field bind
        // as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), so the AUTOINCREMENT key assigns a new id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindLong(2, stockId);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Optional entity) {
        // Gives the entity its session so getStock can load the linked row.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a key be read from a cursor whose OPTIONAL columns do not start at
        // column 0, for example in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Optional readEntity(Cursor cursor, int offset) {
        Optional entity = new Optional( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // stockId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Optional entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStockId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Optional entity, long rowId) {
        // Writes the new row id back so that a later update or delete of the same object targets
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Optional entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the base DAO run updates on existing rows.
        return true;
    }
    
}
