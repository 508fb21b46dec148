/*
 * Declares the Room access to the mindfulness table: one lookup returning at most one row per
 * session id, and a bulk insert that replaces conflicting rows.
 */
package mindfulness

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.mindfulness.MindfulnessEntity

interface MindfulnessDao {

    @Query("SELECT * FROM mindfulness WHERE sessionId IS :sessionId LIMIT 1")
    suspend fun findBySessionId(sessionId: String): MindfulnessEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(mindfulnesses: ArrayList<MindfulnessEntity>)
}
