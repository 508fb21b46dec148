package workout.data

import api.ApiClient
import retrofit2.Response

// Fetches the workout session with the given id through the client's API service.
suspend fun ApiClient.requestWorkoutSession(id: String): Response<ContentUpdater> =
    (service as WorkoutSessionApi).fetchSession(id)
