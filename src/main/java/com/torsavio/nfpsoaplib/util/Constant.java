/*
 * Holds the log tag string that HashUtil passes to its Log.d calls.
 */
package com.torsavio.nfpsoaplib.util;

public class Constant {
    public static final String TAG = "com.torsavio.nfpsoaplib";
}
