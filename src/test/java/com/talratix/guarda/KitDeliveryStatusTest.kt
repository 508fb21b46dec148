package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.pair.urlEncode
import com.talratix.guarda.kit.delivery.ui.status.BelreVelStatusActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * The kit delivery status link, as the AI chat's kit card sends it (the status as URL-encoded JSON in the path): a
 * delayed order shows its header, its timeline and where it goes; "Done" closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class KitDeliveryStatusTest {

    @Test
    fun aDelayedOrderShowsItsStatusAndDoneClosesIt() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).logInWithKit(backend)
            val status = """{"createdAt":"2026-03-02T10:00:00.000Z","orderId":12,"orderStatus":"delayed",
                "trackingNumber":"TRK-1","trackingLink":"https://tracking.example/TRK-1","patientName":"Ana Silva",
                "patientAddress":{"addressLine1":"5 Main Street","city":"Austin","state":"TX","zipCode":"73301"},
                "statusTimeline":[{"status":"shipped","createdAt":"2026-03-03T09:00:00.000Z"}]}"""
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://kit-delivery-status/" + status.urlEncode())))
            assertTrue(driver.waitForText("Your kit is delayed"))
            assertTrue(driver.visibleText().containsAll(listOf("Order placed", "Shipped", "Mar 03", "5 Main Street")))

            driver.tap("Done")
            driver.waitFor(1000)
            assertFalse(driver.activity is BelreVelStatusActivity)
        }
    }
}
