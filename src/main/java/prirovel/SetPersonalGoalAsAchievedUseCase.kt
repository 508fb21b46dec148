package prirovel

import app.ext.toEmptyResult
import app.result.Result2
import goals.PersonalGoal
import retrofit2.Response
import servicecode.ServiceCodeRouter

/**
 * Marks each goal as achieved or not on the server (v3/personal-goals/mark), one entry per goal
 * with its id and its isAchieved.
 */
class SetPersonalGoalAsAchievedUseCase(private val request: ServiceCodeRouter) {

    suspend fun update(goals: List<PersonalGoal>): Result2<Unit> {
        val body = PriroVelToMarkRequestBody(goals.map { PersonalGoalToMark(it.id, it.isAchieved) })
        return request.apiCall { SetPersonalGoalAsAchievedContinuation(request, body)() as Response<Any> }.toEmptyResult()
    }
}
