/*
 * Gson-mapped token response for a video upload: the JSON fields name, thumbUrl, upToken and
 * videoUrl fill the key, thumbnail, token and video URL. Only plain getters and setters, with no
 * checks.
 */
package com.garlanix.tg.teacher.upload;

import com.google.gson.annotations.SerializedName;

public class UploadVideoToken {

	@SerializedName("name")
	private String mKey;

	@SerializedName("thumbUrl")
	private String mThumb;

	@SerializedName("upToken")
	private String mToken;

	@SerializedName("videoUrl")
	private String mVideoUrl;

	public String getKey() {
		return mKey;
	}

	public String getThumb() {
		return mThumb;
	}

	public String getToken() {
		return mToken;
	}

	public String getVideoUrl() {
		return mVideoUrl;
	}

	public void setKey(String key) {
		mKey = key;
	}

	public void setThumb(String thumb) {
		mThumb = thumb;
	}

	public void setToken(String token) {
		mToken = token;
	}

	public void setVideoUrl(String videoUrl) {
		mVideoUrl = videoUrl;
	}

}
