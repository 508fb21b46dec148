/*
 * Provides suspend calls and flows that return Outcome values from several remote and local data
 * sources. Each operation casts the untyped first and second fields to the collaborators it needs,
 * so the instance must be built with the matching pair for the operation being called, or the cast
 * throws. Remote calls run through apiCall, and the resulting ApiResult is converted: a success
 * body is mapped, a null body gives EmptyData, and an error becomes an error outcome. The workout
 * lookup instead chains flows, loading one session result and then observing the workout it refers
 * to.
 */
package app.repository

import academy.AcademyContent
import app.logging.error
import academy.audio.AudioRemoteDataSource
import academy.shorts.ShortRemoteDataSource
import api.ApiResult
import app.chat.socket.MappingFlow
import app.ext.distinctSuccess
import app.ext.errorOutcome
import app.ext.filterSuccess
import app.ext.flatMapSuccess
import app.ext.getLogger
import app.ext.toEmptyResult
import app.flow.asResultFlow
import app.result.ApiResultFallback as EmptyData
import app.result.ApiResultFallback as MappingFailure
import app.result.Outcome
import app.session.SourceBody
import app.workout.WorkoutDataSource
import app.workout.WorkoutSessionResultDataSource
import com.talratix.guarda.academy.common.logic.media.ShortSource
import engagement.EngagementRemoteDataSource
import engagement.config.EngagementConfig
import engagement.model.EngagementState
import engagement.toEngagementState
import enrollment.error.toEnrollmentError
import enrollment.model.EnrollmentInfo
import enrollment.model.NextStep
import enrollment.remote.EnrollmentRemoteDataSource
import errors.httpErrorOutcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.preferences2.MemberPreferences
import sessionsetup.toFormUi
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi

class EnrollmentRepository {
    /** Collaborators of the repository; their types depend on the operation that reads them. */
    @JvmField
    var first: Any? = null

    /**
     * Second collaborator; like first, it is read only through a cast inside each operation.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Leaves both collaborators null, so any operation fails at its first cast until the fields
     * are assigned.
     */
    constructor()

    /**
     * Needs first as EngagementRemoteDataSource and second as EngagementConfig; the config cast
     * happens inside the try, so a wrong config type is logged and returned as MappingFailure
     * rather than thrown.
     */
    suspend fun fetchEngagementState(): Outcome<EngagementState> {
        val dataSource = first as EngagementRemoteDataSource
        return when (val result = dataSource.apiCall { dataSource.getEngagement() }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    Outcome.Success(toEngagementState(data, second as EngagementConfig))
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", e)
                    MappingFailure
                }
            } ?: EmptyData
            is ApiResult.ApiError -> httpErrorOutcome(result.errorCode, result.errorData)
        }
    }

    /**
     * Needs first as EnrollmentRemoteDataSource and second as MemberPreferences; the member id is
     * read before the request is sent.
     */
    suspend fun requestZalmeZa(formId: String): Outcome<EnrollmentInfo> {
        val dataSource = first as EnrollmentRemoteDataSource
        val memberId = (second as MemberPreferences).memberId
        return when (val result = dataSource.apiCall { dataSource.getEnrollment(memberId, formId) }) {
            is ApiResult.Success -> {
                val response = result.value ?: return EmptyData
                val step = response.step
                // A response with a nextStep but no screen still yields a NextStep, so nextStep is
                // null only when the response has no nextStep at all.
                val nextStep = response.nextStep?.let { NextStep(it.screen ?: "") }
                // Each optional section is converted only when present; a missing section leaves
                // the matching EnrollmentInfo field null.
                val form = response.formStep?.form?.toFormUi()
                val question = response.questionnaire?.question?.toQuestionUi()
                val progress = response.progress?.toProgressUi()
                Outcome.Success(EnrollmentInfo(step, nextStep, form, question, progress))
            }
            is ApiResult.ApiError -> errorOutcome(toEnrollmentError(result.errorMessage, result.errorCode), result.errorData)
        }
    }

    /** Reports an opened item to the audio or the shorts service, depending on its kind. */
    suspend fun openContent(content: AcademyContent, contentId: Int, source: ShortSource): Outcome<Unit> {
        // Audio items go to first and Short items to second; any other kind returns EmptyData
        // without a network call.
        if (content is AcademyContent.Audio) {
            val dataSource = first as AudioRemoteDataSource
            // The source is sent by name in lower case, so a source named FEED is sent as "feed".
            val body = SourceBody(source.name.lowercase())
            return dataSource.apiCall { dataSource.open(contentId, body) }.toEmptyResult()
        }
        if (content !is AcademyContent.Short) {
            return EmptyData
        }
        val dataSource = second as ShortRemoteDataSource
        val body = SourceBody(source.name.lowercase())
        return dataSource.apiCall { dataSource.open(contentId, body) }.toEmptyResult()
    }

    fun getWorkoutSessionResultById(id: String): Flow<*> {
        val dataSource = second as WorkoutSessionResultDataSource
        // The flow is cold, so getById runs again on each collection.
        val sessionResults = flow { emit(dataSource.getById(id)) }
            .asResultFlow()
            .distinctSuccess()
            .filterSuccess()
        // The WorkoutDataSource cast sits inside the lambda, so it runs only when a session result
        // arrives, not when the flow is built.
        return MappingFlow(
            sessionResults.flatMapSuccess { (first as WorkoutDataSource).observeWorkout(it) },
            1
        ).distinctSuccess().filterSuccess()
    }
}
