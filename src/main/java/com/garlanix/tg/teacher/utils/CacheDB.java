/*
 * Reads cached responses saved as one JSON file per key in the app's HTTP cache directory and
 * turns them into objects with Gson, through one shared, lazily created instance.
 */
package com.garlanix.tg.teacher.utils;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

public class CacheDB {

	private static CacheDB sInstance = null;

	/**
	 * The instance is created lazily without any lock.
	 */
	public static CacheDB getInstance() {
		if (sInstance == null) {
			sInstance = new CacheDB();
		}

		return sInstance;
	}

	private String getFilePath(String key) {
		return AppPathUtils.getInstance().getHttpCacheDir() + File.separator + key;
	}

	/**
	 * 获取某一条缓存
	 * */
	public <T> T getFromDB(String key, Type typeOfT) {
		byte[] bytes = FileUtils.readFile(getFilePath(key));
		// Decodes the bytes with the platform default charset. An empty file returns null without
		// calling Gson.
		String json = new String(bytes);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		T bean = new Gson().fromJson(json, typeOfT);
		return bean;
	}

	/**
	 * 清空缓存
	 * */
	public void clearCache() {
		// Deletes the whole cache directory rather than single entries.
		FileUtils.deleteFile(AppPathUtils.getInstance().getHttpCacheDir());
	}

}
