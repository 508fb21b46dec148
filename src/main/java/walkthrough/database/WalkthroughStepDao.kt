package walkthrough.database

import com.talratix.guarda.storage.database.tables.walkthrough.WalkthroughStepEntity
import kotlinx.coroutines.flow.Flow

/** The walkthrough steps that GetWalkthroughUseCase caches and the home screen observes. */
interface WalkthroughStepDao {
    fun observeSteps(): Flow<List<WalkthroughStepEntity>>

    /** Replaces the stored steps with these. */
    suspend fun insertSteps(steps: List<WalkthroughStepEntity>)
}
