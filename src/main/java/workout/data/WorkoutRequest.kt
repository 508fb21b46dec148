package workout.data

import api.ApiClient
import hO.D_2

// Fetches the workout session with the given id through the client's API service.
suspend fun ApiClient.requestWorkoutSession(id: String): D_2<ContentUpdater> =
    (service as WorkoutSessionApi).fetchSession(id)
