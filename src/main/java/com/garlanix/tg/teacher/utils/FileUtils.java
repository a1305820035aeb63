/*
 * Static file helpers: saving bytes as a timestamped JPEG and adding it to the gallery, deleting
 * files and directories recursively, finding a second storage volume by reflection, creating
 * directories, formatting byte counts, reading a whole file into memory, and checking the mount
 * state. The methods are independent; createFileWithByte also needs TeacherApplication.mContext to
 * be set.
 */
package com.garlanix.tg.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.garlanix.tg.teacher.TeacherApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FileUtils {
    /**
     * 将byte保存为图片文件
     */
    public static void createFileWithByte(byte[] bytes){
        // The millisecond timestamp gives each save its own name in the external storage root.
        String file = System.currentTimeMillis()+".jpg";

        //首先用io流保存到本地
        File fileTosave = new File(Environment.getExternalStorageDirectory(), file);
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // An existing file with the same name is deleted so it is replaced, not appended to.
            if (fileTosave.exists()) {
                fileTosave.delete();
            }
            fileTosave.createNewFile();
            fileOutputStream = new FileOutputStream(fileTosave);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
            // The success toast shows before the gallery steps, so a failure in those steps is
            // only logged.
            ToastUtil.showToast("保存图片成功");
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(TeacherApplication.mContext.getContentResolver(),
                    fileTosave.getAbsolutePath(), fileTosave.getName(), null);
            // 最后通知图库更新
            TeacherApplication.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(fileTosave)));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * An empty path or a missing file counts as success. A file returns the result of its own
     * delete. For a directory, child files are deleted and subdirectories are handled recursively,
     * and the result is only the final delete of the directory itself, which fails if any child
     * remains.
     */
    public static boolean deleteFile(String strFile) {
        if(TextUtils.isEmpty(strFile)){
            return true;
        }

        File file = new File(strFile);
        if (!file.exists()) {
            // 即使因为路径不存在而删除失败，也要当做成功处理
            return true;
        }

        if (file.isFile()) {
            // 删除单个文件
            return file.delete();
        } else if (file.isDirectory()) {
            // 删除目录及目录下的文件
            File[] files = file.listFiles();
            for (File file1 : files) {
                if (file1.isFile()) {
                    file1.delete();
                } else if (file1.isDirectory()) {
                    deleteFile(file1.getAbsolutePath());
                }
            }
            return file.delete();
        }
        // A path that exists but is neither a file nor a directory is reported as not deleted.
        return false;
    }

    /**
     * 获取外置SD卡路径
     */
    public static String getExtSdcardPath(Context context) {
        // The primary storage path is the fallback, and it is returned unchanged if reflection
        // fails or no other volume matches.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String sdcard = path;
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> class1 = storageManager.getClass();
            // getVolumePaths is called by reflection. The first volume that is non-empty, does not
            // contain "sdcard0" and differs from the primary path is chosen.
            Method getVolumePaths = class1.getMethod("getVolumePaths");
            String[] invoke = (String[]) getVolumePaths.invoke(storageManager);
            for (String path1 : invoke) {
                if (!TextUtils.isEmpty(path1) && !path1.toLowerCase().contains("sdcard0") && !path1.equals(path)) {
                    sdcard = path1;
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return sdcard;
    }

    /**
     * 获取文件夹路径，不存在时创建
     */
    public static String getFileMkDirPath(String mFilePath) {
        // mkdirs also creates missing parents; the input path is returned even if creation fails.
        File file = new File(mFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return mFilePath;
    }

    /**
     * 转换文件大小
     */
    public static String getFileSizeStr(long filesize) {
        // Zero or negative sizes give "0K". Otherwise the largest unit with a value of at least 1
        // is used, e.g. 1536 gives 1.5 KB and so "1.50K", and 500 gives "500.00B". String.format
        // uses the default locale, so the decimal mark can differ.
        if (filesize <= 0) {
            return "0K";
        }

        double kb = (filesize * 1.0) / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;

        if (tb >= 1) {
            return String.format("%.2f", tb) + "T";
        } else if (gb >= 1) {
            return String.format("%.2f", gb) + "G";
        } else if (mb >= 1) {
            return String.format("%.2f", mb) + "M";
        } else if (kb >= 1) {
            return String.format("%.2f", kb) + "K";
        } else {
            return String.format("%.2f", filesize * 1.0) + "B";
        }
    }





    /**
     * 读取文件
     */
    public static byte[] readFile(String path) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // The file is read in 4096-byte chunks until read returns 0 or less.
            inputStream = new FileInputStream(new File(path));
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length = 0;
            while (true) {
                if ((length = inputStream.read(buffer)) <= 0)
                    break;
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            // On a failed read only the path is logged, and the bytes read so far are still
            // returned.
            Log.d("FILE", path);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // outputStream stays null only when opening the file failed, and then an empty array is
        // returned instead of null.
        if (outputStream == null) {
            return new byte[0];
        }
        return outputStream.toByteArray();
    }

    /**
     * SD卡是否已挂载
     */
    public static boolean sdCardStatus() {
        // True only for MEDIA_MOUNTED; read-only mounts and every other state give false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true
                : false;
    }
}
