/*
 * Logs errors under one fixed tag, writing a null message as "null".
 */
package com.torbedor.iReader.tools;

import android.util.Log;

/**
 * 日志工具
 */
public class LOG {
    private static final String TAG = "iReader";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
