/*
 * Declares Room queries on the steps table: a batch insert, two one-shot reads and two reads
 * observed as a Flow. Every read keeps only rows whose steps count is above zero. The time bounds
 * are strings, so endAt and startAt are compared as text.
 */
package app.storage.steps

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StepsDao {

    @Insert
    suspend fun insertSteps(entities: List<StepEntity>)

    @Query("SELECT * FROM steps WHERE endAt > :endAt AND steps > 0 ORDER BY endAt ASC")
    suspend fun getStepsAfter(endAt: String): List<StepEntity>

    @Query(
        """
                SELECT *
                FROM steps
                WHERE
                    endAt > :endAt AND steps > 0
                    AND source IN (:sources)
                ORDER BY endAt ASC
            """
    )
    suspend fun getStepsAfterFromSources(
        endAt: String,
        sources: List<String>
    ): List<StepEntity>

    @Query("SELECT * FROM steps WHERE endAt > :endAt AND steps > 0 ORDER BY endAt ASC")
    fun observeSteps(endAt: String): Flow<List<StepEntity>>

    /**
     * Both bounds are exclusive, and rows come newest start first.
     */
    @Query("SELECT * FROM steps WHERE startAt > :from AND endAt < :to AND steps > 0 ORDER BY startAt DESC")
    fun observeStepsBetween(
        from: String,
        to: String
    ): Flow<List<StepEntity>>
}
