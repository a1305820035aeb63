package com.garlanix.tg.teacher.ui.file.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * A file the user picks in FileSelectActivity (also a picked image of the image grid).
 */
public class FileData implements Serializable {
    public enum FileType {
        File_Image, File_Other, File_Folder
    }

    public String identifier = UUID.randomUUID().toString();
    public String title;
    public String filePath;
    public String thumbnailPath;
    public long size;
    public FileType fileType = FileType.File_Other;
    public boolean isSelect;
}
