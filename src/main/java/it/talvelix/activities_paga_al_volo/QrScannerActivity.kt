/*
 * Shows the back camera's preview and scans each analysis frame for a QR code. The first non-blank
 * text read opens pay-on-the-go through Navigator, and whatever that screen returns is passed back
 * to this screen's caller. Frames are decoded on one background thread, and the text is handed to
 * the main thread, where the scanned flag lets only one code through. The camera starts from
 * onCreate when the permission is already held, or from onRequestPermissionsResult after the user
 * grants it from the permission button.
 */
package it.talvelix.activities_paga_al_volo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import it.talvelix.data.model.InfoData
import it.talvelix.databinding.ActivityQrScannerBinding
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseActivity
import java.util.concurrent.Executors

/**
 * Reads the QR code on the driver's card with the camera and opens pay-on-the-go
 * (PagaAlVoloActivity) for the code read. Without the camera permission it shows the rationale
 * and a button that asks for it.
 */
class QrScannerActivity : BaseActivity() {

    private lateinit var binding: ActivityQrScannerBinding
    /**
     * Read from the intent and handed unchanged to pay-on-the-go; it may be null.
     */
    private var infoData: InfoData? = null
    /**
     * One thread runs every decode in order; onDestroy shuts it down.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set when the first code is accepted and never cleared, so frames that still decode
     * afterwards are ignored until the screen finishes.
     */
    @Volatile private var scanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        infoData = intent.getParcelableExtra(EXTRA_INFO_DATA)
        binding.toolbar.backArrow.click { finish() }
        binding.permissionButton.click {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
        if (hasCameraPermission()) startCamera() else showPermissionMissing()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // A denial shows the rationale again, so the button can ask once more.
            if (hasCameraPermission()) startCamera() else showPermissionMissing()
        }
    }

    override fun onDestroy() {
        analysisExecutor.shutdown()
        super.onDestroy()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun showPermissionMissing() {
        binding.cameraGroup.visibility = View.GONE
        binding.cameraPermissionMissing.visibility = View.VISIBLE
    }

    private fun startCamera() {
        binding.cameraPermissionMissing.visibility = View.GONE
        binding.cameraGroup.visibility = View.VISIBLE
        // The provider arrives asynchronously; the listener runs on the main executor, where the
        // use cases are bound.
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.preview.surfaceProvider) }
            // Keeping only the latest frame drops frames that arrive while a decode is still
            // running, so scanning never falls behind the preview.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(analysisExecutor) { image -> decode(image)?.let { runOnUiThread { onCodeRead(it) } } }
            // Unbinding first lets startCamera run a second time, for example after a permission
            // grant, without binding the use cases twice.
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(this))
    }

    /** The text of a QR code in the frame's luminance plane, or null when none is found. */
    private fun decode(image: ImageProxy): String? {
        // use closes the ImageProxy when decoding ends; without that the analyzer receives no
        // further frames.
        image.use {
            val plane = it.planes[0]
            val buffer = plane.buffer
            val bytes = ByteArray(buffer.remaining()).also { b -> buffer.get(b) }
            // Plane 0 holds luminance, and rowStride is the buffer's row width, which padding can
            // make larger than the image, so the source is cropped to width x height: with
            // rowStride 704 and width 640, 64 bytes per row are skipped.
            val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
            // Any decode failure, not only a missing code, yields null, and the frame is simply
            // skipped.
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                null
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun onCodeRead(code: String) {
        // Runs on the main thread through runOnUiThread.
        if (scanned || code.isBlank()) return
        scanned = true
        Navigator.goToPagaAlVolo(this, REQUEST_PAGA_AL_VOLO, code.trim(), infoData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAGA_AL_VOLO) {
            // Every outcome of pay-on-the-go, cancellation included, becomes this screen's result,
            // and the scanner closes.
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val EXTRA_INFO_DATA = "EXTRA_INFO_DATA"
        private const val REQUEST_CAMERA = 1003
        private const val REQUEST_PAGA_AL_VOLO = 56

        fun getIntent(context: Context, infoData: InfoData?): Intent =
            Intent(context, QrScannerActivity::class.java).putExtra(EXTRA_INFO_DATA, infoData)
    }
}
