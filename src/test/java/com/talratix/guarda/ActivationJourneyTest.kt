package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.preferences2.MemberPreferences
import com.talratix.guarda.activation.journey.ui.VideoPlayerActivity
import okhttp3.OkHttpClient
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
 * Eva's activation journey (kept with POST /stub/activation-journey) has her PT's intro video, which her home feed's
 * get-started card shows (GET v5/homepage): the card, tapped, opens its link (guarda://video-player/{uri}) in
 * VideoPlayerActivity, which plays the clip the stub serves and reports the PT's video watched
 * (PATCH v1/activation-journey/pt-video-watched), which the stub keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationJourneyTest {

    @Test
    fun theJourneysPtVideoPlaysAndIsKeptWatched() {
        StubBackend.start(0).use { backend ->
            val kept = backend.playFromGetStarted("dpt", "Meet your therapist") { clip ->
                """"pt_info":{"title":"Meet your therapist","subtitle":"Hi, I am %s","first_name":"Rui","last_name":"Costa",
                "photo_url":"https://example.test/rui.png","video_url":"$clip","is_watched":false}"""
            }
            assertEquals(true, kept("pt_video_watched"))
            assertEquals(false, kept("kit_video_viewed"))
        }
    }
}

/** A Bloom member's kit video card: the player reports the kit video viewed (PUT v1/user/info/kit-video-viewed). */
@RunWith(RobolectricTestRunner::class)
class ActivationJourneyKitVideoTest {

    @Test
    fun aBloomMembersKitVideoPlaysAndIsKeptViewed() {
        StubBackend.start(0).use { backend ->
            val kept = backend.playFromGetStarted("bloom", "Your kit") { clip ->
                """"kit_video":{"title":"Your kit","description":"How to set it up","image_url":"https://example.test/kit.png",
                "video_url":"$clip","is_watched":false}"""
            }
            assertEquals(true, kept("kit_video_viewed"))
            assertEquals(false, kept("pt_video_watched"))
        }
    }
}

/**
 * Eva (of [unit]) has an activation journey and a home feed whose get-started card holds [item] (of a clip the
 * stub serves); she taps the card [title]: the player plays the clip. Returns what the stub keeps of her journey,
 * once the first flag it reports is set.
 */
private fun StubBackend.playFromGetStarted(unit: String, title: String, item: (String) -> String): (String) -> Boolean {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = baseUrl()
    registerMember("""{"email":"eva@example.test","password":"secret","unit":"$unit"}""")
    val clip = baseUrl() + "stub/clips/intro.wav?seconds=2"
    call(Request.Builder().url(baseUrl() + "stub/activation-journey").post("""{"email":"eva@example.test",
        "journey":{"pt_info":{"first_name":"Rui","last_name":"Costa","video_url":"$clip"}}}""".toRequestBody()))
    OkHttpClient().newCall(Request.Builder().url(baseUrl() + "stub/home").post("""{"email":"eva@example.test","sections":
        {"get_started":{"title":"Get started","subtitle":"Your first steps",${item(clip)}}}}""".toRequestBody()).build())
        .execute().close()
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("eva@example.test", "secret")

    assertTrue(driver.waitForText(title))
    driver.tap(title)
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
    val kept = { call(Request.Builder().url(baseUrl() + "stub/activation-journey?email=eva@example.test")) }
    left = 100
    while (kept().entrySet().none { it.key != "viewed" && it.value.asBoolean } && left-- > 0) driver.waitFor(100)
    return { key -> kept()[key].asBoolean }
}

private fun playerViews(view: View): List<PlayerView> =
    if (view is PlayerView) listOf(view)
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
