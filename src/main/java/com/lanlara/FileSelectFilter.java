/*
 * Accepts directories and any file whose name ends in one of the allowed types; a null or empty
 * type list accepts everything.
 */
package com.lanlara;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件过滤类
 */
public class FileSelectFilter implements FileFilter
{
    /** 存储可以显示的格式 */
    private String [] allowedTypes;

    /**
     * 构造函数
     * @param allowedTypes 构造此文件过滤器允许显示的格式数组（<font color="red">最好为小写</font>），如：allowedTypes = {"doc","jpg","mp3"}
     */
    public FileSelectFilter(String[] allowedTypes)
    {
        this.allowedTypes = allowedTypes;
    }

    /**
     * 实现的FileFilter接口中的方法
     * 筛选出符合要求的文件和文件夹
     */
    @Override
    public boolean accept(File f) {
        if (f.isDirectory()){
            return true;
        }
        if (allowedTypes==null||allowedTypes.length<=0){
            return true;
        }
        for (int i=0;i<allowedTypes.length;i++){
            // Only the all-lower and all-upper forms are compared, so with "doc", "a.doc" and
            // "a.DOC" pass but "a.Doc" does not; no dot is required before the type.
            if(f.getName().endsWith(allowedTypes[i].toLowerCase())||f.getName().endsWith(allowedTypes[i].toUpperCase())){
                return true;
            }
        }
        return false;
    }

}
