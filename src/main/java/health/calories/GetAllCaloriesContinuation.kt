/*
 * A suspend call that loads calories from the session data source, passing null.
 */
package health.calories

import app.mind.session.SessionDataSource

class GetAllCaloriesContinuation(
    private val useCase: SessionDataSource
)  {
    suspend operator fun invoke(): Any? {
        return useCase.loadCalories(null)
    }
}
