/*
 * Scans one directory when constructed and holds its non-hidden entries as sorted FileInfo
 * objects, along with the path.
 */
package com.garlanix.tg.im.component.filechooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SDCardFileData {

    public ArrayList<FileInfo> fileInfos;
    public ArrayList<Integer> selectedIds;
    public String currentPath;
    public boolean sorted = false;

    /**
     * A passed list is used as is and filled in place, so the caller sees the added entries.
     */
    public SDCardFileData(ArrayList<FileInfo> fileInfoLists, ArrayList<Integer> selectedIdLists, String currentPath) {
        if(fileInfoLists == null) {
            this.fileInfos = new ArrayList<>();
        } else {
            this.fileInfos = fileInfoLists;
        }

        if(selectedIdLists == null) {
            this.selectedIds = new ArrayList<>();
        } else {
            this.selectedIds = selectedIdLists;
        }

        // A null path falls back to /sdcard.
        if(currentPath == null) {
            this.currentPath = "/sdcard";
        } else {
            this.currentPath = currentPath;
        }

        File currentFile = new File(this.currentPath);
        // listFiles returns null when the path is not a readable directory, leaving the list
        // empty.
        File[] files = currentFile.listFiles();
        if(files == null)
            return;

        for(File file : files) {
            // Names starting with a dot are left out as hidden.
            if(file == null || !file.getName().startsWith("."))
                this.fileInfos.add(new FileInfo(file.getPath()));
        }
        // Uses FileInfo.compareTo: directories first, then names ignoring case.
        Collections.sort(this.fileInfos);
    }
}
