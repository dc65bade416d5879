package com.valdarix.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

/**
 * Writes shared by the DAOs. Insert and update abort on a conflicting uid.
 */
public interface BaseDao<T> {

    @Insert
    void insert(T obj);

    @Insert
    void insertAll(List<T> list);

    @Update
    void update(T obj);

    @Delete
    void delete(T obj);
}
