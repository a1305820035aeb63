/*
 * Orders directories before files and, within each group, by name ignoring case; for example,
 * folder "b" sorts before file "A".
 */
package com.lanlara.util;

import java.io.File;
import java.util.Comparator;

/**
 * Folders first, then by name ignoring case.
 */
public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        if (f1.isDirectory() && !f2.isDirectory()) {
            return -1;
        }
        if (!f1.isDirectory() && f2.isDirectory()) {
            return 1;
        }
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
