package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.datastore.BooleanPreference
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import app.qa.storage.QaPreferences
import com.talratix.guarda.bloom.ui.BloomActivity
import kotlinx.coroutines.runBlocking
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
 * A Bloom member with the prescription of test resource [prescription] logs in, turns on the QA setting
 * that puts the app's simulated pod (FakePodDevice) in place of the real one, opens the session type selection's link
 * (guarda://session-type-selection) and picks "With pod" (or [choice]); returns the driver.
 */
fun StubBackend.startPodSession(prescription: String = "/bloom/prescription.json", choice: Int = R.string.session_pod): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = baseUrl()
    registerMember("""{"email":"bea@example.test","password":"secret","unit":"bloom"}""")
    OkHttpClient().newCall(Request.Builder().url(baseUrl() + "stub/bloom-prescription")
        .post(BloomNextSessionTest::class.java.getResource(prescription)!!.readText().toRequestBody()).build())
        .execute().close()
    val qa = ((app as MemberApplication).generatedComponent() as AppComponent).qaLocalStorage.get()
    val setting = QaPreferences::class.java.getDeclaredField("qaBloomOverrideNormalControlPreference\$delegate")
        .apply { isAccessible = true }.get(qa) as BooleanPreference
    setting.setValue(qa, QaPreferences::qaBloomOverrideNormalControlPreference, true)

    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("bea@example.test", "secret")
    driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://session-type-selection/false")))
    assertTrue(driver.waitForText(app.getString(R.string.session_type_selection_title)))
    assertTrue(driver.activity is BloomActivity)
    driver.tap(app.getString(choice))
    return driver
}

/**
 * A Bloom member opens the session type selection's link, as the home opens it: BloomActivity shows the choice;
 * "With pod" loads her next session from the backend (kept in the database) and the pod's intro steps open on their
 * first step.
 */
@RunWith(RobolectricTestRunner::class)
class BloomNextSessionTest {

    @Test
    fun pickingThePodLoadsTheNextSessionAndOpensTheIntroSteps() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.startPodSession()

            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
            val db = ((app as MemberApplication).generatedComponent() as AppComponent).database.get()
            val session = runBlocking { db.sessionWithExercisesDao().getSessionsWithExercises() }.single()
            assertEquals(101, session.sessionConfigs.sessionCode)
            assertEquals(listOf("STRENGTH"), session.exercisesConfigs.map { it.code })
        }
    }
}
