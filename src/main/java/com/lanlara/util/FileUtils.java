/*
 * Builds the picker's FileEntity list for a directory, matches paths to FileType entries by suffix
 * or by keyword, and formats byte counts for display. Selection state, type definitions and
 * keywords are all read from the shared PickerManager singleton. Its selectedFiles, fileTypes and
 * keywords must be set before these methods are called.
 */
package com.lanlara.util;

import com.lanlara.PickerManager;
import com.lanlara.model.FileEntity;
import com.lanlara.model.FileType;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtils {
    /**
     * 是否选中
     *
     * @param path 路径
     * @return true 选中, false 未选中
     */
    private static boolean isSelected(String path) {
        // This is a linear scan comparing whole path strings with equals, so a selected entry must
        // hold the exact absolute path to match.
        for (FileEntity entity : PickerManager.getInstance().selectedFiles) {
            if (entity.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将该目录下的文件列表转换为FilePick列表
     *
     * @param path 路径
     * @return FileEntity列表
     */
    public static List<FileEntity> listFileEntities(String path, FileFilter fileFilter) {
        // listFiles returns null when the path is not a readable directory; that case yields an
        // empty list instead of throwing.
        File[] files = new File(path).listFiles(fileFilter);
        if (files == null) return new ArrayList<>();
        // Arrays.asList wraps the array without copying, so the sort orders the files in place
        // using FileComparator.
        List<File> list = Arrays.asList(files);
        Collections.sort(list, new FileComparator());
        List<FileEntity> entities = new ArrayList<>();
        for (File file : list) {
            String filePath = file.getAbsolutePath();
            FileEntity newFile;
            if (isSelected(filePath))
                newFile = new FileEntity(filePath, file, true);
            else newFile = new FileEntity(filePath, file, false);
            // 根据后缀名选择文件类型
            newFile.setFileType(findFileTypeBySuffix(PickerManager.getInstance().fileTypes, filePath));
            // The second check uses FileEntity equality through contains. It can only turn
            // selection on, never off.
            if (PickerManager.getInstance().selectedFiles.contains(newFile)) newFile.setSelected(true);
            entities.add(newFile);
        }
        return entities;
    }

    /**
     * Only paths that contain one of the PickerManager keywords are considered. For such a path,
     * the first FileType in list order with a suffix that ends the path is returned. The result is
     * null when no keyword or no suffix matches.
     */
    public static FileType findFileTypeByKeyword(ArrayList<FileType> list, String filePath) {
        String[] arrKeyword = PickerManager.getInstance().keywords;
        for (String keyword : arrKeyword) {
            if (filePath.contains(keyword)) {
                for (int j = 0; j < list.size(); j++) {
                    String[] strings = list.get(j).filterType;
                    for (String suffix : strings) {
                        if (filePath.endsWith(suffix)) {
                            return list.get(j);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The first type in list order that has any matching suffix wins, so list order decides
     * overlapping suffixes. endsWith is case-sensitive, and the result is null when nothing
     * matches.
     */
    public static FileType findFileTypeBySuffix(ArrayList<FileType> list, String filePath) {
        for (int j = 0; j < list.size(); j++) {
            String[] strings = list.get(j).filterType;
            for (String suffix : strings) {
                if (filePath.endsWith(suffix)) {
                    return list.get(j);
                }
            }
        }
        return null;
    }

    public static String formatFileSize(long fileSize) {
        // Zero or a negative size returns a bare "0" with no unit.
        if (fileSize <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // unitIndex is floor(log base 1024 of fileSize). For 1536 the log ratio is about 1.058,
        // giving index 1, and 1536 / 1024 = 1.5 produces "1.5 KB".
        int unitIndex = (int) Math.floor(Math.log10(fileSize) / Math.log10(1024));
        double fileSizeDouble = fileSize / Math.pow(1024, unitIndex);
        // "#.##" drops trailing zeros and uses the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(fileSizeDouble) + " " + units[unitIndex];
    }

}
