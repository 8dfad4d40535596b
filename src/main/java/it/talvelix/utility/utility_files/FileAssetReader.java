package it.talvelix.utility.utility_files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import it.talvelix.base.DraleLia;

/**
 * Reads a JSON file bundled in the app's assets (e.g. db/parkings_MI.json) as text.
 */
public class FileAssetReader {

    private FileAssetReader() {
    }

    /**
     * The file's content, or null when the asset does not exist or cannot be read.
     */
    public static String loadJSONFromAsset(String fileName) {
        try (InputStream is = DraleLia.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
