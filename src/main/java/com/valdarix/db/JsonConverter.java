/*
 * Room type converters that store a List<String> as JSON text via Gson and read it back; a list of
 * h1 and h2 becomes ["h1","h2"].
 */
package com.valdarix.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonConverter {

    @TypeConverter
    public static String saveList(List<String> hosts) {
        return new Gson().toJson(hosts);
    }

    @TypeConverter
    public static List<String> restoreList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
    }

}
