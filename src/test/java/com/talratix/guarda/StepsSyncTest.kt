package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.google.android.gms.fitness.Fitness
import fit.StepsSyncScheduler
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The steps sync of a signed-in member: the app schedules it from the last sync date (StepsSyncScheduler, as the
 * Google Fit permission screen does once access is granted), WorkManager runs StepsSyncWorker, which reads the
 * phone's step history from Google Fit day by day up to yesterday and sends each day's count (POST v1/step-counts);
 * today's partial count is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class StepsSyncTest {

    @Test
    fun theStepsUpToYesterdayAreSentDayByDay() {
        // The phone counted steps two days ago, yesterday and today.
        val kept = stepsKeptAfterSync(daysAgo(3, hour = 15), daysAgo(2, hour = 12) to 1200, daysAgo(1, hour = 9) to 3000,
            daysAgo(1, hour = 18) to 400, daysAgo(0, hour = 0) to 999)
        assertEquals(mapOf(day(3) to 0, day(2) to 1200, day(1) to 3400), kept)
    }
}

/**
 * The daily steps sync after yesterday's: scheduled from yesterday afternoon, StepsSyncWorker reads yesterday's
 * steps from Google Fit and sends that one day's count (POST v1/step-counts). A class of its own, so it runs in its
 * own JVM (WorkManager).
 */
@RunWith(RobolectricTestRunner::class)
class YesterdayStepsSyncTest {

    @Test
    fun yesterdaysStepsAreSentWhenTheSyncStartsYesterday() {
        // The phone counted steps yesterday morning; the last sync was yesterday afternoon.
        assertEquals(mapOf(day(1) to 3000), stepsKeptAfterSync(daysAgo(1, hour = 15), daysAgo(1, hour = 9) to 3000))
    }
}

/**
 * Signs Ana in, records [steps] in Google Fit (when each count was taken, and the count), schedules the sync from
 * [lastSync] as the app does and gives the days the backend kept, once it keeps any.
 */
private fun stepsKeptAfterSync(lastSync: Date, vararg steps: Pair<Date, Int>): Map<String, Int> =
    StubBackend.start(0).use { backend ->
        val app = RuntimeEnvironment.getApplication()
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("ana@example.test", "secret")

        for ((time, count) in steps) Fitness.recordSteps(app, time.time, count)
        StepsSyncScheduler(app).scheduleSync(lastSync)

        val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/steps?email=ana@example.test")) }
        var left = 100
        while (kept().size() == 0 && left-- > 0) driver.waitFor(100)
        kept().entrySet().associate { it.key to it.value.asInt }
    }

private fun day(days: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(daysAgo(days))

private fun daysAgo(days: Int, hour: Int = 12): Date = Calendar.getInstance().apply {
    add(Calendar.DATE, -days)
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, 0)
}.time
