/*
 * Runs the profile DAO against an in-memory Room database. A second insert under the same email
 * replaces the first, and clear empties both the profile and its insurance. Each test gets a new
 * database that allows main-thread queries and is closed afterwards.
 */
package app.insurance

import androidx.room.Room
import app.model3.Option
import com.talratix.guarda.storage.database.Database
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    /**
     * Every field except the email and the first name is fixed, so two profiles with the same
     * email differ only in first name.
     */
    private fun profile(email: String, firstName: String) = ProfileEntity(
        email, firstName, "Doe", null, "2026-01-02", null, "US", "5550100", "1 Main St", null, "Austin",
        "TX", "73301", null, null, null, null, null, "{\"value\":180}", "{\"value\":75}", "[]",
        listOf(Option("she", "She/her", null, null)), emptyList(), emptyList(), emptyList()
    )

    @Test
    fun savingAgainReplacesTheProfileAndClearRemovesItsInsurance() = runBlocking {
        val dao = database.profileDao()
        dao.insertProfile(profile("jane@example.com", "Jane"))
        dao.insertProfile(profile("jane@example.com", "Janet"))
        dao.insertInsurance(InsuranceEntity("ins-1", "jane@example.com", null, null, null))
        // getDatabase returns a flow, and first takes its current value, which must be the later
        // Janet row.
        assertEquals("Janet", dao.getDatabase().first()!!.firstName)

        dao.clear()
        assertNull(dao.getInsurance("jane@example.com"))
        // After clear, reading the profile's first value fails instead of giving null; runCatching
        // turns that failure into a result the test can check.
        assertTrue(runCatching { dao.getDatabase().first() }.isFailure)
    }
}
