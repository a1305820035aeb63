/*
 * Static helpers for the chooser: classifying a path by its extension, mapping that class to an
 * icon resource, formatting byte counts, picking a storage root and shortening long names for
 * display. getFileType feeds getFileIconRes, and SDCardFileItem uses these together with
 * formatFileSize and ellipsizeName when binding a row. The activity calls getStoragePath once to
 * set its browsing root. The suffix arrays are the whole classification table; an extension found
 * in none of them gives TYPE_UNKNOWN.
 */
package com.garlanix.tg.im.component.filechooser;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.garlanix.tg.im.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FileHelper {
    private FileHelper() {

    }

    /**
     * Suffixes keep the leading dot because getFileType compares them with the substring from the
     * last dot.
     */
    public static final String[] imageSuffixes = new String[] { ".bmp", ".dib",
            ".gif", ".jfif", ".jpe", ".jpeg", ".jpg", ".png", ".tif", ".tiff",
            ".ico" };
    public static final String[] audioSuffixes = new String[] { ".wav",".wma", ".ogg",
            ".tta", ".mpga", ".mp2", ".mp3", ".m3u", ".m4a", ".m4b", ".m4p",
            ".ape", ".aac", ".amr" };
    public static final String[] videoSuffixes = new String[] { ".asx", ".asf",
            ".avi", ".m4v", ".mov", ".mpa", ".mpe", ".mpeg", ".mpg", ".mpg4",
            ".flv", ".mp4", ".rmvb", ".rm", ".mkv", ".3gp", ".dat", ".wmv" ,".wvx"};
    public static final String[] wordSuffixes = new String[] { ".doc", ".docx" };
    public static final String[] excelSuffixes = new String[] { ".xls", ".xlsx" };
    public static final String[] pptSuffixes = new String[] { ".ppt", ".pptx",".pps" };
    public static final String[] pdfSuffixes = new String[] { ".pdf", ".xps",".cbz" };
    public static final String[] txtSuffixes = new String[] { ".txt" };
    public static final String[] htmlSuffixes = new String[] { ".html", ".htm" ,".xml"};
    public static final String[] zipSuffixes = new String[] { ".rar", ".zip", ".tar" };

    /**
     * Exact match ignoring case, so .JPG matches .jpg.
     */
    private static boolean formatEquals(String[] formats, String format) {
        for (String f : formats) {
            if (f.equalsIgnoreCase(format))
                return true;
        }
        return false;
    }

    public static FileType getFileType(String path) {
        FileType type = FileType.TYPE_UNKNOWN;
        if (TextUtils.isEmpty(path))
            return type;
        // A path with no dot has no extension and stays unknown.
        if(!path.contains("."))
            return type;
        // Cuts from the last dot anywhere in the path, so /a.b/readme gives .b/readme, which
        // matches nothing.
        String filetype = path.substring(path.lastIndexOf("."));
        // First match wins; no suffix appears in two arrays, so the order of these checks does not
        // change the result.
        if(formatEquals(imageSuffixes, filetype)) {
            type = FileType.TYPE_IMAGE;
        } else  if(formatEquals(audioSuffixes, filetype)) {
            type = FileType.TYPE_AUDIO;
        } else  if(formatEquals(zipSuffixes, filetype)) {
            type = FileType.TYPE_ZIP;
        } else  if(formatEquals(videoSuffixes, filetype)) {
            type = FileType.TYPE_VIDEO;
        } else  if(formatEquals(wordSuffixes, filetype)) {
            type = FileType.TYPE_WORD;
        } else  if(formatEquals(excelSuffixes, filetype)) {
            type = FileType.TYPE_EXCEL;
        } else  if(formatEquals(pptSuffixes, filetype)) {
            type = FileType.TYPE_PPT;
        } else  if(formatEquals(pdfSuffixes, filetype)) {
            type = FileType.TYPE_PDF;
        } else  if(formatEquals(txtSuffixes, filetype)) {
            type = FileType.TYPE_TXT;
        } else  if(formatEquals(htmlSuffixes, filetype)) {
            type = FileType.TYPE_HTML;
        }
        return type;
    }

    /**
     * Unknown or null types get the generic icon; HTML and TXT share one icon.
     */
    public static int getFileIconRes(FileType type) {
        int res;
        if (FileType.TYPE_ZIP.equals(type)) {
            res = R.mipmap.im_icon_b_rar;
        } else if (FileType.TYPE_IMAGE.equals(type)) {
            res = R.mipmap.im_icon_b_photo;
        } else if (FileType.TYPE_AUDIO.equals(type)) {
            res = R.mipmap.im_icon_b_music;
        } else if (FileType.TYPE_EXCEL.equals(type)) {
            res = R.mipmap.im_icon_b_execl;
        } else if (FileType.TYPE_HTML.equals(type)) {
            res = R.mipmap.im_icon_b_txt;
        } else if (FileType.TYPE_PDF.equals(type)) {
            res = R.mipmap.im_icon_b_pdf;
        } else if (FileType.TYPE_TXT.equals(type)) {
            res = R.mipmap.im_icon_b_txt;
        } else if (FileType.TYPE_WORD.equals(type)) {
            res = R.mipmap.im_icon_b_word;
        } else if (FileType.TYPE_VIDEO.equals(type)) {
            res = R.mipmap.im_icon_b_video;
        } else if (FileType.TYPE_PPT.equals(type)) {
            res = R.mipmap.im_icon_b_ppt;
        } else  {
            res = R.mipmap.im_icon_nofile;
        }
        return res;
    }

    /**
     * Divides by 1024 per step and uses the largest unit whose value is at least 1, with two
     * decimals; e.g. 1536 gives 1.50K, 500 gives 500.00B, and zero or negative gives 0K.
     */
    public static String formatFileSize(long byteSize) {
        double d = byteSize;
        if (d <= 0) {
            return "0K";
        }

        double kb = d * 1.0 / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;

        if (tb >= 1) {
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.2f", tb) + "T";
        } else if (gb >= 1) {
            return String.format("%.2f", gb) + "G";
        } else if (mb >= 1) {
            return String.format("%.2f", mb) + "M";
        } else if (kb >= 1) {
            return String.format("%.2f", kb) + "K";
        } else {
            return String.format("%.2f", d) + "B";
        }
    }

    /**
     * Calls getVolumePaths on StorageManager through reflection and takes the first non-empty path
     * that neither contains sdcard0 nor equals the primary external storage path. If none
     * qualifies or the call fails, it falls back to the primary external storage directory.
     */
    public static String getStoragePath(Context mContext) {
        String path = "";
        File sdCardFile = Environment.getExternalStorageDirectory();
        String sdCardPath = sdCardFile.getAbsolutePath();
        StorageManager storageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClazz = storageManager.getClass();
            // The method is looked up by name at runtime; if it is absent, NoSuchMethodException
            // is caught below and the fallback applies.
            Method getVolumePaths = storageVolumeClazz.getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePaths.invoke(storageManager);
            for (int i = 0; i < paths.length; i++) {
                String volumePath = paths[i];
                if(TextUtils.isEmpty(volumePath))
                    continue;
                if (volumePath.toLowerCase().contains("sdcard0"))
                    continue;
                if (volumePath.equals(sdCardPath))
                    continue;
                path = volumePath;
                break;
            }
        } catch (IllegalArgumentException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Empty here means the loop found no other volume or reflection failed.
        if(TextUtils.isEmpty(path))
            path = sdCardPath;
        return path;
    }

    /**
     * Measures display width, counting each ideograph in U+4E00 to U+9FA5 as 2 and every other
     * character as 1; a name narrower than maxLen comes back unchanged, otherwise it keeps a head
     * and the last englishEndLen characters around "...".
     */
    public static String ellipsizeName(String fileName, int maxLen,
                                       int maxChineseLen, int chineseBeginLen, int englishEndLen) {

        Integer length = 0;

        // Chinese characters count as two units of width
        int chineseCount = 0;
        for (int i = 0; i < fileName.length(); i++) {
            String chr = fileName.substring(i, i + 1);
            if (chr.matches("[\u4e00-\u9fa5]")) {
                length = length + 2;
                chineseCount++;
                continue;
            }
            length = length + 1;
        }


        // A width equal to maxLen is already shortened.
        if (length < maxLen ) {
            return fileName;
        }
        StringBuffer buf = new StringBuffer();
        // The head is chineseBeginLen+2 characters when the name has more than maxChineseLen
        // ideographs, else chineseBeginLen+5; e.g. with the row's arguments 26,8,4,7, a
        // 30-character ASCII name keeps 9 characters, then "...", then its last 7.
        if (chineseCount > maxChineseLen) {
            buf.append(fileName.substring(0, chineseBeginLen + 2));
        } else {
            buf.append(fileName.substring(0, chineseBeginLen + 5));
        }
        buf.append("...").append(fileName.substring(fileName.length()- englishEndLen, fileName.length()));
        return buf.toString();
    }
}
