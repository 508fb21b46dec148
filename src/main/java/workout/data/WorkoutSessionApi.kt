package workout.data

import hO.D_2
import jO.f_2
import jO.s_2
import requestparams.LanguageParameter

interface WorkoutSessionApi {
    /**
     * The {id} placeholder must match the name given to fetchSession's id parameter annotation.
     */
    @f_2("move/v2.1/sessions/{id}")
    @LanguageParameter(parameter = "language")
    suspend fun fetchSession(@s_2("id") id: String): D_2<ContentUpdater>
}
