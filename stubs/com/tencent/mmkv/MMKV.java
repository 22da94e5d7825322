// Stand-in for MMKV (its native library can't load on the JVM): a key-value store kept in
// <filesDir>/mmkv/mmkv.default (a properties file), rewritten on each encode, read back by a new instance.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Keeps all values as text in one Java properties file, read whole once and rewritten whole on
 * each encode, unlike MMKV's memory-mapped native store.
 */
public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        String dir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(dir).mkdirs();
        if (!dir.equals(rootDir)) defaultInstance = null;
        rootDir = dir;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    public boolean decodeBool(String key, boolean def) {
        String v = get(key);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int def) {
        String v = get(key);
        try { return v == null ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; }
    }

    public long decodeLong(String key, long def) {
        String v = get(key);
        try { return v == null ? def : Long.parseLong(v); } catch (NumberFormatException e) { return def; }
    }

    public String decodeString(String key) { return get(key); }

    public String decodeString(String key, String def) {
        String v = get(key);
        return v == null ? def : v;
    }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }

    /** A null value removes the key, as in MMKV. */
    public boolean encode(String key, String value) { return put(key, value); }

    private synchronized String get(String key) { return values.getProperty(key); }

    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        // A failed write gives false, and the changed value stays in memory though the file keeps
        // the old one.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
