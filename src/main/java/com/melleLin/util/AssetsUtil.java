package com.melleLin.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files shipped in the app's assets to storage, where the recognizer can read them.
 */
public class AssetsUtil {

    /**
     * Folder of the wake-word model in the assets.
     */
    private static final String WAKE_UP_MODEL_DIR = "wakeUp";

    private AssetsUtil() {
    }

    /**
     * Copies every file of the assets' wakeUp folder into dir, keeping files already there.
     *
     * @return dir, the folder to load the model from
     */
    public static String copyAssetWakeUpModelTo(AssetManager assets, String dir) {
        File target = new File(dir);
        target.mkdirs();
        try {
            String[] names = assets.list(WAKE_UP_MODEL_DIR);
            if (names != null) {
                for (String name : names) {
                    File out = new File(target, name);
                    if (!out.exists()) {
                        File tmp = new File(target, name + ".tmp");
                        copy(assets, WAKE_UP_MODEL_DIR + "/" + name, tmp);
                        if (!tmp.renameTo(out)) {
                            tmp.delete();
                            throw new IOException("Cannot rename " + tmp + " to " + out);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dir;
    }

    private static void copy(AssetManager assets, String assetPath, File out) throws IOException {
        try (InputStream in = assets.open(assetPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
    }
}
