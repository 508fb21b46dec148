/*
 * Seeds the stub backend's chat for one member with a plain message and then a pin, logs her in
 * through the app driver, and checks only the text on screen. The plain message is awaited first
 * with the long timeout, so the pin checks that follow run against a chat that has already loaded.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The in-house chat tab's pinned action: the care team pinned one in the member's channel, and the chat shows it over
 * its messages once the conversation list is in (conversation:message:pin:list).
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatPinnedActionTest {

    @Test
    fun theCareTeamsPinnedActionShowsOverTheMessages() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            // Local helper that posts to the stub's chat endpoint for the registered email. The
            // body is spliced raw into the JSON object, so each argument must be one or more
            // complete JSON members with their quotes already in place.
            fun careTeam(body: String) = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test",$body}""".toRequestBody()))
            // Four quotes open a raw string whose first character is a quote, so this sends
            // "message":"Welcome to your program".
            careTeam(""""message":"Welcome to your program"""")
            careTeam(""""pin":"Book your next call","pin_subtitle":"Your therapist has slots this week"""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("Welcome to your program", 30_000))
            // Title and subtitle are waited for separately, though both come from the single pin
            // post above.
            assertTrue(driver.waitForText("Book your next call"))
            assertTrue(driver.waitForText("Your therapist has slots this week"))
        }
    }
}
