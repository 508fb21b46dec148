package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.google.gson.JsonObject
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/** A trainer as the server offers it on the trainer step. */
const val TRAINER_RITA = """{"id":7,"firstname":"Rita","lastname":"Costa","email":"rita@example.test",
    "onboarding_information":{"profile_description":"Helps you move without pain.","specialities":[],
    "special_interests":[],"hobbies_and_loves":[],"education_and_certifications":[]}}"""

/**
 * Ana stopped an enrollment of [unit] (Move unless given; [enrollment]: the fields of POST /stub/enrollment beside
 * email and unit); she logs in and opens the enrollment link, as the hub does (the unit in the path and as an extra).
 */
fun AppDriver.resumeEnrollment(backend: StubBackend, enrollment: String, unit: String = "move"): AppDriver {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    backend.registerMember(
        """{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}"""
    )
    call(
        Request.Builder().url(backend.baseUrl() + "stub/enrollment")
            .post("""{"email":"ana@example.test","unit":"$unit",$enrollment}""".toRequestBody())
    )
    start()
    logInAndSkipPin("ana@example.test", "secret")
    assertTrue(waitForText("Ana Silva"))
    return start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://enrollment/$unit")).putExtra("unit", unit))
}

/** Ana's enrollment as the stub keeps it: its answers by step key and the step it stands at (next_step). */
fun StubBackend.keptEnrollment(): JsonObject =
    call(Request.Builder().url(baseUrl() + "stub/member-data?email=ana@example.test")).getAsJsonObject("enrollment")

/** The data of the answer the stub keeps for the step [key]; null while none was sent. */
fun StubBackend.keptAnswer(key: String): JsonObject? =
    keptEnrollment().getAsJsonObject("answers")?.getAsJsonObject(key)?.getAsJsonObject("data")
