package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talratix.guarda.move.loki.introduction.ui.bilateral.LokiBilateralIntroductionActivity
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Mo, a Move member with the AI voice and its conversations on, closes a session's feedback: the Loki introduction
 * opens, plays its stories and goes on to the session's result with her session, as the feedback handed it on; it
 * opens only once.
 */
@RunWith(RobolectricTestRunner::class)
class LokiIntroductionTest {

    @Test
    fun closingTheFeedbackPlaysTheLokiIntroductionThenGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        StubBackend.start(0).use { backend ->
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo",
                "is_loki_enabled":true,"is_loki_conversation_enabled":true}""")
            val driver = AppDriver(null).start()
            // The remote config as its server would give it to a Move member with the bilateral voice on.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                mapOf("isMoveLokiEnabled" to "true", "isMovePhoenixBilateralEnabled" to "true"))
            driver.logInAndSkipPin("mo@example.test", "secret")
            driver.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960282/result-7")))
            assertTrue(driver.waitForText("How challenging was the session?", 30_000))
            driver.tap("Close")

            assertTrue(driver.waitForText("Talk with Phoenix about your sessions"))
            assertTrue(driver.activity is LokiBilateralIntroductionActivity)
            assertTrue(MemberPreferences(app).isMoveLokiIntroductionShown)
            // A tap goes on to the next story; in it Phoenix's lines follow one another as their clips end.
            driver.tap("After a session, tell Phoenix how it went")
            assertTrue(driver.waitForText("Meet Phoenix"))
            assertTrue(driver.waitForText("I'm Phoenix."))
            driver.tap("I'm Phoenix.")
            assertTrue(driver.waitForText("I only listen while we talk about your session."))
            driver.tap("I only listen while we talk about your session.", settle = false)

            // After the last story, the session result the feedback handed on (its link only started here),
            // read from the redirect that the introduction's one destination, its volume route, carries.
            val next = driver.waitForStartedIntent()
            assertNotNull(next)
            assertEquals("result-7", next!!.data!!.getQueryParameter("workout_id"))
            assertTrue(driver.activity.isFinishing)

            // Shown once: back on the feedback, its close goes straight on to the session result.
            shadowOf(app).nextStartedActivity
            driver.waitFor(300)
            assertTrue(driver.activity is WorkoutResultActivity)
            driver.tap("Close", settle = false)
            val direct = driver.waitForStartedIntent()
            assertNotNull(direct)
            assertEquals("result-7", direct!!.data!!.getQueryParameter("workout_id"))
            assertNotEquals("loki-introduction", direct.data?.host)
        }
    }
}
