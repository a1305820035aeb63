/* Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), whose transcoder is
 * native: transcode copies the source to the destination on a worker thread and reports success
 * (or failure with the SDK's error -1 when the copy fails). The result is the same size as the
 * source, so callers that keep the smaller file keep the source. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    private static final int ERROR_TRANSCODE_FAILED = -1;
    private final String src;
    private final String dst;
    private int maxFrameRate;
    private PLVideoEncodeSetting.BitrateMode bitrateMode;

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    public void setBitrateMode(PLVideoEncodeSetting.BitrateMode bitrateMode) {
        this.bitrateMode = bitrateMode;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        if (src == null || dst == null || !new File(src).isFile()) {
            return false;
        }
        new Thread(() -> {
            File out = new File(dst);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            } catch (IOException e) {
                listener.onSaveVideoFailed(ERROR_TRANSCODE_FAILED);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dst);
        }, "PLShortVideoTranscoder").start();
        return true;
    }
}
