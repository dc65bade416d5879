/*
 * Room DAO for NodeTable that observes all rows as LiveData and replaces the table's contents in
 * updateData, which clears and then inserts within one transaction.
 */
package com.valdarix.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class NodeDao implements BaseDao<NodeTable> {

    @Query("SELECT * FROM NodeTable")
    public abstract LiveData<List<NodeTable>> getNodeTables();

    @Query("DELETE FROM NodeTable")
    public abstract void clearTable();

    @Transaction
    public void updateData(List<NodeTable> table) {
        clearTable();
        insertAll(table);
    }
}
