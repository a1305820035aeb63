/*
 * Callbacks for choosing an album by its index and for receiving the loaded list of image buckets.
 */
package com.garlanix.tg.teacher.ui.image.listener;

import com.garlanix.tg.teacher.ui.image.model.ImageBucket;

import java.util.List;

public interface ImageAlbumListener {
	void onAlbumSelected(int bucketIndex);
	void onAlbumLoadingSuccess(List<ImageBucket> list);
}
