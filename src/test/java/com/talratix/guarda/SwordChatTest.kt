/*
 * Drives the chat view model directly, taken from the logged-in activity's ViewModelProvider,
 * instead of tapping a screen. Both tests poll the view model's state and the stub backend's
 * stored messages through the file-private waitUntil, which checks a condition every 100 ms until
 * it holds or time runs out. The first test matches a sent text back by uuid and author. The
 * second feeds two captured media items, one file never written and one real file, then checks the
 * error state and the stored file fields.
 */
package com.talratix.guarda

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.callbacks3.ChatViewModel
import app.chat.domain.ChatCapturedMediaItem
import com.talratix.guarda.chat.logic.domain.message.MessageState
import com.talratix.guarda.chat.logic.domain.message.SocketFileType
import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import java.io.File

/**
 * The in-house chat's care-team conversation, as the sword_chat tab's view model runs it after the login (its screen
 * is not built): over the chat server's Socket.IO connection it shows what the therapist wrote before, and the
 * member's message is kept by the server.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatTest {

    @Test
    fun theMemberSeesHerCareTeamsMessageAndHersIsKept() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["home","sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"How did the squats go?"}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")

            // With the activity as owner, the provider returns the same ChatViewModel instance
            // that activity's screens get from it, so the state read here is the running chat's.
            val viewModel = ViewModelProvider(driver.activity as AppCompatActivity)[ChatViewModel::class.java]
            assertTrue(driver.waitUntil {
                // channelInfo is awaited along with the seeded message, so sending happens only
                // once the view model has its channel info.
                viewModel.state.value.channelInfo != null &&
                    viewModel.state.value.messages.any { it.messageBody == "How did the squats go?" }
            })

            // sendText takes no argument, so the text has to be set through onTextChanged first.
            viewModel.onTextChanged(AnnotatedString("No pain at all"))
            viewModel.sendText()
            fun kept() = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages").map { it.asJsonObject }
            assertTrue(driver.waitUntil { kept().any { it["contents"].asString == "No pain at all" } })
            // The stored record supplies the server-side uuid and author_uuid. The next wait
            // requires a message in the view model with both, not just the same text.
            val mine = kept().first { it["contents"].asString == "No pain at all" }
            assertTrue(driver.waitUntil {
                viewModel.state.value.messages.any { it.uuid == mine["uuid"].asString && it.authorId == mine["author_uuid"].asString }
            })
        }
    }
}

/**
 * A file the member picks goes up (POST v1/files, kept by the chat server for her channel) and is sent as a
 * message naming it; one that cannot be read is marked as failed and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatAttachmentTest {

    @Test
    fun aPictureSheSendsIsUploadedAndOneThatCannotBeReadIsNot() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["home","sword_chat"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            val viewModel = ViewModelProvider(driver.activity as AppCompatActivity)[ChatViewModel::class.java]
            // As above, media is fed only once channelInfo is set.
            assertTrue(driver.waitUntil { viewModel.state.value.channelInfo != null })

            // gone.jpg is never written, so nothing exists at its URI. The extra "gone" argument
            // is the uuid the next check looks for with UPLOAD_ERROR.
            val gone = File(app.cacheDir, "gone.jpg")
            viewModel.onMediaCaptured(ChatCapturedMediaItem(Uri.fromFile(gone), gone.name, 10, SocketFileType.IMAGE), "gone")
            assertTrue(driver.waitUntil { viewModel.state.value.messages.any { it.uuid == "gone" && it.state == MessageState.UPLOAD_ERROR } })

            // The bytes are 0..299 cut down by toByte (256 becomes 0, 299 becomes 43), giving
            // exactly the 300 bytes passed as the size below.
            val picture = File(app.cacheDir, "knee.JPG").apply { writeBytes(ByteArray(300) { it.toByte() }) }
            viewModel.onMediaCaptured(ChatCapturedMediaItem(Uri.fromFile(picture), picture.name, 300, SocketFileType.IMAGE))
            fun kept() = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages").map { it.asJsonObject }
            assertTrue(driver.waitUntil { kept().isNotEmpty() })
            // single holds only if the failed "gone" attachment stored no message; a second stored
            // message would fail here.
            val mine = kept().single()
            val file = mine.getAsJsonArray("files").single().asJsonObject
            // The stored name keeps its case (knee.JPG), and asString reads the numeric size as
            // "300".
            assertEquals(listOf("knee.JPG", "300", "image"), listOf("original_filename", "size", "file_type").map { file[it].asString })
            assertTrue(driver.waitUntil { viewModel.state.value.messages.any { it.uuid == mine["uuid"].asString } })
        }
    }
}

/**
 * Returns false rather than throwing on timeout, so every call site wraps it in assertTrue; the
 * default limit is 20 s.
 */
private fun AppDriver.waitUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
    // The deadline is wall-clock time, while waitFor lets the driver run between checks.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        // The condition is checked before each wait, so one that already holds returns at once.
        if (done()) return true
        waitFor(100)
    }
    return false
}
