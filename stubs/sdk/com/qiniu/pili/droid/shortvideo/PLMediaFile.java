/* Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): a media file's video
 * size and bitrate, read with MediaMetadataRetriever (0 when unreadable). */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private int width, height, bitrate;

    public PLMediaFile(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            width = number(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = number(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitrate = number(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (RuntimeException ignored) {
            // unreadable source: sizes stay 0
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    /** The sizes were read and the retriever released in the constructor; nothing is held. */
    public void release() {
    }
}
