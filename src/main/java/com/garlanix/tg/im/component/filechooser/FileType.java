package com.garlanix.tg.im.component.filechooser;

/**
 * Kind of a file, found from its suffix by FileHelper.getFileType.
 */
public enum FileType {
    TYPE_UNKNOWN, TYPE_IMAGE, TYPE_AUDIO, TYPE_VIDEO, TYPE_ZIP, TYPE_WORD, TYPE_EXCEL, TYPE_PPT, TYPE_PDF, TYPE_TXT, TYPE_HTML
}
