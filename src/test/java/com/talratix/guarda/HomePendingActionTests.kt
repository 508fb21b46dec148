/*
 * Holds five Robolectric test classes around the home's pending-action cards, four of which share
 * a helper that seeds a stub backend with a single pending action and logs the member in. Each
 * test starts its own stub and seeds it before the app starts. It then drives taps and checks the
 * visible text, the current activity, an intent the app started or the stub's stored member data.
 * The last class seeds four actions in one row and scrolls the row by a semantics action to reach
 * each card in turn.
 */
package com.talratix.guarda

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import app.di3.AppComponent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.preferences2.MemberPreferences
import app.reminder.db.WeekDaysList
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.personal.goals.ui.PriroVelActivity
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlinx.coroutines.runBlocking
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import okhttp3.OkHttpClient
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
 * A DPT member whose home feed holds a pending action to complete her profile (GET v5/homepage) sees its card on the
 * home tab: tapping it opens the profile tab with her name; dismissing a dismissible one tells the backend, which no
 * longer keeps it (POST v1/pending-actions/{id}/dismiss).
 */
private fun startWithPendingAction(backend: StubBackend, dismissible: Boolean, type: String = "complete_profile",
                                   title: String = "Complete your profile"): AppDriver {
    // Must run before the app starts, since the stub's URL and seeded data are what the app loads
    // at login.
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
    // One action, id 5, with count 1; type and title are spliced into the JSON as they are, so
    // they must hold no quote or backslash.
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
        """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":5,"type":"$type",
           "priority":1,"icon":"https://example.test/icon.png","title":"$title",
           "text":"Tell us a bit more about you.","is_dismissable":$dismissible}]}}}""".toRequestBody()
    ).build()).execute().close()
    // Returns the driver already past login and PIN, with the home loading its feed.
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("eva@example.test", "secret")
    return driver
}

@RunWith(RobolectricTestRunner::class)
class HomePendingActionTest {

    @Test
    fun thePendingActionsCardShowsAndTheProfileActionOpensTheProfileTab() {
        StubBackend.start(0).use { backend ->
            val driver = startWithPendingAction(backend, false)

            // The action is seeded as not dismissible here, so the only interaction with the card
            // is the tap.
            assertTrue(driver.waitForText("Complete your profile"))
            driver.tap("Complete your profile")
            // The full name comes from the registration's firstname and lastname, so its
            // appearance shows the profile tab opened.
            assertTrue(driver.waitForText("Eva Lopes"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomePendingActionDismissTest {

    @Test
    fun aDismissedPendingActionIsNoLongerKeptByTheBackend() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startWithPendingAction(backend, true)

            assertTrue(driver.waitForText("Complete your profile"))
            // The dismiss control is found by its description, which the string resource formats
            // with the card's title.
            driver.tap(app.getString(R.string.pending_action_dismiss_description, "Complete your profile"))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=eva@example.test")
            var left = 100
            // Polls up to 100 times at 100 ms until the stub's pending_actions count drops to 0; a
            // missing home_sections or pending_actions object throws instead.
            while (call(data).getAsJsonObject("home_sections").getAsJsonObject("pending_actions").get("count").asInt > 0 && left-- > 0) driver.waitFor(100)
            assertEquals(0, call(data).getAsJsonObject("home_sections").getAsJsonObject("pending_actions").get("count").asInt)
        }
    }
}

/**
 * The home's session-reminder pending action (type session_reminder) of a member who keeps a Wednesday reminder:
 * tapped, it opens her reminders (SetRemindersActivity, host 2131960250), which list it, not a new reminder.
 */
@RunWith(RobolectricTestRunner::class)
class HomeReminderPendingActionTest {

    @Test
    fun theSessionReminderActionOpensHerReminders() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The reminder is written straight into the app's database through the app's generated
            // component before the app starts, so the reminders screen has one to list.
            val dao = ((app as MemberApplication).generatedComponent() as AppComponent).database.get().reminderDao()
            runBlocking {
                dao.insert(SessionReminderSchedulerEntity(0, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 20, 0, 0, null, true,
                    System.currentTimeMillis()))
            }
            val driver = startWithPendingAction(backend, false, "session_reminder", "Plan your week")

            assertTrue(driver.waitForText("Plan your week"))
            driver.tap("Plan your week")
            // The new-reminder button shows the reminders screen has loaded; the next checks
            // confirm the activity and that the Wednesday reminder is listed.
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_new_reminder_button)))
            assertTrue(driver.activity is SetRemindersActivity)
            assertTrue(driver.visibleText().any { it.contains("Wednesday") })
        }
    }
}

/**
 * The same action with the app's notifications off: the home's notification-status sheet opens in place of the
 * reminders, and its confirm button opens the system's notification settings of the app.
 */
@RunWith(RobolectricTestRunner::class)
class HomeReminderNotificationsOffTest {

    @Test
    fun withNotificationsOffTheSessionReminderActionOpensTheNotificationsSheet() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startWithPendingAction(backend, false, "session_reminder", "Plan your week")

