/*
 * Checks that MemberPreferences writes to storage shared by instances on the same context, and
 * that its defaults hold before any write.
 */
package app.preferences2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberPreferencesTest {

    @Test
    fun valuesSurviveAnotherInstanceAndEmptyOrUnsetReadAsDefaults() {
        val context = RuntimeEnvironment.getApplication()
        val written = MemberPreferences(context)
        assertEquals("", written.environmentUrl)
        assertEquals(true, written.audioInstructionsEnabled)
        assertEquals(0, written.invalidPinCodeCount)

        written.environmentUrl = "http://localhost:8080/"
        written.audioInstructionsEnabled = false
        written.invalidPinCodeCount = 3

        // A new instance on the same context must see the written values, so they cannot be held
        // only in the first object.
        val read = MemberPreferences(context)
        assertEquals("http://localhost:8080/", read.environmentUrl)
        assertEquals(false, read.audioInstructionsEnabled)
        assertEquals(3, read.invalidPinCodeCount)

        // An empty URL written through one instance reads back as empty through the other
        // instance.
        read.environmentUrl = ""
        assertEquals("", written.environmentUrl)
    }
}
