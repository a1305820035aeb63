/*
 * Configures Glide globally through the GlideModule callbacks. applyOptions replaces the default
 * memory cache with a fixed 10 MiB LRU cache and the disk cache with a 100 MiB external-cache
 * factory. registerComponents adds nothing. The cache directory string is built once, when the
 * class loads, from the AppPathUtils singleton's app directory.
 */
package com.garlanix.tg.teacher.base.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.garlanix.tg.teacher.utils.AppPathUtils;

import java.io.File;

/**
 * @describe Glide全局配置类
 */
public class GlideConfig implements GlideModule {
    /**
     * 内存缓存最大值
     */
    private final static int MAX_MEMORY_SIZE = 10 * 1024 * 1024;
    /**
     * 图片解码格式
     */
    private final static DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;
    /**
     * 图片缓存的目录
     */
    public static final String IMAGE_CACHE_DIR = AppPathUtils.getInstance().getAppDir() + File.separator + "IMAGE_CACHE";
    /**
     * 图片缓存的大小
     */
    private static final int MAX_CACHE_SIZE = 100 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //内存缓存使用固定大小
        builder.setMemoryCache(new LruResourceCache(MAX_MEMORY_SIZE));
        // IMAGE_CACHE_DIR is passed as the factory's cache-name argument, and 100 * 1024 * 1024
        // gives a limit of 104,857,600 bytes.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context,
                IMAGE_CACHE_DIR, MAX_CACHE_SIZE));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
