/*
 * Callback given the position of a row removed from a list.
 */
package com.lanlara.adapter;

public interface OnDeleteListener {
    void onDelete(int position);
}
