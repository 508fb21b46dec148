/*
 * Fetches the session with the given id through the provider's physiotherapy API and returns the
 * raw Retrofit response without inspecting its status or body.
 */
package app.workout

internal class WorkoutExercisesRequestInvoke(
    private val physicalTherapyToEventBusSessionRequest: ServiceCodeProvider,
    private val id: Int,
) {
    suspend operator fun invoke(): retrofit2.Response<WorkoutExercisesResponse> {
        return physicalTherapyToEventBusSessionRequest.physiotherapyService.getSessionExercises(
            id
        )
    }
}
