/*
 * Sends one exercise result to the backend. invoke packs its arguments into an ExerciseResultBody,
 * along with the stored deep link region, the trainer name, the app version and a device id from
 * uuidGenerator. It then calls sendExerciseResult inside apiClient.apiCall and converts the
 * outcome with toResult.
 */
package moments

import academy.interests.ServiceCodeRequest
import app.ext.toResult
import app.preferences2.MemberPreferences
import app.result.Result2
import app.share.ToStringHolder
import app.workout.ExerciseResultBody

class GoExerciseResultUseCase(
    private val versionName: String,
private val appSharedPreferences: MemberPreferences,
    private val uuidGenerator: ToStringHolder,
        private val apiClient: ServiceCodeRequest
) {
     suspend operator fun invoke(
        goExerciseId: Int,
        tokenExerciseSetting: Int,
        enrollmentStartTime: Long,
        tutorialStatusUnason: String?,
        surveyBackendTip: Int,
        programDataType: Int,
        programErrorMessage: Int,
        timeAheadInfo: Int,
        textCircleContent: Int,
        safeReq: Int,
        appsContent: Int,
        bundleIsCritical: Boolean
     ): Result2<*> {
        // The region is read once, so the body and the request carry the same value.
        val deepLinkRegion = appSharedPreferences.deepLinkRegion
        // Arguments fill fields with different names, for example surveyBackendTip becomes
        // userHappinessRating and programErrorMessage becomes setsCount. tokenExerciseSetting is
        // left out of the body and is passed only to the call.
        val exerciseResultBody = ExerciseResultBody(
            appVersion = versionName,
            startingExerciseTime = enrollmentStartTime,
            trainerName = appSharedPreferences.getTrainerName(),
            userHappinessRating = surveyBackendTip,
            userComment = tutorialStatusUnason,
            deepLinkRegion = deepLinkRegion,
            exerciseRepetitions = programDataType,
            setsCount = programErrorMessage,
            repetitionsAssessed = timeAheadInfo,
            totalRepetitions = textCircleContent,
            idExercise = goExerciseId,
            userHappiness = safeReq,
            userProgressPercentage = appsContent,
            deviceId = uuidGenerator.toStringValue(),
            isExerciseCompleted = bundleIsCritical
        )
        return apiClient.apiCall {
            apiClient.sendExerciseResult(
                deepLinkRegion,
                goExerciseId,
                tokenExerciseSetting,
                exerciseResultBody
            )
        }.toResult()
    }
}
