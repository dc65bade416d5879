/*
 * Wraps android.util.Log so that each of the six level methods writes to logcat only while
 * isActive is set, and also appends the line to a text file through appendLog when isSaveLog is
 * true. The two checks are independent, so a message can go to logcat, to the file, to both or to
 * neither.
 */
package com.valdarix.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class Log {
    private static boolean isActive;

    /**
     * Public and mutable: setting it to true turns on file output for all six level methods at
     * once.
     */
    public static boolean isSaveLog = false;

    public static boolean isSaveLog() {
        return isSaveLog;
    }

    public static void i(String tag, String message) {
        if (isActive){ android.util.Log.i(tag, message); }
        if(isSaveLog){appendLog(tag, message);}
    }

    public static void d(String tag, String message) {
        if (isActive){ android.util.Log.d(tag, message); }
        if(isSaveLog){appendLog(tag, message);}
    }

    public static void e(String tag, String message) {
        if (isActive){ android.util.Log.e(tag, message); }
        if(isSaveLog){appendLog(tag, message);}
    }

    public static void v(String tag, String message) {
        if (isActive){ android.util.Log.v(tag, message); }
        if(isSaveLog){appendLog(tag, message);}
    }

    public static void w(String tag, String message) {
        if (isActive){ android.util.Log.w(tag, message); }
        if(isSaveLog){appendLog(tag, message);}
    }

    public static void wtf(String tag, String message) {
        if (isActive){ android.util.Log.wtf(tag, message); }
        if(isSaveLog){appendLog(tag, message);}
    }

    /**
     * Appends one line of the current date, tag and text to Valdarix.txt at the root of external
     * storage, creating the file if it is missing. IOException and SecurityException are
     * swallowed, so without storage access the line is simply dropped.
     */
    public static void appendLog(String tag, String text) {
        try {
            File logFile = new File(Environment.getExternalStorageDirectory() + "/Valdarix.txt");
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                }
            }
            //BufferedWriter for performance, true to set append to file flag
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true))) {
                buf.append(new Date().toString() + " " + tag + " " + text);
                buf.newLine();
            } catch (IOException e) {
            }
        } catch (SecurityException e) {
            // ignore and do nothing
        }

    }
}
