package com.talratix.guarda

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.cv.session.InsertBriroTraDataUseCase
import app.di3.AppComponent
import app.factory.MotionUploadScheduler
import app.preferences2.MemberPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubBackend
import java.io.File

/**
 * A camera session's recorder hands its raw motion file over (InsertBriroTraDataUseCase, as KmpResultsRecorder does at
 * an exercise's end): WorkManager runs BriroTraDataSyncWorker, which asks the backend for the file's upload URL, sends
 * the file there, deletes it and marks the entry synced.
 */
@RunWith(RobolectricTestRunner::class)
class RawMotionUploadTest {

    @Test
    fun aRecordedFileIsUploadedAndCleanedUp() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            val dao = ((app as MemberApplication).generatedComponent() as AppComponent).database.get().briroTraDataDao()
            val file = File(app.filesDir, "7_group1.csv").apply { writeText("t,x,y\n0,0.5,0.5\n") }
            runBlocking { InsertBriroTraDataUseCase(dao, MotionUploadScheduler(app))(3, 7, "group1", file.path) }

            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/raw-motion")) }
            var left = 200
            while (runBlocking { dao.getUnsynced() }.isNotEmpty() && left-- > 0) {
                connected(app)
                driver.waitFor(100)
            }
            assertEquals("t,x,y\n0,0.5,0.5\n", kept().get("7_group1.csv")?.asString)
            assertFalse(file.exists())
            assertTrue(runBlocking { dao.getUnsynced() }.isEmpty())
        }
    }
}

/**
 * A recording whose file is gone by the time the worker runs has nothing left to send: its entry is closed as synced
 * without asking for its upload URL, while the recordings beside it are still uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class RawMotionMissingFileTest {

    @Test
    fun aRecordingWhoseFileIsGoneIsClosedAndTheOthersStillGo() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            val dao = ((app as MemberApplication).generatedComponent() as AppComponent).database.get().briroTraDataDao()
            val gone = File(app.filesDir, "7_group1.csv")
            val kept = File(app.filesDir, "8_group1.csv").apply { writeText("t,x,y\n0,0.1,0.2\n") }
            runBlocking {
                InsertBriroTraDataUseCase(dao, MotionUploadScheduler(app))(3, 7, "group1", gone.path)
                InsertBriroTraDataUseCase(dao, MotionUploadScheduler(app))(3, 8, "group1", kept.path)
            }

            var left = 200
            while (runBlocking { dao.getUnsynced() }.isNotEmpty() && left-- > 0) {
                connected(app)
                driver.waitFor(100)
            }
            assertTrue(runBlocking { dao.getUnsynced() }.isEmpty())
            val sent = call(Request.Builder().url(backend.baseUrl() + "stub/raw-motion"))
            assertEquals(setOf("8_group1.csv"), sent.keySet())
            assertFalse(kept.exists())
        }
    }
}

/** The device tells those who listen that a validated network is up (the upload waits for one). */
private fun connected(app: android.content.Context) {
    val manager = app.getSystemService(ConnectivityManager::class.java)
    val network = ShadowNetwork.newInstance(1)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(manager).networkCallbacks.forEach {
        it.onAvailable(network)
        it.onCapabilitiesChanged(network, capabilities)
    }
}
