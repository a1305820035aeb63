/*
 * Collection helpers that treat null as an empty collection: isEmpty is true, and both size
 * methods give 0 instead of throwing.
 */
package com.garlanix.tg.common.utils;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int size(Collection<?> list) {
        return getSize(list);
    }
}
