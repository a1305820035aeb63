package com.garlanix.tg.teacher.ui.image.model;

import com.garlanix.tg.teacher.leave.model.ImageItem;

import java.util.List;
import java.util.UUID;

/**
 * 文件目录集
 */
public class ImageBucket {
	/**拥有图片集ID数量*/
	public int count = 0;
	/**文件集名称*/
	public String bucketName;
	/**文件集的唯一标识*/
	public String identifier =UUID.randomUUID().toString();
	/**文件集下，相关图片*/
	public List<ImageItem> imageList;
}
