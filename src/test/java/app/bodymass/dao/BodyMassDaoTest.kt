/*
 * Checks the body mass DAO's latest-reading query against an in-memory Room database. JUnit makes
 * a new test instance per test, so each test gets its own database, and the database is closed
 * after the test.
 */
package app.bodymass.dao

import androidx.room.Room
import com.talratix.guarda.storage.database.Database
import com.talratix.guarda.storage.database.tables.bodymass.BodyMassEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BodyMassDaoTest {

    /**
     * Main-thread queries are allowed because the DAO calls run on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun latestReadingIsTheNewestOfThatDevice() = runBlocking {
        val dao = database.bodyMassDao()
        // band-1 has two readings, 71.5 on the 2nd and 70.9 on the 5th. band-2 has a later 80.0.
        dao.insertAll(arrayListOf(
            BodyMassEntity("2026-01-02T08:00:00.000Z", 71.5, "scale", "band-1", "UTC+00:00"),
            BodyMassEntity("2026-01-05T08:00:00.000Z", 70.9, "scale", "band-1", "UTC+00:00"),
            BodyMassEntity("2026-01-09T08:00:00.000Z", 80.0, "scale", "band-2", "UTC+00:00"),
        ))
        // The newest reading overall belongs to band-2, but only band-1's rows count, so 70.9 is
        // expected exactly (delta 0.0).
        assertEquals(70.9, dao.findLatest("band-1")!!.value, 0.0)
        // A device with no rows gives null, not an exception.
        assertNull(dao.findLatest("band-3"))
    }
}
