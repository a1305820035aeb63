/* Stand-in for MMKV (com.tencent.mmkv), whose storage is native only (no desktop .so): a small
 * in-memory key-value store with the same calls; Parcelables are stored as parcel bytes, as MMKV
 * does, so a decode returns a fresh copy. Values do not outlive the process. */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static synchronized String initialize(Context context) {
        if (rootDir == null) {
            rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("MMKV.initialize(context) has not been called");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            return put(key, new ParcelBytes(p.marshall()));
        } finally {
            p.recycle();
        }
    }

    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object v = values.get(key);
        // A key that holds a value of another type gives the default here, while real MMKV stores
        // no type with its bytes and decodes them as whatever type is asked for.
        return type.isInstance(v) ? type.cast(v) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return get(key, Float.class, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        byte[] v = get(key, byte[].class, null);
        return v == null ? null : v.clone();
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> v = get(key, Set.class, null);
        return v == null ? defaultValue : new HashSet<>(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        ParcelBytes v = get(key, ParcelBytes.class, null);
        if (v == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(v.bytes, 0, v.bytes.length);
            p.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(p);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            p.recycle();
        }
    }

    public void removeValueForKey(String key) {
        values.remove(key);
    }

    public void clearAll() {
        values.clear();
    }

    private static final class ParcelBytes {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
