package com.talratix.guarda

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** A pickup address without its city is refused: nothing is sent and the address step stays. */
@RunWith(RobolectricTestRunner::class)
class SchedulePickupIncompleteAddressTest {

    @Test
    fun anAddressWithoutCityIsNotSent() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).openPickupAddress(backend)

            driver.type("City", "")
            driver.tap("Schedule pickup")
            driver.waitFor(1000)

            assertNull(backend.keptPickup())
            assertTrue(driver.waitForText("Where should we pick up your kit?"))
        }
    }
}