            assertTrue(driver.waitForText("Plan your week"))
            // Turned off after the card is shown and just before the tap, so it is the tap that
            // meets the disabled state.
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            driver.tap("Plan your week")
            assertTrue(driver.waitForText(app.getString(R.string.home_notifications_sheet_title)))
            assertTrue(driver.activity !is SetRemindersActivity)
            // This tap starts an outside intent, which the test reads back through its settings
            // action and the app's package extra.
            driver.tap(app.getString(R.string.home_notifications_sheet_confirm), settle = false)
            val settings = driver.waitForStartedIntent()!!
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
            assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
    }
}

/**
 * The home's other pending-action types, tapped in turn on one card row: notifications opens the system's notification
 * settings of the app, renravo opens its link where the system opens links, personal_goals opens her goals
 * (PriroVelActivity), and academy with an episode opens that episode in the academy tab's player.
 */
@RunWith(RobolectricTestRunner::class)
class HomePendingActionTypesTest {

    @Test
    fun eachPendingActionTypeOpensItsTarget() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","unit":"dpt","active_tabs":["home","academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post("""{"email":"eva@example.test",
                "home":{"tags":[],"show_interests":false,"sections":[]},"interests":{"count":0,"data":[]},
                "series":[{"id":11,"title":"Healthy back","description":"","preview_video":{},"preview_duration":30,
                "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
                {"id":111,"title":"Sit up straight","description":"","thumbnail":"","duration":2,"active":1,"is_new":false,
                 "liked":false,"video_id":"v111","metadata":{"iframe":"","own":{"hls":"${backend.baseUrl()}stub/clips/posture.wav?seconds=2"}},
                 "watched":false,"duration_viewed":0}]}]}""".toRequestBody()))
            // Local builder for one action: priority equals the id, so the row's order is 1 to 4.
            // The more argument is appended after is_dismissable, so any extra fields must start
            // with a comma.
            fun action(id: Int, type: String, title: String, more: String) = """{"id":$id,"type":"$type","priority":$id,
                "icon":"https://example.test/icon.png","title":"$title","text":"One more step.","is_dismissable":false$more}"""
            // The goals section gives the goals screen text to wait for, and the academy action's
            // episode and series ids, sent as strings, match the catalogue seeded above.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post("""{"email":"eva@example.test","sections":{
                "personal_goals":{"goals":[{"goal_id":"g1","goal_icon":"https://example.test/walk.png",
                "goal_description_key":"Walk every day","is_achieved":false}]},
                "pending_actions":{"count":4,"list":[${action(1, "notifications", "Turn on notifications", "")},
                ${action(2, "renravo", "Rate your week", ""","link":"https://forms.example.test/week"""")},
                ${action(3, "personal_goals", "Check your goals", "")},
                ${action(4, "academy", "Watch a lesson", ""","data":{"episode":{"id":"111","series_id":"11"}}""")}]}}}""".toRequestBody()).build()).execute().close()
            val driver = AppDriver(null).start()
            // Notifications turned off once the splash has passed: the home keeps the notifications action on the row.
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            driver.logInAndSkipPin("eva@example.test", "secret")
            // The row shows a card and the next one's edge: the later ones are scrolled to.
            fun showAction(index: Int) {
                // Picks the first scrollable node that has a child tagged
                // home_card_pending_actions and scrolls it by index; indexes count from 0, so 1
                // shows the second action.
                driver.composeNodes().first { row -> row.config.contains(SemanticsActions.ScrollToIndex) &&
                    row.children.any { it.config.getOrNull(SemanticsProperties.TestTag) == "home_card_pending_actions" } }
                    .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
                // A fixed wait lets the scroll finish before the next tap.
                driver.waitFor(500)
            }

            assertTrue(driver.waitForText("Turn on notifications"))
            driver.tap("Turn on notifications", settle = false)
            val settings = driver.waitForStartedIntent()!!
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
            assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            // Taken off the started list: outside the app, nothing here opens it.
            shadowOf(app).nextStartedActivity

            showAction(1)
            driver.tap("Rate your week", settle = false)
            val form = driver.waitForStartedIntent()!!
            assertEquals(Intent.ACTION_VIEW, form.action)
            assertEquals("https://forms.example.test/week", form.data.toString())
            // The form's intent is taken off the started list too, for the same reason as the
            // settings intent.
            shadowOf(app).nextStartedActivity

            showAction(2)
            driver.tap("Check your goals")
            assertTrue(driver.waitForText("Walk every day"))
            assertTrue(driver.activity is PriroVelActivity)
            // Closing the goals screen returns to the home, whose row must show again before it is
            // scrolled to the last action.
            driver.tap("Close")

            assertTrue(driver.waitForText("Check your goals"))
            showAction(3)
            driver.tap("Watch a lesson")
            var left = 100
            // Same bounded poll as the other player checks: at most 100 waits of 100 ms.
            while (driver.activity !is AcademyFullscreenPlayerActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is AcademyFullscreenPlayerActivity)
        }
    }
}
