/*
 * Closes the current exercise step by stamping the UTC end time into session storage and saving it
 * with the saved begin time and a last-step flag. It then starts a partial content sync without
 * waiting for it.
 */
package app.lorralia.session

import app.booking.slot.DateUtils2
import app.session7.ExerciseConfigs
import com.talratix.guarda.session.logic.usecases.SyncType
import kotlinx.coroutines.launch
import questionnaire3.ExerciseResults2

internal suspend fun LorraLiaSessionViewModel.storeAndSendExerciseStepResults(exerciseResults: ExerciseConfigs) {
  val rawEndDate = DateUtils2.formatNowUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
  sessionStorage.stepEndDate.update(rawEndDate)
  val savedStepRawBeginDate = savedState.read("savedStepRawBeginDate") as String? ?: ""
  // With an empty step list lastIndex is -1, so this is true.
  val isLastExercise = state.value.let { it.currentSessionStepIndex >= it.sessionSteps.lastIndex }
  val questionnaireExerciseParams = ExerciseResults2(
    exerciseConfigs = exerciseResults,
    rawBeginDate = savedStepRawBeginDate,
    rawEndDate = rawEndDate,
    isLastExercise = isLastExercise,
  )
  exerciseResultsStore.save(questionnaireExerciseParams)

  fireAndForgetScope.launch {
    contentRepository.sync(type = SyncType.PARTIAL)
  }
}
