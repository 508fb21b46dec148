/*
 * Runs the testimonial flow end to end against a local stub backend: it registers a member, seeds
 * her home feed with one testimonial pending action, logs in through AppDriver, fills the form,
 * then reads back what the stub kept. Both stub calls are synchronous and finish before the driver
 * starts, so the card can show right after the login. The kept-testimonials request is built once
 * and read twice: before the answers, to show an empty submit sent nothing, and after, to check
 * the one testimonial kept.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.testimonial.ui.TestimonialTranslucentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose home feed holds the testimonial pending action (GET v5/homepage) taps its card: the form opens
 * (TestimonialTranslucentActivity); sent unanswered it asks for the answers and sends nothing; answered, with her
 * consent to share it, it goes to the backend (POST v1/testimonial), kept with the pending action as its origin, and
 * the form closes to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class TestimonialFormTest {

    @Test
    fun theTestimonialPendingActionOpensTheFormAndTheTestimonialIsKept() {
        // The `use` block closes the stub when the test ends, whether its asserts pass or throw.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ines@example.test","password":"secret","firstname":"Ines","lastname":"Reis","unit":"dpt"}""")
            // The response is closed at once because only the seeding matters, and closing it
            // releases OkHttp's connection.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"ines@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":8,"type":"testimonial",
                   "priority":1,"icon":"https://example.test/icon.png","title":"Tell others about your program",
                   "text":"It takes two minutes.","is_dismissable":false}]}}}""".toRequestBody()
            ).build()).execute().close()
            // This is a builder and not a built request, so each `call(kept)` below issues a fresh
            // read of what the stub holds at that moment.
            val kept = Request.Builder().url(backend.baseUrl() + "stub/feedback?email=ines@example.test")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ines@example.test", "secret")
            assertTrue(driver.waitForText("Tell others about your program"))
            driver.tap("Tell others about your program")
            assertTrue(driver.waitForText(app.getString(R.string.testimonial_q1_question)))
            assertTrue(driver.activity is TestimonialTranslucentActivity)

            driver.tap(app.getString(R.string.testimonial_form_submit_button))
            // The stub is read only after the error shows, so any send from the empty submit would
            // already have reached it.
            assertTrue(driver.waitForText(app.getString(R.string.error_empty_field)))
            assertTrue(call(kept).getAsJsonArray("testimonials").isEmpty)

            // The two answers are typed in order, and the asserts below expect them in that order
            // under the two question keys.
            driver.type(app.getString(R.string.testimonial_answer_placeholder), "The daily sessions.")
            driver.type(app.getString(R.string.testimonial_answer_placeholder), "My back no longer hurts.")
            // Without this consent tap, the share_with_support check at the end would not hold.
            driver.tap(app.getString(R.string.testimonial_form_tnc_check_box_description_link))
            driver.tap(app.getString(R.string.testimonial_form_submit_button))

            // The stub's feed still holds the pending action, so its title shows again once the
            // form closes to the dashboard.
            assertTrue(driver.waitForText("Tell others about your program"))
            assertTrue(driver.activity is DashboardActivity)
            // `single()` throws on zero or on several kept testimonials, so a doubled submission
            // also fails the test.
            val testimonial = call(kept).getAsJsonArray("testimonials").single().asJsonObject
            val answers = testimonial.getAsJsonArray("feedback").map { it.asJsonObject }
            assertEquals(listOf("what_you_love_about_program", "how_did_program_address_needs"), answers.map { it.get("question").asString })
            assertEquals(listOf("The daily sessions.", "My back no longer hurts."), answers.map { it.get("answer").asString })
            assertEquals("pending_action", testimonial.get("origin").asString)
            assertTrue(testimonial.get("share_with_support").asBoolean)
        }
    }
}
