package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.preferences2.MemberPreferences
import com.talratix.guarda.activation.journey.ui.VideoPlayerActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * Eva's activation journey (kept with POST /stub/activation-journey) has her PT's intro video: its link
 * (guarda://video-player/{uri}) opens VideoPlayerActivity, which plays the clip the stub serves and reports
 * the PT's video watched (PATCH v1/activation-journey/pt-video-watched), which the stub keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationJourneyTest {

    @Test
    fun theJourneysPtVideoPlaysAndIsKeptWatched() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","unit":"dpt"}""")
            val clip = backend.baseUrl() + "stub/clips/intro.wav?seconds=2"
            call(Request.Builder().url(backend.baseUrl() + "stub/activation-journey").post("""{"email":"eva@example.test",
                "journey":{"pt_info":{"first_name":"Rui","last_name":"Costa","video_url":"$clip"}}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://video-player/" + Uri.encode(clip))))
            var left = 100
            while (driver.activity !is VideoPlayerActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is VideoPlayerActivity)
            var player: PlayerView? = null
            left = 100
            while (player == null && left-- > 0) {
                driver.waitFor(100)
                player = playerViews(driver.activity.window.decorView).firstOrNull()
            }
            assertEquals(clip, player!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/activation-journey?email=eva@example.test")) }
            left = 100
            while (!kept()["pt_video_watched"].asBoolean && left-- > 0) driver.waitFor(100)
            assertEquals(true, kept()["pt_video_watched"].asBoolean)
            assertEquals(false, kept()["kit_video_viewed"].asBoolean)
        }
    }

    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
