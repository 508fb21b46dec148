package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation18.buildViewIntent
import app.pair.urlEncode
import app.preferences2.MemberPreferences
import app.professional.CallInformation
import app.professional.Platform
import app.professional.Professional
import com.talratix.guarda.call.ui.CallActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * An appointment's call as the AI chat opens it once it has the call's information (its link, host 2131960155, with
 * the appointment's uuid and the information as URL-encoded JSON): CallActivity shows the call's title, the
 * therapist and the platform, and, with the call less than 30 minutes away, "Join call", which opens the meeting's
 * link where the system opens links (an ACTION_VIEW intent).
 */
/** Opens the call of appointment apt-2 starting [fromNow] ms from now, as the AI chat's call card links it. */
private fun openCall(fromNow: Long, completed: Boolean = false): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + fromNow))
    val call = CallInformation(
        title = "Onboarding call", startTime = start, callLink = "https://meet.example.test/eva",
        platform = Platform("Video room", "https://meet.example.test/"), completed = completed,
        professional = Professional("Rui Costa", null, "Physical therapist"),
    )
    val link = app.buildViewIntent(
        R.string.deeplink_scheme, 2131960155, Bundle(),
        listOf("apt-2", urlEncode(Json.encodeToString(CallInformation.serializer(), call)))
    )
    return AppDriver(null).start(link)
}

@RunWith(RobolectricTestRunner::class)
class CallInfoTest {

    @Test
    fun theCallShowsItsInformationAndJoinOpensTheMeetingLink() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val driver = openCall(10 * 60_000L)
            assertTrue(driver.waitForText("Onboarding call"))
            assertTrue(driver.activity is CallActivity)
            assertTrue(driver.waitForText("Video room"))
            assertTrue(driver.waitForText(app.getString(R.string.call_hyperlink, "Rui Costa")))

            driver.tap(app.getString(R.string.join_call_button), settle = false)
            assertTrue(driver.waitForStartedIntent() != null)
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse("https://meet.example.test/eva"), opened.data)
        }
    }
}

/**
 * A call whose time has passed is missed: its tag says so and its only button asks to reschedule, which opens the
 * appointment's reschedule screen by its link (guarda://service-categories/{uuid}).
 */
@RunWith(RobolectricTestRunner::class)
class CallMissedTest {

    @Test
    fun aMissedCallOffersOnlyItsReschedule() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val driver = openCall(-60 * 60_000L)
            assertTrue(driver.waitForText(app.getString(R.string.refresh_2)))
            assertTrue(driver.visibleText().none { it.contains(app.getString(R.string.join_call_button)) })

            driver.tap(app.getString(R.string.ask_reschedule), settle = false)
            assertTrue(driver.waitForStartedIntent() != null)
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Uri.parse("guarda://service-categories/apt-2"), opened.data)
        }
    }
}

/** A call more than 30 minutes away cannot be joined yet: its "Join call" is disabled, and tapped it opens nothing. */
@RunWith(RobolectricTestRunner::class)
class CallLaterTest {

    @Test
    fun aCallMoreThanHalfAnHourAwayCannotBeJoinedYet() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val driver = openCall(3 * 3600_000L)
            assertTrue(driver.waitForText(app.getString(R.string.join_call_button)))
            driver.tap(app.getString(R.string.join_call_button), settle = false)
            assertNull(driver.waitForStartedIntent(2000))
        }
    }
}

/** A completed call says so, whatever its time: no join and no reschedule. */
@RunWith(RobolectricTestRunner::class)
class CallCompletedTest {

    @Test
    fun aCompletedCallOffersNoJoinNorReschedule() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val driver = openCall(10 * 60_000L, completed = true)
            assertTrue(driver.waitForText(app.getString(R.string.call_completed_tag)))
            val shown = driver.visibleText()
            assertTrue(shown.none { it.contains(app.getString(R.string.join_call_button)) || it.contains(app.getString(R.string.ask_reschedule)) })
        }
    }
}
