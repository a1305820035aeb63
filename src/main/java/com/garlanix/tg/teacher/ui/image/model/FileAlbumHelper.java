/*
 * Reads images, videos and audio from the external media store through a ContentResolver, and
 * groups images and videos into folder buckets. One shared instance comes from getHelper.
 * init(context) must run before the instance queries, which all use the resolver that init stores;
 * clear drops that resolver and context, so init must run again. getImagesBucketList calls
 * buildImagesBucketList, which rebuilds the shared all-images list and a map of buckets keyed by
 * bucket id, and can put a 所有图片 bucket holding that same list in front. Videos take the same path
 * with a duration limit, while getVideoItemList and getAudioItemList return flat lists.
 */
package com.garlanix.tg.teacher.ui.image.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Video;
import android.util.Log;

import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FileAlbumHelper {

	final String TAG = getClass().getSimpleName();
	private ContentResolver contentResolver;
	/**
	 * Created on the first getHelper call and reused by every later call.
	 */
	private static FileAlbumHelper instance;
	/**
	 * Set by the first init after construction or after clear; other init calls leave it and the
	 * resolver unchanged.
	 */
	private Context context;
	/**
	 * Every image found by buildImagesBucketList across all folders. Each build starts a new list
	 * and fills it. The "所有图片" bucket holds this same list, not a copy.
	 */
	private List<ImageItem> mImageList = new ArrayList<>();
	/**
	 * Set true by each buildImagesBucketList and not reset by clear.
	 */
	boolean hasBuildImagesBucketList = false;

	private FileAlbumHelper() {
	}

	public static FileAlbumHelper getHelper() {
		if (instance == null) {
			instance = new FileAlbumHelper();
		}

		return instance;
	}

	/**
	 * Walks every row of an audio album cursor, logging each album's id, name, art, key, artist
	 * and song count. It copies these as strings into one map per row, kept in a list local to
	 * this method. A null or empty cursor is skipped, and the caller closes the cursor.
	 */
	private void getAlbumColumnData(Cursor cursor) {
		List<HashMap<String, String>> mAlbumList=new ArrayList<>();

		if (cursor != null && cursor.moveToFirst()) {
			int _id;
			String album;
			String albumArt;
			String albumKey;
			String artist;
			int numOfSongs;

			int _idColumn = cursor.getColumnIndex(MediaStore.Audio.Albums._ID);
			int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM);
			int albumArtColumn = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
			int albumKeyColumn = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_KEY);
			int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST);
			int numOfSongsColumn = cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);

			do {
				_id = cursor.getInt(_idColumn);
				album = cursor.getString(albumColumn);
				albumArt = cursor.getString(albumArtColumn);
				albumKey = cursor.getString(albumKeyColumn);
				artist = cursor.getString(artistColumn);
				numOfSongs = cursor.getInt(numOfSongsColumn);

				Log.i(TAG, _id + " album:" + album + " albumArt:" + albumArt + "albumKey: " + albumKey + " artist: " + artist + " numOfSongs: " + numOfSongs + "---");

				HashMap<String, String> hashMap = new HashMap<>();
				hashMap.put("_id", _id + "");
				hashMap.put("album", album);
				hashMap.put("albumArt", albumArt);
				hashMap.put("albumKey", albumKey);
				hashMap.put("artist", artist);
				hashMap.put("numOfSongs", numOfSongs + "");

				mAlbumList.add(hashMap);
			} while (cursor.moveToNext());
		}
	}

	/**
	 * Returns the newest added external image's fields as ContentValues keyed by media store
	 * column names, or an empty ContentValues when the query gives null or no rows. It is static
	 * and queries through the given context, so it does not depend on init. Sorting by date_added
	 * descending puts the latest image first, and only that row is read.
	 */
	public static ContentValues getLastInsertImageCv(Context context){
		ContentValues values = new ContentValues();
		String[] projection = new String[] {
				Images.Media._ID, Images.Media.BUCKET_ID, Images.Media.PICASA_ID, Images.Media.DATA, Images.Media.DISPLAY_NAME,
				Images.Media.TITLE, Images.Media.SIZE, Images.Media.BUCKET_DISPLAY_NAME, Images.Media.DATE_TAKEN};
		String selection = null;
		String[] selectionArgs = null;
		String sortOrder = "date_added DESC";
		Cursor cur = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
		if (cur != null && cur.moveToFirst()) {
			int _id = cur.getColumnIndexOrThrow(Images.Media._ID);
			int dataColumn = cur.getColumnIndexOrThrow(Images.Media.DATA);
			int displayNameColumn = cur.getColumnIndexOrThrow(Images.Media.DISPLAY_NAME);
			int titleColumn = cur.getColumnIndexOrThrow(Images.Media.TITLE);

			int sizeColumn = cur.getColumnIndexOrThrow(Images.Media.SIZE);
			int bucketDisplayNameColumn = cur.getColumnIndexOrThrow(Images.Media.BUCKET_DISPLAY_NAME);
			int bucketIdColumn = cur.getColumnIndexOrThrow(Images.Media.BUCKET_ID);
			int picasaIdColumn = cur.getColumnIndexOrThrow(Images.Media.PICASA_ID);
			int datetakenColumn = cur.getColumnIndex(Images.Media.DATE_TAKEN);

			values.put(MediaStore.Images.Media._ID, cur.getInt(_id));
			values.put(MediaStore.Images.Media.DISPLAY_NAME, cur.getString(displayNameColumn));
			values.put(MediaStore.Images.Media.DATA, cur.getString(dataColumn));
			values.put(MediaStore.Images.Media.TITLE, cur.getString(titleColumn));
			values.put(MediaStore.Images.Media.SIZE, cur.getInt(sizeColumn));
			values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, cur.getString(bucketDisplayNameColumn));
			values.put(MediaStore.Images.Media.BUCKET_ID, cur.getString(bucketIdColumn));
			values.put(MediaStore.Images.Media.PICASA_ID, cur.getString(picasaIdColumn));
		}
		if (cur != null) {
			cur.close();
		}
		return values;
	}

	/**
	 * Maps each image id, as a string, to its thumbnail file path from the external thumbnail
	 * table; if two rows share an image id, the later one wins. Returns an empty map for a null or
	 * empty cursor and uses the resolver set by init.
	 */
	private HashMap<String, String> getThumbnail() {
		String[] projection = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
		HashMap<String, String> thumbnailList = new HashMap<String, String>();

		if (cursor != null && cursor.moveToFirst()) {
			int thumbnailID;
			int imageID;
			String thumbnailPath;

			int thumbnailIDColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
			int imageIDColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int thumbnailPathColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

			do {
				thumbnailID = cursor.getInt(thumbnailIDColumn);
				imageID = cursor.getInt(imageIDColumn);
				thumbnailPath = cursor.getString(thumbnailPathColumn);
				thumbnailList.put("" + imageID, thumbnailPath);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		return thumbnailList;
	}

	/**
	 * Queries every external image, newest taken first, and groups the rows by bucket id into a
	 * new map; a bucket takes the display name of the first row seen for its id. Each image goes
	 * into both its bucket and a fresh mImageList, so both hold the same ImageItem objects in
	 * newest-first order. Example: rows A in bucket 1, B in bucket 2 and C in bucket 1 give bucket
	 * 1 = [A, C] with count 2, bucket 2 = [B] with count 1, and mImageList = [A, B, C].
	 */
	HashMap<String, ImageBucket> buildImagesBucketList() {
		long startTime = System.currentTimeMillis();
		
		String columns[] =new String[] { Media._ID, Media.BUCKET_ID, Media.DATA, Media.BUCKET_DISPLAY_NAME };
		Cursor cur = contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, null, null, Media.DATE_TAKEN + " DESC");
		HashMap<String, ImageBucket> bucketList = new HashMap<String, ImageBucket>();
		// A new list rather than clear(): a list handed out earlier by getAllImagesList, or held
		// by an earlier 所有图片 bucket, keeps its old contents.
		this.mImageList = new ArrayList<>();
		if (cur != null && cur.moveToFirst()) {

			int _id;
			String bucketId;
			String path;
			String bucketName;

			int _idColumn = cur.getColumnIndexOrThrow(Media._ID);
			int dataColumn = cur.getColumnIndexOrThrow(Media.DATA);
			int bucketDisplayNameColumn = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
			int bucketIdColumn = cur.getColumnIndexOrThrow(Media.BUCKET_ID);

			do {
				_id = cur.getInt(_idColumn);
				path = cur.getString(dataColumn);
				bucketName = cur.getString(bucketDisplayNameColumn);
				bucketId = cur.getString(bucketIdColumn);

				ImageBucket bucket = bucketList.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucketList.put(bucketId, bucket);
					bucket.imageList = new ArrayList<ImageItem>();
					bucket.bucketName = bucketName;
				}
				bucket.count++;
				ImageItem iii = new ImageItem();
				iii.imageId = _id;
				iii.imagePath = path;
				// This query does not fetch the size column, so size is set to zero.
				iii.size = 0L;
				bucket.imageList.add(iii);
				this.mImageList.add(iii);
			} while (cur.moveToNext());

		}

		if (cur != null) {
			cur.close();
		}

		hasBuildImagesBucketList = true;
		
		long endTime = System.currentTimeMillis();
		Log.d(TAG, "use time: " + (endTime - startTime) + " ms");
		
		
		return bucketList;
	}
	
	
	
	/**
	 * Groups external videos by bucket id like the image version, but a video joins its bucket's
	 * videoList and the caller's allList only when its duration in milliseconds is below
	 * maxMillSecond. count grows for every row, so a bucket's count can exceed its videoList size.
	 * A bucket whose videos all reach the limit stays in the map with an empty list. Example: a
	 * limit of 60000 with videos of 30000 and 90000 in one bucket gives count 2 and one listed
	 * video.
	 */
	HashMap<String, VideoBucket> buildVideosBucketList(List<VideoItem> allList,int maxMillSecond) {
		String columns[] =new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.MIME_TYPE,MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DURATION };
		Cursor cur = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
		HashMap<String, VideoBucket> bucketList = new HashMap<String, VideoBucket>();
		if (cur != null && cur.moveToFirst()) {

			int _id;
			String bucketId;
			String path;
			String bucketName;

			int _idColumn = cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
			int dataColumn = cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			int bucketDisplayNameColumn = cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
			int bucketIdColumn = cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
			int mineTypeColumn = cur.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
			int sizeColumn = cur.getColumnIndex(MediaStore.Video.Media.SIZE);
			int durationColumn = cur.getColumnIndex(MediaStore.Video.Media.DURATION);

			do {
				_id = cur.getInt(_idColumn);
				path = cur.getString(dataColumn);
				bucketName = cur.getString(bucketDisplayNameColumn);
				bucketId = cur.getString(bucketIdColumn);

				VideoBucket bucket = bucketList.get(bucketId);
				if (bucket == null) {
					bucket = new VideoBucket();
					bucketList.put(bucketId, bucket);
					bucket.videoList = new ArrayList<VideoItem>();
					bucket.bucketName = bucketName;
				}
				bucket.count++;
				VideoItem iii = new VideoItem();
				iii.vedioId = _id;
				iii.vedioType=cur.getString(mineTypeColumn);
				iii.vedioPath = path;
				iii.size = cur.getInt(sizeColumn);
				iii.duration = cur.getInt(durationColumn);
				// Strict less-than, so a video exactly maxMillSecond long is left out.
				if(iii.duration<maxMillSecond){
					bucket.videoList.add(iii);
					allList.add(iii);
				}

			} while (cur.moveToNext());

		}

		if (cur != null) {
			cur.close();
		}
		return bucketList;
	}

	/**
	 * Drops the resolver and context so the next init stores new ones, and empties the shared
	 * image list in place. The 所有图片 bucket and anyone who got the list from getAllImagesList hold
	 * that same list, so they see it empty too. Instance queries between clear and the next init
	 * throw NullPointerException on the null resolver.
	 */
	public void clear(){

		if(contentResolver!=null){
			contentResolver=null;
		}

		if(mImageList!=null){
			mImageList.clear();
		}

		if(context!=null){
			context=null;
		}
	}

	/**
	 * Queries every external audio album, hands the cursor to getAlbumColumnData, then closes it.
	 */
	void getAlbum() {
		String[] projection = new String[] {MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ALBUM_ART,
				MediaStore.Audio.Albums.ALBUM_KEY, MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.NUMBER_OF_SONGS};

		Cursor cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection, null, null, null);

		getAlbumColumnData(cursor);

		if (cursor != null) cursor.close();
	}

	/**
	 * 获取到所有的图片集
	 */
	public List<ImageBucket> getImagesBucketList(boolean isSortByTime,boolean isNeedTotal) {

		List<ImageBucket> imageBuckets = new ArrayList<>();
		// Rebuilds mImageList as a side effect, so the total bucket below must be made after this
		// call to see the new images.
		HashMap<String, ImageBucket> hashMap = buildImagesBucketList();

		ImageBucket imageBucket0 = new ImageBucket();
		imageBucket0.bucketName = "所有图片";
		imageBucket0.count = mImageList.size();
		imageBucket0.identifier = UUID.randomUUID().toString();
		// The total bucket shares mImageList itself rather than a copy, and gets a fresh random
		// identifier on every call.
		imageBucket0.imageList = this.mImageList;
		// The total bucket comes first only when isNeedTotal is set; folder buckets always follow.
		if (isNeedTotal) {
			imageBuckets.add(imageBucket0);
		}

		// Folder buckets come out in HashMap iteration order, which follows neither names nor
		// dates.
		if (hashMap != null && hashMap.size() > 0) {
			Set<Map.Entry<String, ImageBucket>> entrySet = hashMap.entrySet();
			Iterator<Map.Entry<String, ImageBucket>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				ImageBucket map = iterator.next().getValue();
				imageBuckets.add(map);
			}
		}
		return imageBuckets;
	}

	/**
	 * 获取到所有视频集
	 * @param maxMillSecond 筛选出时长低于该值的视频
	 */
	public List<VideoBucket> getVideosBucketList(int maxMillSecond) {
		// Filled by buildVideosBucketList with every video under maxMillSecond from all folders,
		// then used as the 所有视频 bucket's list.
		ArrayList<VideoItem> allList=new ArrayList<>();
		HashMap<String, VideoBucket> hashMap = buildVideosBucketList(allList,maxMillSecond);

		List<VideoBucket> videoBuckets = new ArrayList<>();

		VideoBucket bucket0 = new VideoBucket();
		bucket0.bucketName = "所有视频";
		bucket0.count = allList.size();
		bucket0.identifier = UUID.randomUUID().toString();
		bucket0.videoList= allList;
		// The total video bucket is always first, unlike images, where isNeedTotal decides.
		videoBuckets.add(bucket0);

		if (hashMap != null && hashMap.size() > 0) {
			Set<Map.Entry<String, VideoBucket>> entrySet = hashMap.entrySet();
			Iterator<Map.Entry<String, VideoBucket>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				VideoBucket map = iterator.next().getValue();
				videoBuckets.add(map);
			}
		}
		return videoBuckets;
	}

	/**
	 * 获取到整个公有空间的所有图片数量
	 */
	public int getAllImageSizes() {
		// Leaves out the total bucket so each image is counted once; for example, buckets of 3 and
		// 5 images give 8. This call also rebuilds mImageList.
		List<ImageBucket> imagesBucketList = getImagesBucketList(true,false);
		int allImageCount=0;
		for(ImageBucket bucket:imagesBucketList){
			allImageCount+=bucket.imageList.size();
		}
		return allImageCount;
	}

	/**
	 * All images read by the last getImagesBucketList.
	 */
	public List<ImageItem> getAllImagesList() {
		// Returns the shared list itself, which is empty before any build. getImagesBucketList and
		// getAllImageSizes replace the field with a new list, and clear empties this one.
		return mImageList;
	}

	/**
	 * 获取到整个公有空间不同集的所有视频数量
	 */
	public int getAllVideoSize() {
		// Runs the full thumbnail and video queries just to count, with no duration limit, so the
		// result can differ from the 所有视频 bucket's count.
		List<VideoItem> allList = getVideoItemList();
		return ListUtils.isEmpty(allList)?0:allList.size();
	}

	public int getAllAudioSizes() {
		// getAudioItemList never returns null, so the size comes from a second full audio query
		// made after the first.
		return getAudioItemList()!=null?getAudioItemList().size():0;
	}

	/**
	 * 获取到所有的声音文件
	 */
	public ArrayList<AudioItem> getAudioItemList() {
		ArrayList<AudioItem> audioItemArrayList =new ArrayList<>();
		// A null projection asks for every column, and rows come oldest added first. Each column
		// index is looked up again per row with getColumnIndexOrThrow, which throws if a column is
		// missing.
		final Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DATE_ADDED+" ASC");
		if (cursor != null && cursor.moveToFirst()) {
			do {
				AudioItem item = new AudioItem();

				int idcolumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
				item.audioId = cursor.getInt(idcolumn);

				item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
				item.album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
				item.artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

				item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
				// The store's title is replaced by the file name after the last slash:
				// "/sdcard/Music/song.mp3" gives "song.mp3". A path with no slash stays whole,
				// because lastIndexOf returns -1 and start becomes 0.
				int start = item.path.lastIndexOf("/") + 1;
				int end = item.path.length();
				item.title = item.path.substring(start, end);

				item.display_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
				item.year=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));
				item.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
				item.size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
				item.addDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

				audioItemArrayList.add(item);
			} while (cursor.moveToNext());

		}

		if (cursor != null) {
			cursor.close();
		}
		
		return audioItemArrayList;
	}


	/**
	 * 获取到所有的视频文件
	 */
	public ArrayList<VideoItem> getVideoItemList() {
		// Thumbnail paths are read first and keyed by the video id as a string, so each video
		// below can look up its own; a later row for the same id replaces an earlier one.
		HashMap<String, String> thumbnailList = new HashMap<String, String>();
		ArrayList<VideoItem> vieoItemList=new ArrayList<>();

		String otherThumbnailColumn[] = new String[] { Video.Thumbnails.DATA, Video.Thumbnails.VIDEO_ID };
		Cursor cursor_otherThumbnail = contentResolver.query(Video.Thumbnails.EXTERNAL_CONTENT_URI, otherThumbnailColumn, null, null, null);

		if (cursor_otherThumbnail != null && cursor_otherThumbnail.moveToFirst()) {
			String thumbnailPath;

			int thumbnailColumn = cursor_otherThumbnail.getColumnIndex(Video.Thumbnails.DATA);
			int videoIdColumn = cursor_otherThumbnail.getColumnIndex(Video.Thumbnails.VIDEO_ID);

			int videoId;
			do {
				thumbnailPath = cursor_otherThumbnail.getString(thumbnailColumn);
				videoId = cursor_otherThumbnail.getInt(videoIdColumn);

				thumbnailList.put("" + videoId, thumbnailPath);
			} while (cursor_otherThumbnail.moveToNext());
		}if(cursor_otherThumbnail!=null){
			cursor_otherThumbnail.close();
		}

		String videoColumns[] = new String[] { Video.Media.DATA, Video.Media._ID, Video.Media.TITLE, Video.Media.MIME_TYPE, Video.Media.DATE_ADDED, Video.Media.DATE_MODIFIED, Video.Media.DATE_TAKEN, Video.Media.SIZE, Video.Media.DURATION };
		// No sort order and no duration limit, unlike buildVideosBucketList.
		Cursor cursor_video = contentResolver.query(Video.Media.EXTERNAL_CONTENT_URI, videoColumns, null, null, null);
		if(cursor_video!=null&&cursor_video.moveToFirst()){
			int _dataColumn = cursor_video.getColumnIndex(Video.Media.DATA);
			int idColumn = cursor_video.getColumnIndex(Video.Media._ID);
			int typeColumn = cursor_video.getColumnIndex(Video.Media.MIME_TYPE);
			int dateTakenColumn = cursor_video.getColumnIndex(Video.Media.DATE_TAKEN);
			int dateAddedColumn = cursor_video.getColumnIndex(Video.Media.DATE_ADDED);
			int dateModifiedColumn = cursor_video.getColumnIndex(Video.Media.DATE_MODIFIED);
			int sizeColumn = cursor_video.getColumnIndex(Video.Media.SIZE);
			int durationColumn = cursor_video.getColumnIndex(Video.Media.DURATION);

			do {
				VideoItem item=new VideoItem();

				item.vedioId = cursor_video.getInt(idColumn);
				item.vedioPath = cursor_video.getString(_dataColumn);
				// Title is the file name after the last slash, as in getAudioItemList.
				int start = item.vedioPath.lastIndexOf("/") + 1;
				int end = item.vedioPath.length();
				item.vedioTitle = item.vedioPath.substring(start, end);

				item.vedioType = cursor_video.getString(typeColumn);


				item.takenTimeStamp = cursor_video.getLong(dateTakenColumn);
				item.modifyTimeStamp = cursor_video.getLong(dateModifiedColumn);
				item.addedTimeStamp = cursor_video.getLong(dateAddedColumn);
				item.size = cursor_video.getInt(sizeColumn);
				item.duration = cursor_video.getInt(durationColumn);

				// Null when the thumbnail table had no row for this video id.
				item.thumbnailPath = thumbnailList.get("" + item.vedioId);
				vieoItemList.add(item);

			} while (cursor_video.moveToNext());

		}if(cursor_video!=null){
			cursor_video.close();
		}

		return vieoItemList;
	}

	
	

	/**
	 * Only the first context is kept; until clear resets it, later calls do nothing, even with a
	 * different context.
	 */
	public void init(Context context) {
		if (this.context == null) {
			this.context = context;
			contentResolver = context.getContentResolver();
		}
	}
	
	
	/**
	 * Common file location types.
	 */
	public static enum CommonFileUriType {
	    internal {
	    		@Override
	    		public String toString() {
	    			return "internal";
	    		};
	    },
	    external {
	    	
	    	@Override
	    	public String toString() {
	    		return "external";
	    	};
	    },
	    downloads {
	    	
	    	@Override
	    	public String toString() {
	    		return "downloads";
	    	};
	    };

	    /**
	     * Being abstract, this forces each constant to supply a toString body; each returns its
	     * own lowercase name, which equals what name() gives.
	     */
	    @Override
	    public abstract String toString();
	}
	

}
