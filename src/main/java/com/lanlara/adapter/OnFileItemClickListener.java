/*
 * Callback given the adapter position of a tapped file row.
 */
package com.lanlara.adapter;

public interface OnFileItemClickListener {
    void onItemClick(int position);
}
