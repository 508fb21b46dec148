package com.talratix.guarda

import org.junit.Assert.assertEquals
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
