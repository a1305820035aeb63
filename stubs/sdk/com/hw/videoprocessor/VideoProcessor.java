/* Stand-in for VideoProcessor (com.hw.videoprocessor), not served: no transcoder here, so process() copies the input to the output unchanged. */
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String mInput, mOutput;

        public Processor input(String input) { mInput = input; return this; }

        public Processor output(String output) { mOutput = output; return this; }

        /** Kept for a real transcoder; a copy keeps the source size. */
        public Processor outWidth(int width) { return this; }

        /** As outWidth. */
        public Processor outHeight(int height) { return this; }

        /** As outWidth. */
        public Processor bitrate(int bitrate) { return this; }

        /** Writes the output file. */
        public void process() throws Exception {
            File out = new File(mOutput);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(mInput); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
        }
    }
}
