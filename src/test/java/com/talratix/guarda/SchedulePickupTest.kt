package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * The kit pickup from its link: the day and time picked on the calendar and the member's pickup address (filled from
 * the backend's) are sent, and the backend keeps the pickup.
 */
@RunWith(RobolectricTestRunner::class)
class SchedulePickupTest {

    @Test
    fun thePickedSlotAndTheAddressAreScheduled() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).openPickupAddress(backend)

            driver.tap("Schedule pickup")
            driver.waitFor(1000)

            val payload = backend.keptPickup()!!.getAsJsonObject("payload")
            assertEquals(PICKUP_DAY, payload.getAsJsonObject("schedule").get("date").asString)
            assertEquals("morning", payload.getAsJsonObject("schedule").get("time").asString)
            assertEquals("TX", payload.getAsJsonObject("address").get("state").asString)
            assertEquals("Austin", payload.getAsJsonObject("address").get("city").asString)
        }
    }
}

/**
 * The pickup calendar the backend does not answer shows its error, whose Try again loads it; going on with no time
 * picked asks for one (its own class: WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class SchedulePickupCalendarTest {

    @Test
    fun theCalendarRetriesItsLoadAndAsksForATime() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).logInWithKit(backend)
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://schedule-pickup")))
            assertTrue(driver.waitForText("We could not load the pickup dates"))

            backend.offerPickup()
            driver.tap("Try again")
            assertTrue(driver.waitForText("9am - 12pm"))

            driver.tap("Continue")
            assertTrue(driver.waitForText("Choose a time for the pickup."))
            assertFalse(driver.waitForText("Where should we pick up your kit?", 1000))
        }
    }
}
