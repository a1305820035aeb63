/*
 * Holds one directory entry as shown in the chooser, filled from the file system when constructed
 * and ordered so directories sort before files. The constructor reads the name, length and
 * directory flag and gets a type from FileHelper.getFileType; the date is only set through its
 * setter. SDCardFileItem sets isSelected when the entry's path matches a selected FileData.
 */
package com.garlanix.tg.im.component.filechooser;

import androidx.annotation.NonNull;

import java.io.File;

public class FileInfo implements Comparable<FileInfo> {

    private String name;
    private String path;
    private String date;
    private long size = 0L;
    private boolean isDirectory = false;
    private boolean isSelected = false;
    private FileType fileType = FileType.TYPE_UNKNOWN;

    public FileInfo(String filePath) {
        File file = new File(filePath);
        name = file.getName();
        // File.length returns 0 for a missing file, and its value for a directory is unspecified.
        size = file.length();
        int i = name.lastIndexOf('.');
        if(i != (-1))
            name.substring(i+1).toLowerCase();
        path = filePath;
        isDirectory = file.isDirectory();
        fileType = FileHelper.getFileType(file.getAbsolutePath());
    }

    @Override
    public int compareTo(@NonNull FileInfo another) {
        if (another.isDirectory()) {
            if (!isDirectory()) {
                return 1;
            }
            return this.name.toLowerCase().compareTo(
                    another.getName().toLowerCase());
        } else {
            if (isDirectory()) {
                return -1;
            }

            return this.name.toLowerCase().compareTo(
                    another.getName().toLowerCase());
        }

    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public FileType getFileType() {
        return fileType;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDirectory(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFileType(FileType type) {
        fileType = type;
    }
}
