/*
 * Tests how BundleDeeplinkParser reads a Bundle's tab, action, screen and attributes keys into a
 * JSON deeplink. The tests decode that JSON as DeeplinkNavigation and compare it with expected
 * values.
 */
package app.bundle

import android.os.Bundle
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundleDeeplinkParserTest {

    private val parser = BundleDeeplinkParser()

    /**
     * parseBundle returns a JSON string or null, and null passes straight through.
     */
    private fun parse(bundle: Bundle): DeeplinkNavigation? =
        parser.parseBundle(bundle)?.let { Gson().fromJson(it, DeeplinkNavigation::class.java) }

    @Test
    fun tabWithActionGivesTheTabRouteWithTheActionInside() {
        val bundle = Bundle().apply {
            putString("tab", "home")
            putString("action", "streaks")
            putString("screen", "ignored")
            // The attributes are put in as a serializable HashMap, and they are expected to come
            // back as the third field.
            putSerializable("attributes", hashMapOf("id" to "7"))
        }
        // With a tab present, the action goes in second place and screen is not used.
        assertEquals(DeeplinkNavigation("home", "streaks", mapOf("id" to "7")), parse(bundle))
    }

    @Test
    fun keysAreTakenInPriorityOrderAndWrongAttributesGiveNone() {
        val actionOnly = Bundle().apply {
            putString("action", "reminders")
            putString("screen", "ignored")
            // Attributes given as a String rather than a map are expected to be dropped.
            putString("attributes", "not a map")
        }
        // With no tab, the action moves into first place.
        assertEquals(DeeplinkNavigation("reminders", null, null), parse(actionOnly))
        assertEquals(DeeplinkNavigation("profile", null, null), parse(Bundle().apply { putString("screen", "profile") }))
        // A bundle with none of the known keys parses to null.
        assertNull(parser.parseBundle(Bundle().apply { putString("other", "x") }))
    }
}
