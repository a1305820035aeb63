/*
 * One file shown by the picker: its path, its File, a display name that defaults to the file's
 * name, a selected flag and an optional file type. Equality and hash use only the path, so a
 * selection list finds an entity by path whatever its other fields hold.
 */
package com.lanlara.model;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * One file in the picker lists. Two entities are equal when their paths are equal.
 */
public class FileEntity {
    private String path;
    private File file;
    private String name;
    private boolean selected;
    private FileType fileType;

    public FileEntity(String path, File file, boolean selected) {
        this.path = path;
        this.file = file;
        this.selected = selected;
        // With a null file, the name stays null until setName is called.
        if (file != null) {
            this.name = file.getName();
        }
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Size in bytes, as text. */
    public String getSize() {
        // Read from the file system on every call; File.length is 0 for a missing file, which
        // gives "0".
        return String.valueOf((file != null ? file : new File(path)).length());
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMimeType() {
        // When the URL-based lookup yields nothing, the text after the last dot is used instead;
        // for example, "a b.PDF" gives "PDF", which is lowercased below.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (ext == null || ext.isEmpty()) {
            int dot = path.lastIndexOf('.');
            ext = dot >= 0 ? path.substring(dot + 1) : "";
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        // Unknown extensions fall back to the wildcard type.
        return mime != null ? mime : "*/*";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileEntity)) return false;
        return path != null ? path.equals(((FileEntity) o).path) : ((FileEntity) o).path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
