/*
 * Runs the reminder DAO against an in-memory Room database. It checks that stored week days
 * survive the round trip and that deleteById returns how many rows it removed.
 */
package app.reminder.db

import androidx.room.Room
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.Database
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReminderDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun storedDaysComeBackAndDeleteCountsRows() = runBlocking {
        val dao = database.reminderDao()
        val days = WeekDaysList(listOf(WeekDay.MONDAY, WeekDay.WEDNESDAY))
        // The id passed in is 0, and the id used for deleting is read back from the stored row.
        dao.insert(SessionReminderSchedulerEntity(0, days, 8, 30, 900, null, true, 5L))
        val stored = dao.getAll()!!.single()
        assertEquals(days, stored.weekDaysList)
        // Deleting the same id twice returns 1 and then 0, so a missing row is counted as zero and
        // does not throw.
        assertEquals(1, dao.deleteById(stored.id))
        assertEquals(0, dao.deleteById(stored.id))
        assertEquals(0, dao.getAll()!!.size)
    }
}
