/*
 * Holds one file path, which list rows compare against to mark selections.
 */
package com.garlanix.tg.im.component.filechooser;

public class FileData {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
