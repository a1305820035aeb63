/*
 * Serializable holder for one audio file's media store fields. getAudioItemList fills it and sets
 * title to the file name cut from path.
 */
package com.garlanix.tg.teacher.ui.image.model;

import java.io.Serializable;

public class AudioItem implements Serializable {
	/**音频ID*/
	public int audioId;
	/**音频大小*/
	public int size;
	/**音频path*/
	public String path;
	public String title;
	public String album;
	public String artist;
	/**展示名称*/
	public String display_name;
	/**年代*/
	public String year;
	/**长度，毫秒*/
	public int duration;
	/**添加时间*/
	public long addDate;
}
