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
 * The dashboard's in-house chat tab (SwordChatFragment): its screen shows what the therapist wrote before the login
 * (a mention, sent as {m:UUID}, as the participant's name), and the message the member types in its input and sends is
 * kept by the chat server and shows under it, with the therapist she mentions in it (picked from the '@' list, kept as
 * {m:UUID}).
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatScreenTest {

    @Test
    fun theChatTabShowsTheCareTeamsMessageAndSendsHers() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"How did the squats go?"}""".toRequestBody()))
            val therapist = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages")[0].asJsonObject["author_uuid"].asString
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"Ask {m:$therapist} anything"}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("How did the squats go?", 30_000))
            assertTrue(driver.waitForText("Ask Your therapist anything"))

            driver.type("", "No pain at all, @You")
            driver.tap("Your therapist")
            driver.tap(app.getString(R.string.sword_chat_send))
            fun kept() = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages").map { it.asJsonObject["contents"].asString }
            var left = 200
            val mine = "No pain at all, {m:$therapist} "
            while (mine !in kept() && left-- > 0) driver.waitFor(100)
            assertTrue(mine in kept())
            assertTrue(driver.waitForText("No pain at all, Your therapist"))
        }
    }
}
