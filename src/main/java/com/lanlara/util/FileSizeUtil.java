/*
 * Measures a single file or a whole directory tree in bytes. The total is turned either into text
 * such as "1.50KB" or into a double in a chosen unit. Both public methods measure the same way: a
 * directory is summed recursively, and a plain file adds File.length() only if it exists. Any
 * exception while measuring is logged and leaves the size at 0.
 */
package com.lanlara.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取文件大小
 *
 */
public class FileSizeUtil {
    /**
     * These are the unit codes for getFileSize; any other value falls through convertUnit's switch
     * and returns 0.
     */
    public static final int UNIT_B = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * 文件单位转换
     *
     * @param fileS
     * @param sizeType
     * @return
     */
    private static double convertUnit(long fileS, int sizeType) {
        // Locale.US fixes the decimal separator as '.', so Double.valueOf can parse the formatted
        // text back. The round trip rounds to two decimals; 1536 bytes in UNIT_KB formats as
        // "1.50" and returns 1.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case UNIT_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case UNIT_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case UNIT_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / (1024 * 1024)));
                break;
            case UNIT_GB:
                fileSizeLong = Double
                        .valueOf(df.format((double) fileS / (1024 * 1024 * 1024)));
                break;
        }
        return fileSizeLong;
    }

    /**
     * 单位转换格式化
     *
     * @param fileS
     * @return
     */
    private static String formatSize(long fileS) {
        // This format uses the default locale, so the decimal separator can be a comma; 1536 bytes
        // gives "1.50KB" and 500 bytes gives "500.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // A size of zero returns "0B" at once. That covers an empty file and also a missing file
        // or a failed measurement.
        if (fileS == 0) {
            return wrongSize;
        }
        // The thresholds are 1024, 1024² = 1048576 and 1024³ = 1073741824; anything at or above
        // the last one is shown in GB.
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 获取格式化后文件大小
     *
     * @param filePath
     * @return
     */
    public static String getFormattedSize(String filePath) {
        File file = new File(filePath);
        long fileS = 0;
        try {
            if (file.isDirectory()) {
                fileS = getDirectorySize(file);
            } else {
                fileS = getSingleFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatSize(fileS);
    }

    /**
     * 获取指定单位文件大小
     *
     * @param filePath
     * @param sizeType
     * @return
     */
    public static double getFileSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long fileS = 0;
        try {
            if (file.isDirectory()) {
                fileS = getDirectorySize(file);
            } else {
                fileS = getSingleFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return convertUnit(fileS, sizeType);
    }

    /**
     * 单个文件长度
     *
     * @param file
     * @return
     * @throws Exception
     */
    private static long getSingleFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            // The stream is opened only inside try-with-resources and closed at once. If the file
            // cannot be opened for reading, the exception propagates to the public caller, which
            // then reports 0.
            try (FileInputStream fis = new FileInputStream(file)) {
                size = file.length();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 文件夹长度
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getDirectorySize(File f) throws Exception {
        long size = 0;
        // listFiles returns null when f cannot be listed. Reading flist.length then throws
        // NullPointerException, which the public method catches, so the result becomes 0.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                // Subdirectories are summed recursively, so one failing entry anywhere in the tree
                // aborts the whole total.
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getSingleFileSize(flist[i]);
            }
        }
        return size;
    }
}
