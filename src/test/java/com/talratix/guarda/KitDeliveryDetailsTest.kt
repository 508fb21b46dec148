package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.pair.urlEncode
import com.google.gson.Gson
import kit.delivery.BelreVel
import kit.delivery.PatientAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * The kit delivery details link, as the Move home's kit card sends it (the kit in the path): the order's status
 * shows, and confirming that the kit arrived sets the order delivered (PUT v1/order/{order_id}).
 */
@RunWith(RobolectricTestRunner::class)
class KitDeliveryDetailsTest {

    @Test
    fun confirmingTheKitArrivedSetsTheOrderDelivered() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).logInWithKit(backend)
            val kit = BelreVel("2026-03-02T10:00:00.000Z", null, "2026-03-06T18:00:00.000Z", 12, "shipped",
                PatientAddress("5 Main Street", null, "Austin", "US", "TX", "73301"), null, null,
                "2026-03-03T09:00:00.000Z", "https://tracking.example/TRK-1", false, null)
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://kit-delivery-details/" + Gson().toJson(kit).urlEncode())))
            assertTrue(driver.waitForText("Status: Shipped"))

            driver.tap("My kit has already arrived")
            assertTrue(driver.waitForText("Did your kit arrive?"))
            driver.tap("Confirm")

            driver.waitFor(1000)
            assertEquals("delivered", backend.keptKit().get("order_status").asString)
        }
    }
}
