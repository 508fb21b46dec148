package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import java.time.LocalDate
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/** Ana's kit order as the backend keeps it (GET v1/kit-delivery): shipped, on its way to her home. */
const val KIT_SHIPPED = """"order_id":12,"order_status":"shipped","created_at":"2026-03-02T10:00:00.000Z",
    "shipped_at":"2026-03-03T09:00:00.000Z","estimate_delivery_date":"2026-03-06T18:00:00.000Z","patient_name":"Ana Silva",
    "tracking_number":"TRK-1","tracking_link":"https://tracking.example/TRK-1","with_error":false,
    "patient_address":{"address_line_1":"5 Main Street","city":"Austin","state":"TX","zip_code":"73301"}"""

/** Ana, a Move member whose kit order the backend keeps ([kit]: the fields of POST /stub/kit-delivery), logs in. */
fun AppDriver.logInWithKit(backend: StubBackend, kit: String = KIT_SHIPPED): AppDriver {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    backend.registerMember(
        """{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}"""
    )
    call(Request.Builder().url(backend.baseUrl() + "stub/kit-delivery").post("""{"email":"ana@example.test",$kit}""".toRequestBody()))
    start()
    logInAndSkipPin("ana@example.test", "secret")
    assertTrue(waitForText("Ana Silva"))
    return this
}

/** Ana's kit order as the stub keeps it now. */
fun StubBackend.keptKit() =
    call(Request.Builder().url(baseUrl() + "stub/member-data?email=ana@example.test")).getAsJsonObject("kit_delivery")

/** The day of next month that the backend offers first for Ana's kit pickup (yyyy-MM-dd). */
val PICKUP_DAY: String = LocalDate.now().plusMonths(1).withDayOfMonth(14).toString()

/**
 * Ana, whose kit the backend can pick up on the 14th and 15th of next month (mornings or afternoons, in Texas) and
 * who lives in Austin, logs in and opens the schedule-pickup link, as the home's pickup card does; she picks the
 * morning of the first day offered and goes on to the address step.
 */
fun AppDriver.openPickupAddress(backend: StubBackend): AppDriver {
    logInWithKit(backend)
    backend.offerPickup()
    start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://schedule-pickup")))
    assertTrue(waitForText("9am - 12pm"))
    tap("9am - 12pm")
    tap("Continue")
    assertTrue(waitForText("Where should we pick up your kit?"))
    assertTrue(waitForText("Austin"))
    return this
}

/** The kit pickup the backend offers Ana: the 14th and 15th of next month, mornings or afternoons, in Texas. */
fun StubBackend.offerPickup() {
    val month = LocalDate.parse(PICKUP_DAY)
    call(Request.Builder().url(baseUrl() + "stub/schedule-pickup").post("""{"email":"ana@example.test","order_id":12,
        "current_day":1,"dates":[{"month":${month.monthValue},"year":${month.year},"available_days":[14,15]}],
        "available_time":[{"key":"morning","value":"9am - 12pm"},{"key":"afternoon","value":"1pm - 5pm"}],
        "states":[{"code":"TX","name":"Texas"},{"code":"CA","name":"California"}],"config":{"address":{"max_length":35}},
        "address":{"address":"5 Main Street","selected_state":"Texas","zipcode":"73301","city":"Austin"}}""".toRequestBody()))
}

/** The pickup the stub keeps for Ana (POST v1/schedule-pickup); null while none was scheduled. */
fun StubBackend.keptPickup(): JsonObject? =
    call(Request.Builder().url(baseUrl() + "stub/member-data?email=ana@example.test")).get("pickup")
        ?.takeIf { it.isJsonObject }?.asJsonObject
