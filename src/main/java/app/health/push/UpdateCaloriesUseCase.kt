/*
 * Loads calorie entries for a sync date from SessionDataSource and, when there are any, sends them
 * together in one UpdateCaloriesRequestBody through apiCall, mapping the response to Result2.
 */
package app.health.push

import app.ext.toResult
import app.mind.session.SessionDataSource
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success
import health.calories.CaloriesServiceCodeProvider
import health.calories.UpdateCaloriesRequestBody

class UpdateCaloriesUseCase(private val repository: SessionDataSource, private val apiService: CaloriesServiceCodeProvider) {

    suspend fun invoke(lastSyncDate: String): Result2<Unit> {
        val caloriesList = repository.loadCalories(lastSyncDate)
        // An empty list counts as a successful sync, so callers see the same Success as after an
        // upload.
        if (caloriesList.isEmpty()) return Success(Unit)
        val updateCaloriesRequestBody = UpdateCaloriesRequestBody(caloriesList)
        val caloriesResponse = apiService.apiCall { update(updateCaloriesRequestBody) }
        return caloriesResponse.toResult()
    }
}
