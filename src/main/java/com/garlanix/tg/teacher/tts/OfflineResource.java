package com.garlanix.tg.teacher.tts;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Offline model files of the TTS engine: the text model and the speech model of one voice, copied
 * from assets/tts to the app's files directory because the engine reads them by path.
 */
public class OfflineResource {

    private final String textFilename;
    private final String modelFilename;

    /**
     * @param voiceType the voice whose speech model is loaded, e.g. "F"
     * @throws IOException when a model file is not in the assets or cannot be copied
     */
    public OfflineResource(Context context, String voiceType) throws IOException {
        File dir = new File(context.getFilesDir(), "tts");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        AssetManager assets = context.getAssets();
        textFilename = copyAsset(assets, "text_model.dat", dir);
        modelFilename = copyAsset(assets, "speech_model_" + voiceType + ".dat", dir);
    }

    private static String copyAsset(AssetManager assets, String name, File dir) throws IOException {
        File target = new File(dir, name);
        try (InputStream in = assets.open("tts/" + name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        return target.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
