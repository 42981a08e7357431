/*
 * Maps Stock entities to and from the STOCK SQLite table through the hooks of greenDAO's
 * AbstractDao. The column order is fixed across Properties, createTable, bindValues and both
 * readEntity methods. Cursor offsets match the Properties ordinals 0 to 14, while statement
 * bindings are 1-based, so column n binds at n+1. The key is the nullable Long id in column _id,
 * and updateKeyAfterInsert writes the newly assigned row id back into the entity. Only code is NOT
 * NULL; every other column may hold null.
 */
package com.belrara.pegasus.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STOCK.
*/
public class StockDao extends AbstractDao<Stock, Long> {

    /**
     * Must match the quoted table name in the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "STOCK";

    /**
     * Properties of entity Stock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor offset the readers use, so reordering entries here without
         * changing the SQL and readers breaks reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Hand = new Property(3, Integer.class, "hand", false, "HAND");
        public final static Property Stop = new Property(4, Integer.class, "stop", false, "STOP");
        public final static Property Rate = new Property(5, Float.class, "rate", false, "RATE");
        public final static Property Price = new Property(6, Double.class, "price", false, "PRICE");
        public final static Property OpenPrice = new Property(7, Double.class, "openPrice", false, "OPEN_PRICE");
        public final static Property ClosePrice = new Property(8, Double.class, "closePrice", false, "CLOSE_PRICE");
        public final static Property Value = new Property(9, Double.class, "value", false, "VALUE");
        public final static Property Volume = new Property(10, Double.class, "volume", false, "VOLUME");
        public final static Property TimeLine = new Property(11, String.class, "timeLine", false, "TIME_LINE");
        public final static Property DayK = new Property(12, String.class, "dayK", false, "DAY_K");
        public final static Property WeekK = new Property(13, String.class, "weekK", false, "WEEK_K");
        public final static Property BothK = new Property(14, String.class, "bothK", false, "BOTH_K");
    };


    public StockDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base DAO; DaoSession builds its StockDao through this constructor.
     */
    public StockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "STOCK" (...), so
        // running it against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign increasing ids when _id is left
        // NULL. Integer maps to INTEGER, Float and Double map to REAL, and String maps to TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT NOT NULL ," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"HAND\" INTEGER," + // 3: hand
                "\"STOP\" INTEGER," + // 4: stop
                "\"RATE\" REAL," + // 5: rate
                "\"PRICE\" REAL," + // 6: price
                "\"OPEN_PRICE\" REAL," + // 7: openPrice
                "\"CLOSE_PRICE\" REAL," + // 8: closePrice
                "\"VALUE\" REAL," + // 9: value
                "\"VOLUME\" REAL," + // 10: volume
                "\"TIME_LINE\" TEXT," + // 11: timeLine
                "\"DAY_K\" TEXT," + // 12: dayK
                "\"WEEK_K\" TEXT," + // 13: weekK
                "\"BOTH_K\" TEXT);"); // 14: bothK
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "STOCK", while false makes SQLite
        // raise an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Stock entity) {
        // clearBindings sets every parameter to NULL. A null field skipped below is then written
        // as NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // Leaving id unbound keeps it NULL, which lets SQLite choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // code is bound without a null check, and Android's bindString throws
        // IllegalArgumentException on null, which matches the NOT NULL column.
        stmt.bindString(2, entity.getCode());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer hand = entity.getHand();
        if (hand != null) {
            // bindLong widens the Integer. The index is the ordinal plus one, so hand, with
            // ordinal 3, binds at 4.
            stmt.bindLong(4, hand);
        }
 
        Integer stop = entity.getStop();
        if (stop != null) {
            stmt.bindLong(5, stop);
        }
 
        Float rate = entity.getRate();
        if (rate != null) {
            // The Float is widened to double for the REAL column and read back with getFloat, so
            // it keeps only float precision.
            stmt.bindDouble(6, rate);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(7, price);
        }
 
        Double openPrice = entity.getOpenPrice();
        if (openPrice != null) {
            stmt.bindDouble(8, openPrice);
        }
 
        Double closePrice = entity.getClosePrice();
        if (closePrice != null) {
            stmt.bindDouble(9, closePrice);
        }
 
        Double value = entity.getValue();
        if (value != null) {
            stmt.bindDouble(10, value);
        }
 
        Double volume = entity.getVolume();
        if (volume != null) {
            stmt.bindDouble(11, volume);
        }
 
        String timeLine = entity.getTimeLine();
        if (timeLine != null) {
            stmt.bindString(12, timeLine);
        }
 
        String dayK = entity.getDayK();
        if (dayK != null) {
            stmt.bindString(13, dayK);
        }
 
        String weekK = entity.getWeekK();
        if (weekK != null) {
            stmt.bindString(14, weekK);
        }
 
        String bothK = entity.getBothK();
        if (bothK != null) {
            stmt.bindString(15, bothK);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and _id is the first of
        // them. A NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Stock readEntity(Cursor cursor, int offset) {
        // Builds a new Stock from the 15 columns in Properties order. Nullable columns are tested
        // with isNull first because the primitive cursor getters cannot return null. code at
        // offset+1 skips that test since its column is NOT NULL.
        Stock entity = new Stock( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // hand
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // stop
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // rate
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // openPrice
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // closePrice
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // value
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // volume
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // timeLine
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dayK
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // weekK
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // bothK
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Stock entity, int offset) {
        // Refills an existing Stock in place instead of allocating one. Every field, id included,
        // is overwritten, and a NULL column sets the field to null rather than leaving its old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull test here, for the same NOT NULL reason as in the constructor-based reader.
        entity.setCode(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHand(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStop(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRate(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setOpenPrice(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setClosePrice(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setValue(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setVolume(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setTimeLine(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDayK(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeekK(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBothK(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Stock entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it lets getKey return it, so later
        // calls on the same object can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Stock entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Stock is changed through its setters by the in-place readEntity overload, and true
        // reports to the base DAO that entities are mutable.
        return true;
    }
    
}
