package it.talvelix.start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import it.talvelix.backend.Backend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.system.exitProcess

/**
 * Starts the app the way Android would, with Robolectric as its host: the backend stand-in first (the
 * setting points the app at it), then the Application the manifest names and the launcher activity, or the
 * activity named as the first argument. Further arguments are steps a user takes, in order:
 * `type:ID=TEXT` types into the view with that id, `click:ID` taps it, `tap:TEXT` taps the view, Compose
 * control or notification showing that text, `sms:ID` types the code of the SMS the backend stand-in sent
 * last, `position:LAT,LNG` moves the device (leading ones before the launch), `push:KEY=VALUE&...` hands a
 * push to the app's messaging service as Firebase does. A disabled, hidden or zero-size target, or one under
 * a dialog, is refused, as it is to a finger. The run answers "allow" to the permissions the app asks for
 * and follows the screens it opens and closes. Prints the texts on screen and writes target/screenshot.png.
 * `drag:ID=DX,DY` presses the view's middle (`drag:ID@X,Y=DX,DY`: X,Y dp from its top left corner), moves the
 * finger by DX,DY dp and lifts it; `tap:TEXT` scrolls a list
 * down to a text it does not show yet; `wait:SECONDS` lets the app run that long. A first argument that is a
 * link (`scheme://...`) opens the screen the manifest gives it, as a browser does. The toasts each step shows
 * are printed after it.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val steps = args.toMutableList()
        if (steps.isNotEmpty() && !steps[0].contains(':')) System.setProperty("start.activity", steps.removeAt(0))
        else if (steps.firstOrNull()?.contains("://") == true) System.setProperty("start.link", steps.removeAt(0))
        System.setProperty("start.steps", steps.joinToString("\u0000"))
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    companion object {
        // Started before the Application is created, and in the run's own class loader, so that a step reads what it was sent
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() { backend = Backend.startForApp() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    /** The screens the user went through, the one on top last. */
    private val screens = ArrayDeque<ActivityController<out Activity>>()
    private val activity get() = screens.last().get()
    private var answered: ShadowActivity.PermissionsRequest? = null
    /** The services the app started that run, with the id of their last start. */
    private val services = mutableMapOf<String, Pair<ServiceController<out Service>, Int>>()
    /** The screens that show under a see-through one (a dialog-like panel): paused, not stopped. */
    private val showing = mutableSetOf<ActivityController<out Activity>>()
    private var toasts = 0

    @Test
    fun start() {
        val steps = System.getProperty("start.steps", "").split('\u0000').filter { it.isNotEmpty() }.toMutableList()
        while (steps.firstOrNull()?.startsWith("position:") == true) step(steps.removeAt(0))
        app.setDeviceAndroidId()
        // the content providers the manifest declares, which Android creates as the app starts (Robolectric does not)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
        // a link is opened as a browser or a message opens it: the screen whose intent filter the manifest gives takes it
        val first = System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE) }
            ?: Intent().setClassName(app, System.getProperty("start.activity") ?: launcher())
        // a screen the manifest does not name (the README's example of an app embedding a library) is declared as its app's manifest would
        if (first.component != null && app.packageManager.resolveActivity(first, 0) == null) shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = first.component!!.className; packageName = app.packageName })
        open(first)
        if (screens.isEmpty()) error("nothing in the app opens $first")
        follow()
        toasts()
        val failed = runCatching { steps.forEach { step(it); follow(); toasts() } }.exceptionOrNull()
        println("Screen: ${activity.javaClass.name}")
        windows().forEach { texts(it).forEach { t -> println("  $t") } }
        screenshot()
        if (failed != null) throw failed
    }

    private fun step(step: String) {
        println("> $step")
        val verb = step.substringBefore(':')
        val rest = step.substringAfter(':')
        when (verb) {
            // into the field, or the one a text field's layout (a TextInputLayout) holds
            // then pauses as a person does: the app's search fields wait for typing to stop by the real clock (an Rx debounce, which the looper's clock does not move)
            "type" -> finger(view(rest.substringBefore('='))) { all(it).filterIsInstance<EditText>().first().setText(rest.substringAfter('=')); Thread.sleep(1500) }
            "click" -> finger(view(rest)) { it.performClick() }
            // `drag:ID@X,Y=DX,DY` presses X,Y dp from the view's top left corner instead of its middle
            "drag" -> rest.substringAfter('=').split(',').let { d -> val at = rest.substringBefore('=').split('@', ',')
                finger(view(at[0])) { drag(it, d[0].toFloat(), d[1].toFloat(), at.getOrNull(1)?.toFloat(), at.getOrNull(2)?.toFloat()) } }
            "tap" -> tap(rest)
            // the user waits (a taxi to come): the app runs that long by its clock and the real one, which the backend's rides move by
            "wait" -> repeat(rest.toInt() * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
            "sms" -> {
                val sms = backend.collection("verifications").lastOrNull() ?: error("no SMS was sent")
                finger(view(rest)) { (it as EditText).setText(sms.get("code").asString) }
            }
            "position" -> rest.split(',').let { FusedLocationProviderClient.setPosition(it[0].toDouble(), it[1].toDouble()) }
            // `scan:TEXT` holds a QR code of the text before the device's camera (the camera stand-in), as a user holds up a card
            "scan" -> Camera2Config.StandIn.hold(QRCodeWriter().encode(rest, BarcodeFormat.QR_CODE, 0, 0))
            "push" -> push(rest.split('&').associate { it.substringBefore('=') to it.substringAfter('=') })
            // the device's Back button, pressed on the screen on top: its key goes down and up through the screen, as Android hands it
            "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            else -> error("unknown step $step")
        }
    }

    /** The view with that id name on the topmost window showing one. */
    private fun view(id: String): View = windows().reversed().firstNotNullOfOrNull { it.findViewById(app.resources.getIdentifier(id, "id", app.packageName)) }
        ?: error("no view $id on ${activity.javaClass.name}")

    /** Does what a finger does on the view, once scrolled to it: nothing, said so, when it is disabled, hidden or of no size. */
    private fun finger(view: View, act: (View) -> Unit) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
        // a menu's own entries (the drawer's loyalty cards) take ids that name no resource
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }
        val why = if (!view.isShown) "hidden" else if (view.rootView !== top()) "under a dialog" else if (!view.isEnabled) "disabled"
            else if (!view.getGlobalVisibleRect(Rect())) "of no size or out of sight" else null
        if (why != null) return println("Refused: $name is $why")
        // The app drops taps quicker than a person's
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        act(view)
    }

    /** Taps what shows the text, the topmost first: a view (or the list row or control holding it), a Compose control, a notification. */
    private fun tap(text: String) {
        // not on screen: a user scrolls the list (or page) down to look further, as far as it goes
        repeat(30) {
            found(text)?.let { return it() }
            val list = all(top()).lastOrNull { it.isShown && it.canScrollVertically(1) } ?: error("nothing on screen shows \"$text\"")
            finger(list) { drag(it, 0f, -it.height / 2 / it.resources.displayMetrics.density) }
        }
        error("nothing on screen shows \"$text\"")
    }

    /** What tapping the text does, if it shows. */
    private fun found(text: String): (() -> Unit)? {
        for (exact in listOf(true, false)) {
            val shows = { t: CharSequence? -> t != null && if (exact) t.trim().toString().equals(text, true) else t.contains(text, true) }
            for (window in windows().reversed()) {
                all(window).filterIsInstance<TextView>().firstOrNull { it.isShown && shows(it.text) }?.let { return { tapView(it) } }
                for (compose in all(window).filterIsInstance<ViewRootForTest>()) {
                    nodes(compose.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any(shows) == true }
                        ?.let { return { tapNode(compose.view, it) } }
                }
            }
            notifications().firstOrNull { shows(it.extras.getCharSequence(Notification.EXTRA_TITLE)) || shows(it.extras.getCharSequence(Notification.EXTRA_TEXT)) }
                ?.let { return { it.contentIntent.send() } }
        }
        return null
    }

    private fun tapView(shown: TextView) {
        var target: View = shown
        while (!target.isClickable) {
            val parent = target.parent as? View ?: return println("Nothing happens: \"${shown.text}\" is no control")
            if (parent is AdapterView<*>) return finger(target) { row ->
                parent.getPositionForView(row).let { parent.performItemClick(row, it, parent.getItemIdAtPosition(it)) }
            }
            target = parent
        }
        finger(target) { it.performClick() }
    }

    private fun tapNode(compose: View, shown: SemanticsNode) {
        val target = generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: return println("Nothing happens: \"${shown.config.getOrNull(SemanticsProperties.Text)?.joinToString()}\" is no control")
        val why = if (!compose.isShown) "hidden" else if (compose.rootView !== top()) "under a dialog"
            else if (SemanticsProperties.Disabled in target.config) "disabled" else if (target.boundsInWindow.isEmpty) "of no size" else null
        if (why != null) return println("Refused: \"${shown.config.getOrNull(SemanticsProperties.Text)?.joinToString()}\" is $why")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        target.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Hands the push to the service the manifest gives Firebase's messaging events, on a thread of its own as Firebase does. */
    private fun push(data: Map<String, String>) {
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        val service = Robolectric.buildService(Class.forName(info.name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        val before = notifications().size
        thread { service.onMessageReceived(RemoteMessage.Builder("${app.packageName}@fcm.googleapis.com").setData(data).build()) }.join()
        settle()
        notifications().drop(before).forEach { println("Notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}") }
    }

    /**
     * Runs a service the app started as Android does: created with its intent the first time, each start handed to its
     * onStartCommand (an IntentService's onHandleIntent runs on its own thread), destroyed once it stops itself after its
     * last start or the app stops it. False when there is none to run.
     */
    private fun serve(): Boolean {
        services.entries.removeAll { (_, s) ->
            val id = shadowOf(s.first.get()).run { if (isStoppedBySelf) maxOf(stopSelfId, stopSelfResultId) else -1 }
            (id == 0 || id == s.second).also { if (it) s.first.destroy() }
        }
        shadowOf(app).nextStoppedService?.let { services.remove(it.component?.className)?.first?.destroy(); return true }
        val intent = shadowOf(app).nextStartedService ?: return false
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo
        if (info?.packageName != app.packageName) return true.also { println("No service of the app runs $intent") }
        println("Service: ${info.name}${intent.action?.let { " ($it)" } ?: ""}")
        val running = services[info.name]
        val service = running?.first?.withIntent(intent) ?: Robolectric.buildService(Class.forName(info.name).asSubclass(Service::class.java), intent).create()
        val id = (running?.second ?: 0) + 1
        services[info.name] = service to id
        service.startCommand(0, id)
        return true
    }

    /** A finger on the view's middle (or x,y dp from its top left corner), moved by dx,dy dp a frame at a time (the app runs and draws each), held still, then lifted. */
    private fun drag(view: View, dx: Float, dy: Float, x: Float? = null, y: Float? = null) {
        val px = view.resources.displayMetrics.density
        val frames = (maxOf(abs(dx), abs(dy)) / 10).toInt().coerceAtLeast(1)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, i: Int, wait: Long = 16) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, (x?.times(px) ?: (view.width / 2f)) + dx * px * i / frames,
                (y?.times(px) ?: (view.height / 2f)) + dy * px * i / frames, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
            frame()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..frames) send(MotionEvent.ACTION_MOVE, i, if (i == frames) 200 else 16)
        send(MotionEvent.ACTION_UP, frames)
    }

    /** Prints the toasts shown since the last step (a toast of text keeps it in its shadow, a custom one in its view). */
    private fun toasts() {
        val shown = shadowOf(app).shownToasts
        shown.drop(toasts).forEach { println("Toast: ${it.view?.let(::texts)?.joinToString(" ") ?: ReflectionHelpers.getField<String>(shadowOf(it), "text")}") }
        toasts = shown.size
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Answers "allow" to what the screen asks and follows the screens it opens and closes, until the screen stays. */
    private fun follow() {
        while (true) {
            settle()
            val asked = shadowOf(activity).lastRequestedPermission
            if (asked != null && asked !== answered) {
                answered = asked
                println("Allowed: ${asked.requestedPermissions.joinToString()}")
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                val granted = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted)
                continue
            }
            if (serve()) continue
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) open(next)
            else if (activity.isFinishing && screens.size > 1) back()
            else return
        }
    }

    private fun open(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        val info = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        if (info?.packageName != app.packageName) return println(if (info == null) "Nothing opens $intent" else "Opens outside the app: $intent")
        val name = info.name
        // As the task does: the screen below stops; a new task ends the screens there, CLEAR_TOP those above the one it names
        val same = screens.indexOfLast { it.get().javaClass.name == name }
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val kept = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) 0
            else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && same >= 0) same + if (singleTop) 1 else 0
            else screens.size - if (screens.lastOrNull()?.get()?.isFinishing == true) 1 else 0
        val below = screens.lastOrNull()?.pause()
        while (screens.size > kept) screens.removeLast().stop(below).destroy()
        if (singleTop && screens.lastOrNull()?.get()?.javaClass?.name == name) screens.last().stop(below).newIntent(intent).restart().resume()
        else {
            screens += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            // the screens below stop, unless the new one lets them show (a translucent or floating window)
            if (below in screens && seeThrough(activity)) showing += below!! else screens.dropLast(1).forEach { it.stop(below) }
        }
    }

    /** Stops the screen, when it is the one just paused or one still showing under a see-through screen. */
    private fun ActivityController<out Activity>.stop(paused: ActivityController<out Activity>?) = apply { if (this === paused || showing.remove(this)) stop() }

    private fun seeThrough(screen: Activity) = screen.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent))
        .run { (getBoolean(0, false) || getBoolean(1, false)).also { recycle() } }

    /** The screen on top is gone: its answer goes to the one below, which comes back. */
    private fun back() {
        val gone = screens.removeLast().pause().stop()
        while (screens.last().get().isFinishing && screens.size > 1) screens.removeLast().stop(null).destroy()
        runCatching { shadowOf(activity).receiveResult(gone.intent, shadowOf(gone.get()).resultCode, shadowOf(gone.get()).resultIntent) }
        gone.destroy()
        if (showing.remove(screens.last())) screens.last().resume() else screens.last().restart().resume()
    }

    /** Runs the app, drawing its frames, until the screen has stayed the same for half a second (at most ten). */
    private fun settle() {
        var last = ""
        var same = 0
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            frame()
            Thread.sleep(100)
            val now = windows().flatMap(::texts).toString() + shadowOf(activity).peekNextStartedActivity() + activity.isFinishing
            same = if (now == last) same + 1 else 0
            last = now
            if (same == 5) return
        }
    }

    /** A frame, as a device draws one as time passes: what animates as it is drawn (a drawer sliding open) moves on. */
    private fun frame() = windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }

    /** The windows of the screen on top: its own, then the dialogs and pop-ups it shows. */
    private fun windows(): List<View> = listOf(activity.window.decorView) +
        WindowManagerGlobal.getInstance().windowViews.filter { it.visibility == View.VISIBLE && it !== activity.window.decorView && owner(it.context) === activity }

    /** The window a finger reaches: the topmost that takes touches. */
    private fun top() = windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }

    private fun owner(context: Context?): Context? = if (context is Activity || context !is ContextWrapper) context else owner(context.baseContext)

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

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

    /** The screen's window with its dialogs and pop-ups drawn where the window manager puts them. */
    private fun screenshot() {
        // the screen below shows through a see-through one
        val windows = listOfNotNull(screens.getOrNull(screens.size - 2)?.takeIf { it in showing }?.get()?.window?.decorView) + windows()
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (window in windows.drop(1)) {
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor((params.dimAmount * 255).toInt() shl 24)
            val at = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screenshot.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }
}

/** A device's ANDROID_ID, which it sets at its first start (64 bits in hex) and Robolectric's host leaves unset: the app sends it, the train SDK's token is asked for with it. */
internal fun Context.setDeviceAndroidId() = Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "7c4e9a12b35d08f6")
