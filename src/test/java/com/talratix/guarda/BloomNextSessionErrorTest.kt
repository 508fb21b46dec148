package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.bloom.ui.BloomActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A Bloom member with no session left to do (the backend keeps no prescription for her: next-session answers 404)
 * picks "With pod": the loading shows the error with "Try again", which goes back to the session type selection.
 */
@RunWith(RobolectricTestRunner::class)
class BloomNextSessionErrorTest {
    @Test
    fun noNextSessionShowsTheErrorAndTryAgainGoesBack() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"bea@example.test","password":"secret","unit":"bloom"}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("bea@example.test", "secret")
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://session-type-selection/false")))
            assertTrue(driver.waitForText(app.getString(R.string.session_type_selection_title)))
            driver.tap(app.getString(R.string.session_pod))

            assertTrue(driver.waitForText(app.getString(R.string.sessions_error_generic)))
            assertTrue(driver.activity is BloomActivity)
            driver.tap(app.getString(R.string.generic_try_again))
            // The loading's fade-out (300 ms) ends before the error is gone.
            driver.waitFor(1000)
            assertTrue(driver.waitForText(app.getString(R.string.session_type_selection_title)))
            assertTrue(driver.visibleText().none { it.contains(app.getString(R.string.sessions_error_generic)) })
        }
    }
}
