package com.talratix.guarda

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.pair.CaptureController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.StubBackend
import java.io.File
import java.time.Duration

/** Sends [request] (to the stub backend) and returns its JSON answer. */
fun call(request: Request.Builder): JsonObject =
    OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

/** Registers a member (JSON: email, password and the stub's optional fields) with the stub backend; returns its answer. */
fun StubBackend.registerMember(member: String): JsonObject =
    call(Request.Builder().url(baseUrl() + "stub/members").post(member.toRequestBody()))

/** How long the login's steps may take: the stub backend's and the app's threads run in real time, slow on a loaded machine. */
private const val LOGIN_WAIT = 30_000L

/** How long a screen or a started activity may take to come: as long, for the same reason (a slow two-core CI machine). */
private const val SCREEN_WAIT = 30_000L

/**
 * Drives the app under Robolectric as a person would: starts the launcher activity, follows every activity the
 * app starts, and after each step saves what the screen shows (its visible text and, where Robolectric's native
 * graphics draws it, a PNG) in [screens].
 */
class AppDriver(private val screens: File?) {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    companion object {
        /** Every activity the drivers of this process opened (weakly: a collected one has no window left). */
        private val opened: MutableSet<Activity> = java.util.Collections.newSetFromMap(java.util.WeakHashMap())
    }

    /** The activity that started each open activity for a result, with its request code. */
    private val resultTargets = HashMap<Activity, Pair<Activity, Int>>()
    private val paused = HashSet<ActivityController<out Activity>>()
    private var shot = 0

    // Frames come as the clock moves on, not back to back: with an endless animation on screen (a button's
    // spinner) the looper would otherwise never be idle.
    init {
        ShadowChoreographer.setPaused(true)
        // With meta-data in the manifest, Robolectric gives the application's context an ApplicationInfo without a
        // process name (the package manager's copy has it): WorkManager would take this for a secondary process.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
    }

    val activity: Activity get() = controllers.last().get()

    fun start(intent: Intent? = null): AppDriver {
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        open(launch)
        return this
    }

