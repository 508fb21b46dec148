package app.exercise2

import requestparams.LanguageParameter
import hO.D_2
import jO.f_2
import jO.s_2

/**
 * REST end-point for retrieving session exercise assets.
 */
internal interface SessionExerciseAssetsApi {
    @f_2("thrive/v1/computer-vision/sessions/{session_id}/exercises/{session_exercise_id}/assets")
    @LanguageParameter
    suspend fun fetchAssets(
        @s_2("session_id") sessionId: Int,
        @s_2("session_exercise_id") sessionExerciseId: Int
    ): D_2<SessionExerciseAssetsResponse>

}
