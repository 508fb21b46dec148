package app.workout.whiteboard

import app.preferences2.MemberPreferences
import app.ui.practice.DispatchAction
import app.whiteboard.StarSystemController
import download.MediaDurationReader
import miritec.LocalMiriTecInfoUseCase
import rL.z_2
import wear.WearableConnection

/**
 * Holds what a workout screen needs; the coroutine scope and session repository may be null.
 */
class WorkoutDependencies(
    val mediaHelper: MediaDurationReader,
    val coroutineScope: z_2?,
    val wear: WearableConnection,
    val sessionRepository: LocalMiriTecInfoUseCase?,
    val appSharedPreferences: MemberPreferences,
    val starSystemController: StarSystemController
) {
    /**
     * Built on first access and then reused, and it receives this whole bundle.
     */
    val lazyInitializer by lazy {
        DispatchAction(this)
    }
}
