/* Stand-in for VideoProcessor (com.hw.videoprocessor), not served: no transcoder here, so process() copies the input to the output unchanged. Short names as the caller uses them. */
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    /** processor(context). */
    public static Processor f(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String mInput, mOutput;

        /** input(path). */
        public Processor x(String input) { mInput = input; return this; }

        /** output(path). */
        public Processor A(String output) { mOutput = output; return this; }

        /** outWidth: kept for a real transcoder; a copy keeps the source size. */
        public Processor z(int width) { return this; }

        /** outHeight: as z. */
        public Processor y(int height) { return this; }

        /** bitrate: as z. */
        public Processor p(int bitrate) { return this; }

        /** process: writes the output file. */
        public void B() throws Exception {
            File out = new File(mOutput);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(mInput); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
        }
    }
}
