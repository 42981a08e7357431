package com.belrara.pegasus.greendao;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "OPTIONAL": one watched stock, a to-one link to a STOCK row.
 */
public class Optional {

    private Long id;
    private Long stockId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Stock stock;
    private Long stock__resolvedKey;


    public Optional() {
    }

    public Optional(Long id, Long stockId) {
        this.id = id;
        this.stockId = stockId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStockId() {
        return stockId;
    }

    public void setStockId(Long stockId) {
        this.stockId = stockId;
    }

    /** To-one relationship, resolved on first access. */
    public Stock getStock() {
        Long __key = this.stockId;
        if (stock__resolvedKey == null || !stock__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StockDao targetDao = daoSession.getStockDao();
            Stock stockNew = targetDao.load(__key);
            synchronized (this) {
                stock = stockNew;
                stock__resolvedKey = __key;
            }
        }
        return stock;
    }

    /**
     * Takes the stock's id as stockId, so an unsaved stock (null id) links to nothing.
     */
    public void setStock(Stock stock) {
        synchronized (this) {
            this.stock = stock;
            stockId = stock == null ? null : stock.getId();
            stock__resolvedKey = stockId;
        }
    }

}
