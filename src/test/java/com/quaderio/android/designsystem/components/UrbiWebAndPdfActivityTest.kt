/*
 * Serves a small PDF and a 404 from a JDK HttpServer on a loopback port and opens UrbiWebActivity
 * and UrbiPdfActivity through the openWebActivity and openPDFWebActivity helpers. PDF tests call
 * the WebView's download listener directly, as a page would on a download, then poll with waitFor,
 * which alternates main-looper idling with short sleeps because the download completes on another
 * thread. The missing route blocks on missingAnswered so a test can see the progress bar while the
 * download is pending. stopServer counts the latch down so no handler is left waiting.
 */
package com.quaderio.android.designsystem.components

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.components.layouts.pdfviewer.UrbiPDFViewer
import com.quaderio.android.designsystem.components.layouts.pdfviewer.UrbiPdfActivity
import com.quaderio.android.designsystem.utils.openPDFWebActivity
import com.quaderio.android.designsystem.utils.openWebActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UrbiWebAndPdfActivityTest {

    /**
     * A minimal PDF body; the cached file must match these bytes exactly.
     */
    private val pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n".toByteArray()
    private lateinit var server: HttpServer
    private lateinit var base: String
    /** Holds the missing PDF's answer until the test has seen the download running. */
    private val missingAnswered = java.util.concurrent.CountDownLatch(1)

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ticket.pdf") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/pdf")
            // The declared length equals the body size, so clients read the whole file.
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            exchange.responseBody.use { it.write(pdf) }
        }
        server.createContext("/missing.pdf") { exchange ->
            missingAnswered.await(5, java.util.concurrent.TimeUnit.SECONDS)
            // -1 declares that no response body follows.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        // Built from the bound port, so every URL in the tests points at this server.
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() {
        // Releases a missing-route handler still waiting before the server stops.
        missingAnswered.countDown()
        server.stop(0)
    }

    /**
     * A plain launcher whose shadow records the intents started by the helpers.
     */
    private fun caller() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun webActivityLoadsThePassedPageUnderItsTitleAndSaveAnswersOk() {
        val caller = caller()
        caller.openWebActivity("$base/terms.html", title = "Terms")
        val intent = shadowOf(caller).nextStartedActivity
        // Built from the recorded intent so the URL and title extras reach the activity.
        val activity = Robolectric.buildActivity(UrbiWebActivity::class.java, intent).setup().get()

        // lastLoadedUrl is the argument of the WebView's last loadUrl call.
        assertEquals("$base/terms.html", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals("Terms", activity.supportActionBar?.title)
        activity.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun openPdf(url: String): UrbiPdfActivity {
        val caller = caller()
        caller.openPDFWebActivity(url, "Ticket")
        // The PDF activity is built from the intent that openPDFWebActivity started.
        return Robolectric.buildActivity(UrbiPdfActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /**
     * Gives up after five seconds without failing; callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper only run when it is idled.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun pdfActivityHandsAPdfDownloadToTheViewer() {
        val activity = openPdf("$base/ticket.pdf")
        val web = activity.findViewById<WebView>(R.id.webview)
        assertEquals("$base/ticket.pdf", shadowOf(web).lastLoadedUrl)
        assertEquals("Ticket", activity.supportActionBar?.title)

        // The listener receives the PDF URL, the application/pdf type and the body size.
        shadowOf(web).downloadListener.onDownloadStart("$base/ticket.pdf", "", "", "application/pdf", pdf.size.toLong())
        val viewer = activity.findViewById<UrbiPDFViewer>(R.id.pdfView)
        // The viewer is shown at once, before the download completes.
        assertEquals(View.VISIBLE, viewer.visibility)
        waitFor { viewer.pdfRendererCore != null }

        assertNotNull(viewer.pdfRendererCore)
        // The download is written as downloadedPdf.pdf in the cache directory, byte for byte.
        assertArrayEquals(pdf, File(activity.cacheDir, "downloadedPdf.pdf").readBytes())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarWeb).visibility)
    }

    @Test
    fun aFailedPdfDownloadOpensNoFile() {
        val activity = openPdf("$base/ticket.pdf")
        val web = activity.findViewById<WebView>(R.id.webview)
        // The missing route holds its answer until the latch is released.
        shadowOf(web).downloadListener.onDownloadStart("$base/missing.pdf", "", "", "application/pdf", 0)
        val progress = activity.findViewById<View>(R.id.progressBarWeb)
        ShadowLooper.idleMainLooper()
        // Visible while the server is still holding the response.
        assertEquals(View.VISIBLE, progress.visibility)
        // Releases the 404 so the failure can be handled.
        missingAnswered.countDown()
        waitFor { progress.visibility == View.GONE }
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, progress.visibility)
        // A failed download leaves the viewer with no renderer.
        assertNull(activity.findViewById<UrbiPDFViewer>(R.id.pdfView).pdfRendererCore)
    }

    @Test
    fun closingThePdfActivityStopsItsRunningDownload() {
        val caller = caller()
        caller.openPDFWebActivity("$base/ticket.pdf", "Ticket")
        val controller = Robolectric.buildActivity(UrbiPdfActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val web = controller.get().findViewById<WebView>(R.id.webview)
        shadowOf(web).downloadListener.onDownloadStart("$base/missing.pdf", "", "", "application/pdf", 0)
        val progress = controller.get().findViewById<View>(R.id.progressBarWeb)
        ShadowLooper.idleMainLooper()
        // Destroyed while the server still holds the download's response.
        controller.destroy()
        missingAnswered.countDown()
        // Expected to run the full five seconds, since the bar should never be hidden.
        waitFor { progress.visibility == View.GONE }

        // Still visible: the destroyed activity's download did not reach the point of hiding the
        // bar.
        assertEquals(View.VISIBLE, progress.visibility)
    }
}
