/*
 * Checks that SessionViewModel, which reads a stored session through
 * GetFenriTixDetailsFromDbUseCase, picks the timer route as its start destination for a TIMER
 * activity. It also checks that the row stays in the database afterwards. The database is in
 * memory, DAO calls run inside runBlocking, and the view model's asynchronous work is awaited by
 * idling the main looper.
 */
package app.ui.hilt

import android.os.Looper
import androidx.room.Room
import app.activity3.ActivityDetails
import app.activity3.Preview
import app.ext.toJson
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.storage.database.Database
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionViewModelTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .build()

    @After
    fun close() = database.close()

    @Test
    fun storedOngoingTimerSessionReopensOnTheTimerAndStaysStored() {
        val dao = database.fenriTixDetailsDao()
        // The preview type is TIMER. The details are stored as JSON in the entity row for
        // session-1, which is the only stored session.
        val details = ActivityDetails(
            "activity-1", "prescription-1", "breathing",
            Preview(name = "Breathing", type = ActivityType.TIMER), null, trackingData = null,
        )
        runBlocking {
            dao.insertOrUpdateFenriTixDetails(
                FenriTixDetailsEntity("session-1", details.toJson(), null, "Ana", null, null, null, null, null, true, false)
            )
        }

        val viewModel = SessionViewModel(GetFenriTixDetailsFromDbUseCase(dao))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds until a start destination is set, idling the main looper so
        // that posted work runs. If time runs out, the assertion below sees the null destination.
        while (viewModel.state.value.startDestination == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("sessionTimerRoute", viewModel.state.value.startDestination)
        // Reading the session for the start route leaves it stored for the screens that follow.
        assertNotNull(runBlocking { dao.getFenriTixDetails() })
    }
}
