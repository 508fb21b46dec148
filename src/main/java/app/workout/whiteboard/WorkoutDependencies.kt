package app.workout.whiteboard

import app.preferences2.MemberPreferences
import app.workout.player.ExercisePlayerImpl
import app.whiteboard.StarSystemController
import download.MediaDurationReader
import kotlinx.coroutines.CoroutineScope
import wear.WearableConnection

/**
 * Holds what a workout screen needs; the coroutine scope may be null.
 */
class WorkoutDependencies(
    val mediaHelper: MediaDurationReader,
    val coroutineScope: CoroutineScope?,
    val wear: WearableConnection,
    val appSharedPreferences: MemberPreferences,
    val starSystemController: StarSystemController
) {
    /**
     * Built on first access and then reused: the workout's exercise player (DispatchAction's player kind): ExercisePlayerImpl, which plays a
     * DPT member's Go session too. The DPT units' own player (DptExercisePlayer, with the media helper and scope) is not built yet.
     */
    val lazyInitializer by lazy {
        ExercisePlayerImpl()
    }
}
