/*
 * Feeds one SDCardFileData snapshot to a ListView, one row per FileInfo, reusing SDCardFileItem
 * views. The activity calls updateData on each directory change, which swaps the snapshot and the
 * selection list and redraws the list.
 */
package com.garlanix.tg.im.component.filechooser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class SDCardFileAdapter extends BaseAdapter {
    private static final String tag = SDCardFileAdapter.class.getSimpleName();

    private Context context;
    private SDCardFileData fileData;
    private List<FileData> selectedFiles;

    public SDCardFileAdapter(Context context, SDCardFileData fileData, List<FileData> selectedFiles) {
        // Rejects nulls up front; getCount, getItem and getView read fileData without checks.
        if (context == null || fileData == null || selectedFiles == null) {
            throw new IllegalArgumentException("invalid arguments on " + tag);
        }
        this.context = context;
        this.fileData = fileData;
        this.selectedFiles = selectedFiles;
    }

    public void updateData(SDCardFileData fileData,  List<FileData> selectedFiles) {
        this.fileData = fileData;
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fileData.fileInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return fileData.fileInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full, since bind sets every view's visibility for both the
        // directory and the file layout.
        if (convertView == null) {
            convertView = new SDCardFileItem(context);
        }
        SDCardFileItem item = (SDCardFileItem)convertView;
        FileInfo fileInfo = fileData.fileInfos.get(position);
        item.bind(fileInfo, selectedFiles);

        return item;
    }
}
