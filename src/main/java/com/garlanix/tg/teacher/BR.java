/*
 * Data binding resource ids; the only id is _all, with value zero.
 */
package com.garlanix.tg.teacher;

public class BR {
    public static final int _all = 0;
}
