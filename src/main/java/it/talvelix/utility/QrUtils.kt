/*
 * Draws a string as a black-on-white QR code in a Bitmap of the requested size, using ZXing's
 * QRCodeWriter.
 */
package it.talvelix.utility

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrUtils {

    fun generateQrCodeBitmap(qrCodeContent: String, width: Int, height: Int): Bitmap {
        val margin = 1
        val hintMap = HashMap<EncodeHintType, Any>()
        // A MARGIN of 1 leaves a narrow one-module quiet zone around the code.
        hintMap[EncodeHintType.MARGIN] = margin
        val qrCodeWriter = QRCodeWriter()
        val byteMatrix = qrCodeWriter.encode(qrCodeContent, BarcodeFormat.QR_CODE, width, height, hintMap)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (i in 0 until width) {//width
            for (j in 0 until height) {//height
                // The matrix has the requested width and height and is indexed [x, y]; set modules
                // become black and the rest white.
                bitmap.setPixel(i, j, if (byteMatrix[i, j]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
