/*
 * FunctionDispatcher wraps a target and a tag as a no-argument function. Its invoke casts the
 * target by tag and either performs an action and returns Unit, or returns a computed value such
 * as a data client, a rest duration, an Offset or a yes/no check. The two secondary constructors
 * fix the tag to the one matching their target type: 8 for a ScrollState and 4 for an
 * ExerciseManager. A tag paired with the wrong target type fails with ClassCastException.
 */
package app.reminders.nav

import android.graphics.Rect
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.ui.dimens11.Dimens
import app.workout.player.ExercisePlayerImpl
import com.google.android.gms.wearable.Wearable
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import move.home.MoveHomeViewModel
import move.home.EvsaBexUpdateFunction
import plot.DataPoint2
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.body.landmarkanalyser.LandmarkAnalyser
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import reflection.hasReturnTypeOfKClass
import wearos.publish.PublishUserStateUseCase
import windowsupport.WindowExtensionsValidator
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class FunctionDispatcher(val target: Any?, val tag: Int) : () -> Any? {

    constructor(scrollState: ScrollState) : this(scrollState, 8)

    constructor(exerciseManager: ExerciseManager, configuration: AutoPauseConfiguration) : this(exerciseManager, 4)

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                (target as () -> Unit)()
                return Unit
            }
            1 -> {
                (target as MutableState<VideoPlayedStatus>).value = VideoPlayedStatus.FULLY_PLAYED
                return Unit
            }
            2 -> {
                val vm = target as MoveHomeViewModel
                vm.updateState(EvsaBexUpdateFunction(ReferralType.MEMBER_INVITATION, false))
                vm.stateSlotH.setValue(false)
                return Unit
            }
            3 -> {
                return Wearable.getDataClient((target as PublishUserStateUseCase).context)
            }
            4 -> {
                val exerciseManager = target as ExerciseManager
                val resume = exerciseManager.paused
                val instance: Instance = exerciseManager.instance
                // This runs only when paused reads false. The analyser, if present, is given its
                // own current exercise again, the state machine is resumed and finished is
                // cleared; when paused is true nothing changes. Both !! throw NullPointerException
                // if the exercise or the state machine is null.
                if (!resume) {
                    val analyser: LandmarkAnalyser? = instance.bodyPublisher.landmarkAnalyser
                    if (analyser != null) {
                        val exercise: Exercise = analyser.exercise!!
                        analyser.setExercise(exercise)
                    }
                    exerciseManager.stateMachine!!.resume()
                    exerciseManager.finished = false
                }
                return Unit
            }
            5 -> {
                // FoldingFeature must expose public getBounds(): Rect, getType(): Int and getState(): Int
                val foldingFeature = (target as WindowExtensionsValidator).classLoader
                    .loadClass("androidx.window.extensions.layout.FoldingFeature")
                // getMethod throws NoSuchMethodException when a method is absent, so this branch
                // throws instead of returning false in that case.
                val boundsMethod: Method = foldingFeature.getMethod("getBounds")
                val typeMethod: Method = foldingFeature.getMethod("getType")
                val stateMethod: Method = foldingFeature.getMethod("getState")
                // The result is true only when all three methods return the expected types, as
                // judged by hasReturnTypeOfKClass, and are public.
                return boundsMethod.hasReturnTypeOfKClass(Rect::class) && Modifier.isPublic(boundsMethod.getModifiers()) &&
                        typeMethod.hasReturnTypeOfKClass(Int::class) && Modifier.isPublic(typeMethod.getModifiers()) && stateMethod.hasReturnTypeOfKClass(Int::class) && Modifier.isPublic(stateMethod.getModifiers())
            }
            6 -> {
                return (target as ExercisePlayerImpl).getRestDurationMillis()
            }
            7 -> {
                val dp = target as DataPoint2
                return Offset(dp.x, dp.y)
            }
            8 -> {
                // The comparison is strict, so a scroll value exactly equal to
                // Dimens.sizeSixtyFour gives false.
                return (target as ScrollState).value.toFloat() > Dimens.sizeSixtyFour
            }
            else -> {
                // Any tag outside 0 to 8 builds this text, and a null target appends null.
                return "onPreRepetitionActionRequired " + (target as String?)
            }
        }
    }
}
