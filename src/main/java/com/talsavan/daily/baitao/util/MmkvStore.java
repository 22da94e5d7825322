/*
 * Lazily created single wrapper around the default MMKV instance, used by every settings accessor.
 * Each getter supplies a default for missing keys: false, 0, the caller's value, or null in the
 * case of getString. Writes go straight to MMKV's encode overloads.
 */
package com.talsavan.daily.baitao.util;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    private MMKV mmkv;

    private MmkvStore(){
        // MMKV must be initialized before the first getInstance call, or defaultMMKV fails.
        mmkv = MMKV.defaultMMKV();
    }

    private static MmkvStore instance;

    public static MmkvStore getInstance(){
        // Created on the first call and reused afterwards.
        if(instance == null){
            instance = new MmkvStore();
        }

        return instance;
    }

    public boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean def){
        return  mmkv.decodeBool(key, def);
    }

    public int getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public int getIntWithDefault(String key, int def) {
        return mmkv.decodeInt(key, def);
    }

    public long getLong(String key, long def) {
        return mmkv.decodeLong(key, def);
    }

    public String getString(String key) {
        // Returns null when the key is missing.
        return mmkv.decodeString(key);
    }

    public String getStringWithDefault(String key, String def){
        return mmkv.decodeString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // The encode overload is chosen by the value's static type, so a key written as an int
        // should be read back with the int getter.
        mmkv.encode(key, value);
    }

    public void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    public void putLong(String key, long value) {
        mmkv.encode(key, value);
    }

    public void putString(String key, String value) {
        mmkv.encode(key, value);
    }
}
