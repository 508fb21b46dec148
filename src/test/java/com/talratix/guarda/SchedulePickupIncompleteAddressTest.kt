package com.talratix.guarda

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.time.LocalDate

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

/**
 * A pickup the backend refuses shows the backend's reason, nothing is kept and the address step stays (its own class:
 * WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class SchedulePickupRefusedTest {

    @Test
    fun aPickupTheBackendRefusesShowsItsReason() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).openPickupAddress(backend)
            // Meanwhile the backend stopped picking up kits in Texas.
            val month = LocalDate.parse(PICKUP_DAY)
            call(Request.Builder().url(backend.baseUrl() + "stub/schedule-pickup").post("""{"email":"ana@example.test",
                "order_id":12,"dates":[{"month":${month.monthValue},"year":${month.year},"available_days":[14,15]}],
                "available_time":[{"key":"morning","value":"9am - 12pm"}],"states":[{"code":"CA","name":"California"}]}"""
                .toRequestBody()))

            driver.tap("Schedule pickup")

            assertTrue(driver.waitForText("We don't pick up kits in that state."))
            assertNull(backend.keptPickup())
            assertTrue(driver.waitForText("Where should we pick up your kit?"))
        }
    }
}
