/*
 * Starts and reopens PDF downloads in the public Downloads folder. download hands a request to
 * DownloadManager and puts the returned id in DownloadReceiver's shared queue so the later
 * completion broadcast is recognised. openIfFileExist instead checks whether a file of that name
 * is already there and, if so, passes it to Utils.fireReceiptIntent.
 */
package it.talvelix.utility.utility_files;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import it.talvelix.R;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.utility.Utils;

import java.io.File;

public class FileManager {

    public static final String LOG_TAG = FileManager.class.getName();

    /**
     * Returns true only when the file exists and the intent was fired; if the Downloads folder is
     * absent, the path is just fileName, resolved against the working directory.
     */
    public static boolean openIfFileExist(Context context, String fileName, String folderName) {
        File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String folderPath = "";
        if (downloadsFolder != null && downloadsFolder.exists()) {
            folderPath = downloadsFolder.getAbsolutePath() + File.separator + fileName;
        }
        File file = new File(folderPath);
        if (file.exists()) {
            Utils.fireReceiptIntent(context, file, folderName);
            return true;
        } else {
            return false;
        }
    }

    public static void download(Context context, String url, String fileName) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setDescription(fileName);
        request.setMimeType("application/pdf");

        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Needs at least 2,000,000 free bytes; otherwise nothing is enqueued, and an alert appears
        // only when the context is an EasyAppCompatActivity.
        if (path.getFreeSpace() >= 2000000L) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        } else {
            if (!(context instanceof EasyAppCompatActivity)) return;
            ((EasyAppCompatActivity) context).showAlert(context.getString(R.string.error_not_enough_space));
            return;
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The returned id is the one the completion broadcast later carries in EXTRA_DOWNLOAD_ID.
        long downloadEnqueue = downloadManager.enqueue(request);

        try {
            // Queues the id for DownloadReceiver, which handles only the ids queued here.
            DownloadReceiver.linkedBlockingQueue.put(downloadEnqueue);
            if (context instanceof EasyAppCompatActivity) {
                ((EasyAppCompatActivity) context).showSuccess(context.getString(R.string.download_in_progress));
            }
        } catch (InterruptedException e) {
            // If put is interrupted, the id never reaches the queue, so DownloadReceiver ignores
            // this download's completion and no success message appears.
            e.printStackTrace();
        }

    }

}
