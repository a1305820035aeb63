package com.lanlara.model;

/**
 * A kind of file the picker offers: its title, the name suffixes it covers and its list icon.
 */
public class FileType {
    private String title;
    private int iconStyle;
    public String[] filterType;

    public FileType(String title, String[] filterType, int iconStyle) {
        this.title = title;
        this.filterType = filterType;
        this.iconStyle = iconStyle;
    }

    public String getTitle() {
        return title;
    }

    public int getIconStyle() {
        return iconStyle;
    }
}
