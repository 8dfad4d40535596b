/*
 * Reads and writes small files in app storage, and copies bundled assets out to disk. The load,
 * save and existence checks build their path the same way: use the external files directory when
 * external storage is mounted writable, otherwise the internal files directory, then add an
 * optional subdirectory and the file name. getFileFromCacheOrRaw may first read the "static"
 * subdirectory that saveDataToCache fills, and otherwise falls back to a raw resource found by
 * name. getProviderJson always skips that cache. A separate group of helpers uses the Context
 * private-file API, and the asset copy walks asset folders recursively.
 */
package com.quaderio.android.model.utility.java;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtil {

    /**
     * Passes onlyRaw as true, so the text always comes from the raw resource named key. When
     * parsing fails, the exception is only printed and null is returned.
     */
    public static JSONObject getProviderJson(Context context, String key) {

        JSONObject objectJSON = null;

        String json = FileUtil.getFileFromCacheOrRaw(context, key, true);
        try {
            objectJSON = new JSONObject(json);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return objectJSON;
    }

    /**
     * When onlyRaw is false, this first loads "static"/nameResource from storage. Null or
     * zero-length data falls through to the raw resource whose name matches nameResource.
     */
    public static String getFileFromCacheOrRaw(Context context, String nameResource,
                                               boolean onlyRaw) {
        byte[] data = null;

        if (!onlyRaw) {
            data = FileUtil.loadDataFromStorage(context, "static", nameResource);
        }

        String dataAsString;

        // Fall back to the bundled raw resource when no cached copy is available
        if (data == null || data.length < 1) {
            int id = context.getResources().getIdentifier(nameResource, "raw",
                    context.getPackageName());
            InputStream is = context.getResources().openRawResource(id);
            if (is != null) {
                String jsonContent = "";

                try {
                    // readLine strips line breaks and the lines are appended with no separator.
                    // JSON still parses, but multi-line text comes back joined into one line.
                    BufferedReader r = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    StringBuffer total = new StringBuffer();
                    String line;
                    try {
                        while ((line = r.readLine()) != null) {
                            total.append(line);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // If reading failed partway through, the text read so far is still returned.
                    jsonContent = total.toString();

                    try {
                        r.close();
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                dataAsString = jsonContent;
            } else {
                dataAsString = "";
            }
        } else {
            // Cached bytes are decoded with the platform default charset, while the raw path names
            // UTF-8 explicitly.
            dataAsString = new String(data);
        }

        return dataAsString;
    }

    /**
     * Overwrites (append is false) the same "static" file that getFileFromCacheOrRaw reads when
     * onlyRaw is false. The boolean result of the save is dropped.
     */
    public static void saveDataToCache(Context context, String data, String nameFile) {
        FileUtil.saveDataOnStorage(context, data.getBytes(), "static", nameFile,
                false);
    }

    /**
     * Counts read-only media as available. The path builders also require isWritable, so for them
     * read-only means external storage is not used.
     */
    public static boolean isExternalStorageAvailable() {
        final String state = Environment.getExternalStorageState();
        return (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    /**
     * Builds the path only and never checks the disk. Example: external dir "/x/files", directory
     * "static", filename "a.json" gives "/x/files/static/a.json". A null or blank directory gives
     * "/x/files/a.json". Returns null for a null context or a null internal files directory.
     */
    public static String getFileDataFromStorage(Context context, String directory, String filename) {
        String path = null;

        if (context == null) {
            return null;
        }

        if (isExternalStorageAvailable() && isWritable()) {
            File externalDir = context.getExternalFilesDir(null);
            if (externalDir != null) {
                path = externalDir.getPath() + (externalDir.getPath().endsWith(File.separator) ? "" : File.separator);
                if (directory != null && !directory.trim().isEmpty()) {
                    path += directory + File.separator;
                }
                path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
            } else {
                path = context.getFilesDir().getPath() +
                        (context.getFilesDir().getPath().endsWith(File.separator) ? "" : File.separator);
                if (directory != null && !directory.trim().isEmpty()) {
                    path += directory + File.separator;
                }
                path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
            }
        } else {
            // Reached when external storage is not mounted read-write.
            ContextWrapper cw = new ContextWrapper(context);
            File directoryFile = cw.getFilesDir();

            if (directoryFile != null) {
                path = directoryFile.getPath() +
                        (directoryFile.getPath().endsWith(File.separator) ? "" : File.separator);
                if (directory != null && !directory.trim().isEmpty()) {
                    path += directory + File.separator;
                }
                path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
            }
        }

        return path;
    }

    /**
     * Returns null when no path can be built or the file does not exist. If a read error happens
     * partway through, null is returned.
     */
    public static byte[] loadDataFromStorage(Context context, String directory, String filename) {

        ByteArrayOutputStream baos = null;
        FileInputStream fis = null;

        // Uses the same path rules as saveDataOnStorage, so bytes saved there are found here.
        String path = FileUtil.getFileDataFromStorage(context, directory, filename);

        if (path == null || path.trim().equalsIgnoreCase("")) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        try {
            byte[] buf = new byte[4096];

            baos = new ByteArrayOutputStream();
            fis = new FileInputStream(file);

            int n;
            while ((n = fis.read(buf)) != -1) {
                baos.write(buf, 0, n);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return (baos == null ? null : baos.toByteArray());
    }

    /**
     * Follows the same path rules, with one difference. If external storage is writable but
     * getExternalFilesDir returns null, the path stays null and the result is false.
     * saveDataOnStorage instead falls back to the internal directory in that case.
     */
    public static boolean existsFileOnStorage(Context context, String directory, String filename) {
        String path = null;

        if (isExternalStorageAvailable() && isWritable()) {
            File externalDir = context.getExternalFilesDir(null);
            if (externalDir != null) {
                path = externalDir.getPath();

                if (path != null) {
                    path += (path.endsWith(File.separator) ? "" : File.separator);
                    if (directory != null && !directory.trim().isEmpty()) {
                        path += directory + File.separator;
                    }
                    path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
                }
            }
        } else if (context != null) {
            ContextWrapper cw = new ContextWrapper(context);
            File directoryFile = cw.getFilesDir();

            if (directoryFile != null) {
                path = directoryFile.getPath();

                if (path != null) {
                    path += (path.endsWith(File.separator) ? "" : File.separator);
                    if (directory != null && !directory.trim().isEmpty()) {
                        path += directory + File.separator;
                    }
                    path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
                }
            }
        }

        if (path == null || path.trim().equalsIgnoreCase("")) {
            return false;
        }

        return new File(path).exists();
    }

    /**
     * Returns true only after the bytes have been written. With append set to true, data is added
     * to the end of an existing file; otherwise the file is replaced.
     */
    public static boolean saveDataOnStorage(Context context, byte[] data, String directory,
                                            String filename, boolean append) {

        boolean isSave = false;

        if (data == null || data.length <= -1) {
            return false;
        }

        String path = null;
        if (isExternalStorageAvailable() && isWritable()) {
            File externalDir = context.getExternalFilesDir(null);
            if (externalDir != null) {
                path = externalDir.getPath();
                path += (path.endsWith(File.separator) ? "" : File.separator);
                if (directory != null && !directory.trim().isEmpty()) {
                    path += directory + File.separator;
                }

                path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
            } else {
                File file = context.getFilesDir();

                if (file != null) {
                    path = file.getPath();
                    path += (path.endsWith(File.separator) ? "" : File.separator);
                    if (directory != null && !directory.trim().isEmpty()) {
                        path += directory + File.separator;
                    }

                    path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
                }
            }
        } else if (context != null) {
            ContextWrapper cw = new ContextWrapper(context);
            File directoryFile = cw.getFilesDir();

            if (directoryFile != null) {
                path = directoryFile.getPath();
                path += (path.endsWith(File.separator) ? "" : File.separator);
                if (directory != null && !directory.trim().isEmpty()) {
                    path += directory + File.separator;
                }

                path += (path.endsWith(File.separator) ? "" : File.separator) + filename;
            }
        }

        if (path == null || path.trim().equalsIgnoreCase("")) {
            return false;
        }

        File file = new File(path);

        if (!file.exists()) {
            try {
                String absolutePath = file.getAbsolutePath();
                // The parent directory is cut at the last separator, so "/x/files/static/a.json"
                // gives "/x/files/static". mkdirs then creates every missing level.
                String filePath = absolutePath.substring(0, absolutePath.lastIndexOf(File.separator));
                File dataDir = new File(filePath);

                if (!dataDir.exists()) {
                    dataDir.mkdirs();
                }

                // A failure here is only printed. The exists check below then skips the write, and
                // the method returns false.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (file.exists()) {
            try (FileOutputStream fos = new FileOutputStream(file, append)) {
                fos.write(data);
                fos.flush();
                fos.close();
                isSave = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isSave;
    }

    /**
     * Writes a flat file name into the app-private files directory, replacing any earlier content
     * because MODE_PRIVATE does not append. Errors are printed and nothing is returned.
     */
    public static void saveDataDisk(Context context, byte[] data, String filename) {
        try (FileOutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
            outputStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file saveDataDisk wrote, through HelperJava.convertStreamToByteArray. Returns null
     * if opening or converting throws.
     */
    public static byte[] readDataDisk(Context context, String filename) {
        try {
            FileInputStream inputStream = context.openFileInput(filename);
            return HelperJava.convertStreamToByteArray(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The result of delete is ignored, so a missing file passes silently.
     */
    public static void removeDataDisk(Context context, String filename) {
        try {
            context.getFileStreamPath(filename).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a full path, such as one returned by getFileDataFromStorage, rather than a name inside
     * the private files directory.
     */
    public static void removeDataDisk(String filepath) {
        try {
            new File(filepath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the external storage root with a trailing "/", for example "/storage/emulated/0/".
     */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }

    /**
     * Only MEDIA_MOUNTED counts here, so read-only media returns false.
     */
    public static boolean isWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * An empty listing is treated as a file path and copied. A non-empty listing is a directory,
     * and each child is handled recursively into destDir under its own name.
     */
    public static void copyFileOrDirFromAsset(Context context, String path, String destDir) {
        AssetManager assetManager = context.getAssets();

        String assets[] = null;
        try {
            assets = assetManager.list(path);
            if (assets.length == 0) {
                copyFileFromAsset(context, path, destDir);
            } else {
                File dir = new File(destDir);
                // mkdir creates a single level, so the parent of destDir must already exist. The
                // recursion creates each level before it descends into it.
                if (!dir.exists())
                    dir.mkdir();
                for (int i = 0; i < assets.length; ++i) {
                    // Child paths are joined with "/". For example, path "fonts" with child
                    // "a.ttf" copies "fonts/a.ttf" to destDir + "/a.ttf".
                    copyFileOrDirFromAsset(context, path + "/" + assets[i], destDir + "/" + assets[i]);
                }
            }
        } catch (IOException ex) {
            Log.e("tag", "I/O Exception", ex);
        }
    }

    /**
     * Opens srcDir as an asset file and copies it in 1024-byte chunks, replacing any existing
     * destination content. Any failure is logged with its message only.
     */
    public static void copyFileFromAsset(Context context, String srcDir, String destDir) {
        AssetManager assetManager = context.getAssets();

        try (InputStream in = assetManager.open(srcDir)) {
            File outFile = new File(destDir);

            // createNewFile throws if the parent directory is missing. copyFileOrDirFromAsset
            // creates that directory before calling here.
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            try (OutputStream out = new FileOutputStream(destDir)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }
}
