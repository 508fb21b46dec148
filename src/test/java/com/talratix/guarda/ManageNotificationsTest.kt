/*
 * Three Robolectric tests open the notification settings from the notification centre against a
 * stub backend. One seeds two settings and switches one off, one seeds none so the load fails, and
 * one turns app notifications off in the shadow NotificationManager so the disabled banner shows.
 * Each test logs in through AppDriver, waits for the home, taps the top navigation action button
 * and then the manage entry. The switch has no semantics node, so tapSwitchBeside finds the
 * Compose root, locates the title's semantics node and dispatches a raw touch beside it.
 */
package com.talratix.guarda

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.preferences2.MemberPreferences
import com.talratix.guarda.notifications.ui.NotificationsActivity
import com.talratix.guarda.notifications.ui.manage.ManageNotificationsActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The notification settings: the notification centre's settings button opens them with the member's settings from
 * the backend (GET v1/notification-settings); switching one off saves it (PATCH v1/notification-settings); settings
 * that cannot load close back to the centre, which shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class ManageNotificationsTest {

    @Test
    fun theCentresSettingsSwitchASettingOffWithTheBackend() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")
            // Seeds one editable and one non-editable setting, both on; the stub is read back
            // later to see which values the app saved.
            call(Request.Builder().url(backend.baseUrl() + "stub/notifications").post(
                """{"email":"ana@example.test","notification_settings":[
                    {"id":"sessions","title_translated":"Session reminders","description_translated":"On the days you planned a session.","editable":true,"enable":true},
                    {"id":"account","title_translated":"Account updates","description_translated":"Changes to your account.","editable":false,"enable":true}]}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // Either text counts as reaching the home, with a ten-second limit for the first.
            assertTrue(driver.waitForText(app.getString(R.string.home_card_pt_title), 10_000) || driver.waitForText("Ana"))
            driver.tap(app.getString(R.string.top_navigation_action_button))
            driver.tap(app.getString(R.string.manage_notifications_title))

            assertTrue(driver.waitForText("Session reminders"))
            assertTrue(driver.waitForText("Changes to your account."))
            assertTrue(driver.activity is ManageNotificationsActivity)
            // Only the editable setting is switched, so the non-editable one must keep its seeded
            // value in the map below.
            tapSwitchBeside(driver, "Session reminders")
            // A fixed pause gives the save time to reach the stub, because nothing on screen
            // confirms it.
            driver.waitFor(1000)
            // Maps each kept setting's id to its enable flag, so the check ignores order and every
            // other field.
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/notifications?email=ana@example.test"))
                .getAsJsonArray("notification_settings").associate { it.asJsonObject["id"].asString to it.asJsonObject["enable"].asBoolean }
            assertEquals(mapOf("sessions" to false, "account" to true), kept)
        }
    }

    /** The switch is drawn at the end of its title's row with no semantics of its own: a tap just past the title. */
    private fun tapSwitchBeside(driver: AppDriver, title: String) {
        // A depth-first search of the view tree for the Compose root; views that are neither a
        // root nor a ViewGroup add nothing.
        fun roots(v: View): List<View> = if (v is ViewRootForTest) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // first throws if the activity holds no Compose root, which fails the test at this point.
        val root = roots(driver.activity.window.decorView).first()
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // Searching the unmerged tree finds the title's own node rather than a parent whose merged
        // text also holds the description; first throws when no node's text, joined with commas,
        // equals the title.
        val node = walk((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == title }
        val density = root.resources.displayMetrics.density
        // Because 51 / 2 is integer division and gives 25, the tap lands 41 dp past the title's
        // right edge; at density 2 that is 82 px.
        val x = node.boundsInRoot.right + (16 + 51 / 2) * density
        val y = node.boundsInRoot.center.y
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a single tap.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}

/** Settings the backend cannot give (none kept: 404) close again, and the centre says so. */
@RunWith(RobolectricTestRunner::class)
class ManageNotificationsErrorTest {

    @Test
    fun settingsThatCannotLoadCloseWithTheCentresError() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // No settings are seeded for this member, so the settings screen's load fails.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.home_card_pt_title), 10_000) || driver.waitForText("Ana"))
            driver.tap(app.getString(R.string.top_navigation_action_button))
            driver.tap(app.getString(R.string.manage_notifications_title))

            assertTrue(driver.waitForText(app.getString(R.string.generic_error_description)))
            // The settings screen has closed, so the notification centre is on top again and shows
            // the error.
            assertTrue(driver.activity is NotificationsActivity)
        }
    }
}

/** Notifications off for the app: the settings show the banner over the list, which opens the system's settings for the app. */
@RunWith(RobolectricTestRunner::class)
class ManageNotificationsPermissionTest {

    @Test
    fun theBannerOpensTheSystemsNotificationSettings() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/notifications").post(
                """{"email":"ana@example.test","notification_settings":[{"id":"sessions","title_translated":"Session reminders",
                    "description_translated":"On the days you planned a session.","editable":true,"enable":true}]}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.home_card_pt_title), 10_000) || driver.waitForText("Ana"))
            driver.tap(app.getString(R.string.top_navigation_action_button))
            // Notifications are turned off after the centre opens but before the settings open, so
            // the settings screen finds them off when it loads.
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
            driver.tap(app.getString(R.string.manage_notifications_title))

            // The expected banner text is the format string filled in with the app's name.
            val banner = app.getString(R.string.notifications_disabled_title, app.getString(R.string.app_name))
            assertTrue(driver.waitForText(banner))
            assertTrue(driver.waitForText("Session reminders"))
            driver.tap(banner, settle = false)
            // The double bang fails the test if tapping the banner started no intent.
            val opened = driver.waitForStartedIntent()!!
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
            assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
    }
}
