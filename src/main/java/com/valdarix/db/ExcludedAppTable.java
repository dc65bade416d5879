package com.valdarix.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ExcludedAppTable implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int uid;
    public String appPackageName;

    /**
     * uid is left at 0 here, which makes the insert generate a key.
     */
    public ExcludedAppTable(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
