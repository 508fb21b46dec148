/*
 * Function0 whose constructor index chooses one of nine actions on target, which must be of the
 * type its branch casts to. Value branches return directly, while side-effect branches fall
 * through to Unit. Any index other than 0 to 7 runs the CvSession branch, which flattens and
 * deduplicates exercise results.
 */
package app.inappmessage

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.navigation.NavOptionsLambda
import app.pincode.InsertPinCodeJob
import app.pincode.insertpin.InsertPinCodeViewModel
import renravo.ui.RenravoViewModel
import app.reminders.nav.ReminderRoute
import app.util.ListUtils
import app.workout.whiteboard.ClassWorkoutUiState
import com.talratix.guarda.cv.session.logic.model.CvSession
import exercise.results.ExerciseResults2
import java.lang.reflect.Modifier
import kotlinx.coroutines.launch
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.execution.ConstraintAnalyserGroup

// Runs one of several captured actions, selected by index.
class SwitchableThunk(
    val target: Any,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val navController = target as NavHostController
                // With inclusive true, a successful pop removes MyRemindersRoute and every entry
                // above it, and no navigation follows. The fresh navigate runs only when the route
                // is absent.
                val success = navController.popBackStack(
                    ReminderRoute.MyRemindersRoute.route,
                    true
                )

                if (!success) {
                    navController.navigate(
                        ReminderRoute.MyRemindersRoute.route,
                        NavOptionsLambda(2),
                    )
                }
            }

            1 -> return (target as ClassWorkoutUiState).videoDuration
            2 -> {
                val viewModel = target as RenravoViewModel
                // A null subCategory is passed as an empty string.
                return viewModel.coachingRepository.load(
                    viewModel.mainCategory,
                    viewModel.subCategory ?: "",
                    viewModel.entryPoint,
                )
            }

            3 -> {
                val exerciseManager = target as ExerciseManager
                // A paused manager skips the state machine; otherwise stateMachine must be
                // non-null or the !! throws.
                if (exerciseManager.paused) return Unit
                exerciseManager.stateMachine!!.onPreRepActionCompleted()
            }

            4 -> return "Constraint Analyser group will analyse the compliance states: ${
                (target as ConstraintAnalyserGroup).statesByTask
            }"

            5 -> {
                val provider = target as V5.e_2
                // Loads WindowExtensions through the class loader at provider.c.a. Failures from
                // loadClass or getMethod are not caught here and reach the caller.
                val cls =
                    (provider.c.a as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
                val method = cls.getMethod("getWindowLayoutComponent")
                val layoutComponentClass = provider.b()
                // True only when getWindowLayoutComponent is public and returns exactly the class
                // given by provider.b().
                return Modifier.isPublic(method.modifiers) && method.returnType == layoutComponentClass
            }

            6 -> {
                val roomDatabase = (target as androidx.room.i_2).a
                return !roomDatabase.`inCompatibilityMode$room_runtime_release`() || roomDatabase.isOpenInternal()
            }

            7 -> {
                val viewModel = target as InsertPinCodeViewModel
                // Launches the job and returns Unit without waiting for it. viewModelScope cancels
                // the job when the view model is cleared.
                viewModel.viewModelScope.launch(block = InsertPinCodeJob(viewModel))
            }

            else -> {
                // A null normalExercises or a null exercises list yields an empty list.
                val normalExercises = (target as CvSession).normalExercises ?: return emptyList<Any>()
                val exercises = normalExercises.exercises ?: return emptyList<Any>()
                val arrayList = ArrayList<ExerciseResults2>()

                for (exercisesResponse in exercises) {
                    val exerciseResult = ListUtils.toList(exercisesResponse.exerciseResults)
                    // For each response, setList entries come before exerciseResults: setList [A,
                    // B] with results [C] adds A, B, C.
                    arrayList.addAll(exercisesResponse.setList + exerciseResult)
                }

                // Keep the first result for each id, in order.
                val hashSet = HashSet<Any?>()
                val arrayList2 = ArrayList<ExerciseResults2>()

                for (obj2 in arrayList) {
                    // add returns false for an id already seen, so results with ids 1, 2, 1 keep
                    // only the first two.
                    if (hashSet.add(obj2.resultId)) {
                        arrayList2.add(obj2)
                    }
                }

                return arrayList2
            }
        }
        return Unit
    }
}