    /** Lets time pass (main looper clock and real threads), following the activities the app starts. */
    fun waitFor(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            left -= 100
        }
    }

    /**
     * Waits up to [millis] of the app's time, and at least as long in real time (the backend's and the app's
     * own threads run in real time, slower on a loaded machine), until a screen shows [text].
     */
    fun waitForText(text: String, millis: Long = SCREEN_WAIT): Boolean {
        var left = millis
        val realEnd = System.currentTimeMillis() + millis
        while (left > 0 || System.currentTimeMillis() < realEnd) {
            if (visibleText().any { it.contains(text) }) return true
            waitFor(100)
            left -= 100
        }
        return false
    }

    /** From the login page: logs in as [email] with [password], then says "Not now" to the define-PIN offer. */
    fun logInAndSkipPin(email: String, password: String) {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitForText(app.getString(R.string.login_brand_description), LOGIN_WAIT))
        type("Email", email)
        tap("Continue")
        assertTrue(waitForText(app.getString(R.string.login_password_label), LOGIN_WAIT))
        type("Password", password)
        tap(app.getString(R.string.login_button))
        assertTrue(waitForText(app.getString(R.string.pin_start_define_pin_code_not_now), LOGIN_WAIT))
        tap(app.getString(R.string.pin_start_define_pin_code_not_now))
    }

    /** From the login page: logs in as [email] with [password], then defines [pin] on the define-PIN offer. */
    fun logInAndDefinePin(email: String, password: String, pin: String) {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitForText(app.getString(R.string.login_brand_description), LOGIN_WAIT))
        type("Email", email)
        tap("Continue")
        assertTrue(waitForText(app.getString(R.string.login_password_label), LOGIN_WAIT))
        type("Password", password)
        tap(app.getString(R.string.login_button))
        assertTrue(waitForText(app.getString(R.string.pin_start_define_pin_code_button), LOGIN_WAIT))
        waitFor(1000)
        tap(app.getString(R.string.pin_start_define_pin_code_button))
        for (title in listOf(R.string.define_pin_code_title, R.string.define_pin_code_confirm_pin_title)) {
            assertTrue(waitForText(app.getString(title)))
            waitFor(1000)
            enterPin(pin)
        }
    }

    /** Taps [pin]'s digits on a PIN keypad. */
    fun enterPin(pin: String) = pin.forEach { tap(it.toString()) }

    /**
     * Taps what shows [text]; with [settle] false, no time passes after it (see [waitForStartedIntent]); with [onTop],
     * in the topmost window first (a dialog's button named like one under it); [index] picks among the ones that show
     * exactly [text] (the second question's "Yes").
     */
    fun tap(text: String, settle: Boolean = true, onTop: Boolean = false, index: Int = 0) {
        val roots = composeRoots().let { if (onTop) it.reversed() else it }
        val nodes = roots.flatten()
        val node = nodes.filter { textOf(it) == text }.getOrNull(index) ?: nodes.firstOrNull { textOf(it).contains(text) }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == text }
        if (node != null) {
            var clickable: SemanticsNode? = node
            while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
            // A label drawn beside its button rather than in it (a keypad's digit): the smallest button under its centre,
            // in the label's own window (another activity's window has its own coordinates), not a link in the label.
            if (clickable == null) clickable = roots.first { node in it }.filter {
                it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.contains(node.boundsInRoot.center) &&
                    it.parent?.id != node.id
            }.minByOrNull { it.size.width * it.size.height }
            // A text beside its box (a check box whose box alone takes the tap): the nearest button in its row.
            if (clickable == null) clickable = node.parent?.children?.filter {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.boundsInRoot.top < node.boundsInRoot.bottom && it.boundsInRoot.bottom > node.boundsInRoot.top
            }?.minByOrNull { kotlin.math.abs(it.boundsInRoot.center.x - node.boundsInRoot.center.x) }
            // A disabled button takes no tap.
            val target = clickable ?: error("'$text' is not clickable")
            // The app's throttled buttons (app.pair.ThrottledAction) take one click in 600 ms of real time.
            val sinceThrottled = System.currentTimeMillis() - CaptureController.lastInvokeTime
            if (sinceThrottled < 650) Thread.sleep(650 - sinceThrottled)
            if (!target.config.contains(SemanticsProperties.Disabled)) target.config[SemanticsActions.OnClick].action?.invoke()
        } else {
            var view: View? = views().firstOrNull { it is TextView && it.text.toString().contains(text) }
                ?: error("no '$text' on screen")
            while (view != null && !view.isClickable) view = view.parent as? View
            (view ?: error("'$text' is not clickable")).performClick()
        }
        if (settle) settle()
    }

    /** Where the text [text] shows, in pixels of its compose root (the coordinates [touch] takes). */
    fun boundsOf(text: String): Rect {
        val nodes = composeNodes()
        val node = nodes.firstOrNull { textOf(it) == text } ?: nodes.firstOrNull { textOf(it).contains(text) } ?: error("no '$text' on screen")
        return node.boundsInRoot
    }

    /**
     * Touches the topmost compose root at ([x], [y]) as a finger does, for a drawing with no semantics of its own (the
     * mood slider's points, which it lays out as it draws: Robolectric draws only when asked, so the root draws first).
     */
    fun touch(x: Float, y: Float) {
        val root = views().filterIsInstance<RootForTest>().last() as View
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Long-presses what shows [text] (the long click of the element that shows it). */
    fun longPress(text: String) {
        var node = composeNodes().firstOrNull { textOf(it) == text } ?: error("no '$text' on screen")
        while (node.config.getOrNull(SemanticsActions.OnLongClick) == null) node = node.parent ?: error("'$text' takes no long press")
        node.config[SemanticsActions.OnLongClick].action?.invoke()
        settle()
    }

    /**
     * Lets up to [millis] pass until the app starts an activity, and returns that intent without opening it (a
     * screen not built, or one outside the app); null when none starts.
     */
    fun waitForStartedIntent(millis: Long = SCREEN_WAIT): Intent? {
        var left = millis
        while (left > 0) {
            shadowOf(app).peekNextStartedActivity()?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
        return null
    }

    fun type(label: String, text: String) {
        // A text field's label is its own node below the field.
        fun labelled(n: SemanticsNode): Boolean = textOf(n).contains(label) || n.children.any { labelled(it) }
        val node = composeNodes().firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null && (label.isEmpty() || labelled(it))
        }
        if (node != null) {
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        } else {
            val field = views().filterIsInstance<EditText>()
                .firstOrNull { label.isEmpty() || it.hint?.toString()?.contains(label) == true }
                ?: error("no field '$label' on screen")
            field.setText(text)
        }
        settle()
    }

    /** The current screen goes to the background and comes back, as when a system screen covered it a moment. */
    fun pauseAndResume() {
        controllers.last().pause().resume()
        settle()
    }

    /** The current screen goes to the background (stopped, as when the member opens another app) and comes back. */
    fun stopAndRestart() {
        controllers.last().pause().stop().restart().resume()
        settle()
    }

    fun back() {
        val current = activity
        if (current is ComponentActivity) current.onBackPressedDispatcher.onBackPressed() else current.onBackPressed()
        settle()
    }

    /** The text the current screen shows, top to bottom. */
    fun visibleText(): List<String> =
        views().filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() } +
            composeNodes().map { textOf(it) }.filter { it.isNotEmpty() }

    /** Saves the current screen as NN-Activity.txt and NN-Activity.png. */
    fun save() {
        val dir = screens ?: return
        dir.mkdirs()
        val name = String.format("%02d-%s", ++shot, activity.javaClass.simpleName)
        File(dir, "$name.txt").writeText(visibleText().joinToString("\n") + "\n")
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * Runs a file of steps: `tap TEXT`, `type LABEL = TEXT`, `back`, `wait SECONDS`, `stub PATH JSON` (posts JSON to
     * [backend]'s PATH, as the tests' /stub/... calls do); saves the screen after each.
     */
    fun run(steps: List<String>, backend: StubBackend? = null) {
        save()
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            when (word) {
                "tap" -> tap(rest)
                "type" -> type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
                "back" -> back()
                "wait" -> waitFor((rest.toDouble() * 1000).toLong())
                "stub" -> OkHttpClient().newCall(Request.Builder().url(backend!!.baseUrl() + rest.substringBefore(' ').removePrefix("/"))
                    .post(rest.substringAfter(' ', "").toRequestBody()).build()).execute().close()
                else -> error("unknown step: $line")
            }
            save()
        }
    }

    private fun settle() = waitFor(300)

    private fun open(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<out Activity>
        // CLEAR_TOP with SINGLE_TOP brings a running one back with the intent (onNewIntent), those above it finishing.
        val clearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val running = controllers.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
        if (intent.flags and clearTop == clearTop && running != null) {
            controllers.drop(controllers.indexOf(running) + 1).forEach { it.get().finish() }
            running.newIntent(intent)
            return
        }
        // The activity below goes to the background, as on a device.
        controllers.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        controllers += Robolectric.buildActivity(type, intent.setClassName(app, info.activityInfo.name)).setup()
        opened += activity
    }

    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // The system's permission question: the test answers it (Activity.onRequestPermissionsResult).
            if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(next) }
                    ?.let { shadowOf(activity).nextStartedActivityForResult }
                continue
            }
            // Started for a result: the result goes back to the starter when the activity finishes.
            val starter = activity
            val forResult = shadowOf(starter).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(next) }
            if (forResult != null) shadowOf(starter).nextStartedActivityForResult
            // As on a device, an activity that finishes is paused before the next one resumes.
            controllers.filter { it.get().isFinishing && paused.add(it) }.forEach { it.pause() }
            open(next)
            if (forResult != null) resultTargets[activity] = starter to forResult.requestCode
        }
        while (controllers.size > 1 && controllers.any { it.get().isFinishing }) {
            val done = controllers.first { it.get().isFinishing }
            val below = controllers.getOrNull(controllers.indexOf(done) - 1)
            val comesBack = done === controllers.last() && below != null && !below.get().isFinishing
            if (comesBack) below!!.restart()
            resultTargets.remove(done.get())?.let { (starter, requestCode) ->
                shadowOf(starter).callOnActivityResult(requestCode, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            }
            (if (paused.remove(done)) done else done.pause()).stop().destroy()
            controllers.remove(done)
            if (comesBack) below!!.resume()
        }
    }

    private fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach { walk(it) }
        return out
    }

    /** The current activity's window and the windows it opened (dialogs, sheets), not those of the activities below. */
    private fun windows(): List<View> {
        val decor = activity.window.decorView
        // Neither those below nor those of an earlier start (they stay open in the same process).
        val below = opened.filter { it !== activity }.map { it.window.decorView }
        val global = WindowManagerGlobal.getInstance()
        return listOf(decor) + global.viewRootNames.map { global.getRootView(it) }.filter { it !== decor && it !in below }
    }

    fun composeNodes(): List<SemanticsNode> = composeRoots().flatten()

    /** Each compose root's nodes. */
    private fun composeRoots(): List<List<SemanticsNode>> =
        // Compose measures a changed layout of unchanged size when the view draws, which Robolectric does not do here.
        views().filterIsInstance<RootForTest>().map {
            it.measureAndLayoutForTest()
            val out = ArrayList<SemanticsNode>()
            fun walk(n: SemanticsNode) {
                out += n
                n.children.forEach { walk(it) }
            }
            walk(it.semanticsOwner.unmergedRootSemanticsNode)
            out
        }

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")
}
