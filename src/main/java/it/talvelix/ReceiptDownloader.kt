/*
 * Receives a receipt download's outcome, either as an alert message or as the file to show.
 */
package it.talvelix

import java.io.File

interface ReceiptDownloader {
    fun showDownloadAlert(message: String)
    fun viewDownloadedReceipt(file: File)
}
