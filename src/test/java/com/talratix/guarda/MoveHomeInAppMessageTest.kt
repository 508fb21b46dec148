/*
 * Runs one Robolectric scenario against a stub backend. The app is pointed at the stub and a
 * member is registered, then the messaging service is handed an in-app message push directly, and
 * only after that is the app started and logged in. That order matters: the push is handled while
 * no activity runs, so whatever the service keeps must last until the Move home shows after login.
 * The test checks both the screen and a preference flag after the dismiss.
 */
package com.talratix.guarda

import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * An in-app message push reaches a Move member: after her login the Move home shows the message over her home;
 * its dismiss button closes it, and the message is no longer to be shown.
 */
@RunWith(RobolectricTestRunner::class)
class MoveHomeInAppMessageTest {

    @Test
    fun theInAppMessageOfAPushShowsOnTheMoveHomeUntilItsButtonDismissesIt() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            // The stub listens on a free port (start(0)), so its base URL must be stored before
            // the service or the driver make any call.
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
            // Robolectric builds and creates the service, so onMessageReceived runs as if a push
            // had come in, with no real messaging connection.
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("title", "News")
                // The message and its buttons travel as JSON strings inside the bundle; the
                // "dismiss" action given here is what the later tap on "Got it" triggers.
                putString("message", """{"title":"Your week two is ready","body":"Three workouts await"}""")
                putString("button", """[{"id":1,"title":"Got it","type":"primary","action":"dismiss"}]""")
            }))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")

            assertTrue(driver.waitForText("Your week two is ready"))
            assertTrue(driver.waitForText("Three workouts await"))
            driver.tap("Got it")
            // Gives the dismissal half a second to take effect before checking that the title is
            // gone.
            driver.waitFor(500)
            assertFalse(driver.visibleText().any { it.contains("Your week two is ready") })
            // The same preferences object is read after the dismissal: isToShowAssessmentEvveVio
            // must now be false.
            assertFalse(prefs.isToShowAssessmentEvveVio)
        }
    }
}
