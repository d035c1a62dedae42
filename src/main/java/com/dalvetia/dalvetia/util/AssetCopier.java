package com.dalvetia.dalvetia.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a bundled asset into the device's public pictures folder so it shows in the gallery.
 */
public class AssetCopier {

    private static final String TAG = "AssetCopier";

    private AssetCopier() {
        // no instances
    }

    /**
     * Writes the asset under its own name into the pictures folder, replacing a file of that
     * name, and has the media scanner add it. A failed copy (no such asset, storage not
     * writable) is logged and leaves nothing for the scanner.
     */
    public static void copyAssetToGallery(Context context, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name);
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Copying " + name + " to " + dir + " failed", e);
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
