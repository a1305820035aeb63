/*
 * Process-wide singleton holding the state the picker screens share: the selection list, the
 * selection limit, the offered file types built in the constructor, and the download-folder
 * keywords. The fields are public and mutable, so a change made by one screen is seen by all the
 * others.
 */
package com.lanlara;

import com.lanlara.model.FileEntity;
import com.lanlara.model.FileType;

import java.util.ArrayList;

/**
 * Shared state of the file picker: the selected files (also reached as files), the limit and
 * the file types offered.
 */
public class PickerManager {
    private static PickerManager instance;

    /**
     * The reference is final: callers change the list's contents but never replace it, so getFiles
     * always returns this same list.
     */
    public final ArrayList<FileEntity> selectedFiles = new ArrayList<>();
    public int maxCount = 9;
    public ArrayList<FileType> fileTypes = new ArrayList<>();
    /** Path parts that mark the folders apps download into. */
    public String[] keywords = {"Download", "MicroMsg", "QQfile_recv", "Documents"};

    private PickerManager() {
        fileTypes.add(new FileType("IMG", new String[]{".png", ".jpg", ".jpeg", ".gif"}, R.mipmap.file_picker_def));
        fileTypes.add(new FileType("WORD", new String[]{".doc", ".docx"}, R.mipmap.file_picker_word));
        fileTypes.add(new FileType("EXCEL", new String[]{".xls", ".xlsx"}, R.mipmap.file_picker_excle));
        fileTypes.add(new FileType("PPT", new String[]{".ppt", ".pptx"}, R.mipmap.file_picker_ppt));
        fileTypes.add(new FileType("PDF", new String[]{".pdf"}, R.mipmap.file_picker_pdf));
        fileTypes.add(new FileType("TXT", new String[]{".txt"}, R.mipmap.file_picker_unknow));
    }

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static PickerManager getInstance() {
        if (instance == null) {
            synchronized (PickerManager.class) {
                if (instance == null) {
                    instance = new PickerManager();
                }
            }
        }
        return instance;
    }

    public ArrayList<FileEntity> getFiles() {
        return selectedFiles;
    }
}
