package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.bloom.ui.BloomActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A Bloom member's next session other than the pelvic ones (bloom/mindfulness-prescription.json: a mindfulness
 * session) opened by the next session's link for that type (guarda://next-session-load/MINDFULNESS/...): the load
 * keeps it and opens its preview, with its name, length in minutes, description and Start.
 */
@RunWith(RobolectricTestRunner::class)
class OtherSessionPreviewTest {

    @Test
    fun theNextMindfulnessSessionOpensItsPreview() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"bea@example.test","password":"secret","unit":"bloom"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/bloom-prescription")
                .post(javaClass.getResource("/bloom/mindfulness-prescription.json")!!.readText().toRequestBody()).build())
                .execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("bea@example.test", "secret")
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://next-session-load/MINDFULNESS/SESSION_SELECTION")))

            assertTrue(driver.waitForText("Calm breathing"))
            assertTrue(driver.activity is BloomActivity)
            assertTrue(driver.visibleText().containsAll(listOf(app.getString(R.string.other_session_preview_duration, 8),
                "Slow breaths to unwind before bed.", app.getString(R.string.other_session_preview_start))))
        }
    }
}
