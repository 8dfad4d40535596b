package it.talvelix.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.talvelix.backend.Backend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Starts the app the way Android would, with Robolectric as its host: the backend stand-in first (the
 * setting points the app at it), then the Application the manifest names and the launcher activity, or the
 * activity named as the first argument. Further arguments are steps done on screen, in order:
 * `type:ID=TEXT` types into the view with that id, `click:ID` clicks it (a screen it starts is followed).
 * Prints the texts on screen and writes target/screenshot.png.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = Backend.startForApp()
        val steps = args.toMutableList()
        if (steps.isNotEmpty() && !steps[0].contains(':')) System.setProperty("start.activity", steps.removeAt(0))
        System.setProperty("start.steps", steps.joinToString("\u0000"))
        val result = JUnitCore.runClasses(StartRun::class.java)
        backend.close()
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val name = System.getProperty("start.activity") ?: launcher()
        var activity: Activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java)).setup().get()
        settle()
        // A screen that hands over and finishes (the splash) is followed to the one it starts.
        while (activity.isFinishing) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            settle()
        }
        for (step in System.getProperty("start.steps", "").split('\u0000').filter { it.isNotEmpty() }) {
            val (verb, rest) = step.split(':', limit = 2)
            val id = rest.substringBefore('=')
            val view = activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName))
                ?: error("no view $id on ${activity.javaClass.name}")
            when (verb) {
                "type" -> (view as EditText).setText(rest.substringAfter('='))
                "click" -> view.performClick()
                else -> error("unknown step $step")
            }
            settle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                settle()
            }
        }
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val out = File("target/screenshot.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun launcher(): String {
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val activities = Regex("<activity\\b[^>]*?android:name=\"([^\"]+)\"[^>]*(?<!/)>(.*?)</activity>", RegexOption.DOT_MATCHES_ALL)
        return activities.findAll(manifest).firstOrNull { it.groupValues[2].contains("android.intent.category.LAUNCHER") }
            ?.groupValues?.get(1) ?: error("the manifest names no launcher activity: name one")
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        else if (view is TextView && !view.hint.isNullOrBlank()) out += "[${view.hint}]"
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { semantics(it, out) }
    }
}
