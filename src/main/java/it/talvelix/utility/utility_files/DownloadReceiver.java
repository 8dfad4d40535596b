package it.talvelix.utility.utility_files;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import it.talvelix.R;
import it.talvelix.ReceiptDownloader;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Handles the download-complete broadcasts of the ids queued by FileManager.download, whatever
 * order they arrive in.
 */
public class DownloadReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = DownloadReceiver.class.getName();
    /**
     * Null when built through the no-argument constructor; each call on it is guarded by a null
     * check.
     */
    private ReceiptDownloader receiptDownloader;

    /**
     * FileManager.download puts each enqueued id here, and onReceive removes it, so broadcasts for
     * ids never put are ignored.
     */
    public static LinkedBlockingQueue<Long> linkedBlockingQueue = new LinkedBlockingQueue<>();

    public DownloadReceiver() {

    }

    public DownloadReceiver(ReceiptDownloader receiptDownloader) {
        this.receiptDownloader = receiptDownloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's own id is handled when FileManager queued it; it leaves the queue
        // without blocking.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        // remove returns false for an id not in the queue, such as a download started elsewhere or
        // a missing extra that defaults to 0.
        if (!linkedBlockingQueue.remove(downloadId)) return;
        DownloadManager.Query query = new DownloadManager.Query();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query.setFilterById(downloadId);
        try (Cursor c = manager.query(query)) {

            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                String saved_uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                if (!Utils.isFieldValid(saved_uri)) {
                    if (receiptDownloader != null)
                        receiptDownloader.showDownloadAlert(context.getString(R.string.unknown_error));
                    return;
                }

                //Cut the first 7 characters (file://) from the saved_uri returned from the DownloadManager
                String downloaded_file_uri = "";
                if ((saved_uri.substring(0,7).matches("file://"))) {
                    downloaded_file_uri = saved_uri.substring(7);
                }

                if (receiptDownloader != null && Utils.isFieldValid(downloaded_file_uri)) {
                    receiptDownloader.viewDownloadedReceipt(new File(downloaded_file_uri));
                    LogUtils.traceD(LOG_TAG, "Ready to open " + downloaded_file_uri);
                }

            }
        }
    }
}
