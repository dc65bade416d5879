/*
 * The query returns every excluded-app row as LiveData, which re-queries whenever the table
 * changes. updateData swaps the whole contents.
 */
package com.valdarix.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class ExcludedAppDao implements BaseDao<ExcludedAppTable> {

    @Query("SELECT * FROM ExcludedAppTable")
    public abstract LiveData<List<ExcludedAppTable>> getExcludedApp();

    @Query("DELETE FROM ExcludedAppTable")
    public abstract void clearTable();

    /**
     * Replaces the whole table in one transaction, as NodeDao.updateData does.
     */
    @Transaction
    public void updateData(List<ExcludedAppTable> appTable) {
        // Clearing first, inside the transaction, means a failure in insertAll rolls back the
        // delete and the old rows stay.
        clearTable();
        insertAll(appTable);
    }
}
