/*
 * Wraps the default MMKV instance with typed encode overloads, decode methods that take defaults,
 * and removal. mmkv is fetched when the object is first used, so MMKV must be initialized before
 * that. Every call goes through the nullable mmkv field: if it is null, writes do nothing and
 * reads return null.
 */
package com.garlanix.tg.teacher.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVUtils {

    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
    ------------存------------
     */
    fun encode(key: String, value: Any?) {
        // Dispatches on the runtime type. Values of other types, such as Short or List, match no
        // branch and are silently dropped, and null simply returns.
        when (value) {
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is String -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Nothing? -> return
        }
    }

    fun <T : Parcelable> encode(key: String, t: T?) {
        // A null value is skipped rather than stored, so any earlier value under the key is kept.
        if (t == null) return
        mmkv?.encode(key, t)
    }

    fun encode(key: String, sets: Set<String?>?) {
        // A null set is likewise ignored, leaving the stored set unchanged.
        if (sets == null) return
        mmkv?.encode(key, sets)
    }

    /**
    ------------取------------
     */
    fun decodeBoolean(key: String, default: Boolean = false): Boolean? {
        // The default is returned when the key is absent; the result is nullable only because mmkv
        // may be null.
        return mmkv?.decodeBool(key, default)
    }

    fun decodeInt(key: String, default: Int = 0): Int? {
        return mmkv?.decodeInt(key, default)
    }

    fun decodeLong(key: String, default: Long = 0): Long? {
        return mmkv?.decodeLong(key, default)
    }

    fun decodeDouble(key: String, default: Double = 0.0): Double? {
        return mmkv?.decodeDouble(key, default)
    }

    fun decodeFloat(key: String, default: Float = 0f): Float? {
        return mmkv?.decodeFloat(key, default)
    }

    fun decodeString(key: String, default: String = ""): String? {
        // A missing key yields the default, which is an empty string unless the caller passes
        // another.
        return mmkv?.decodeString(key, default)
    }

    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    fun decodeStringSet(key: String): Set<String?>? {
        // A missing key yields an empty set rather than null.
        return mmkv?.decodeStringSet(key, emptySet())
    }

    /**
    ------------删------------
     */
    fun removeKey(key: String) {
        // Removes one key; clearAll below wipes every key in the default instance.
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }

}
