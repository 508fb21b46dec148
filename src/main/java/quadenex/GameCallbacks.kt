/*
 * Routes a two-argument function reference to one of three actions by kind: a text answer on a
 * LanleLixViewModel, a tracked academy series navigation, or a new game target. The primary
 * constructor leaves kind at 0, and each secondary constructor fills in the reference details and
 * sets its own kind.
 */
package quadenex

import academy.navigation.AcademyDestinations
import academy.topics.AcademyAllTopicsViewModel
import com.talratix.guarda.domain.academy.MediaOrigin
import com.talratix.guarda.game.ui.gameengine.state.FunctionalDynamicPhase
import exercise.ExerciseTarget
import com.talratix.guarda.game.ui.gameengine.element.Target
import game.viewmodel.FreeSlotPredicate
import game.viewmodel.GameViewModel
import kotlin.jvm.internal.FunctionReference
import ui.utils.isUrge

internal class GameCallbacks(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Unit> {
    /**
     * A GameViewModel argument picks the more specific constructor below, so only other values
     * reach this academy one.
     */
    constructor(viewModel: Any?) : this(
        2,
        viewModel,
        AcademyAllTopicsViewModel::class.java,
        "goToSeriesFromTopics",
        "goToSeriesFromTopics(ILjava/lang/String;)V",
        0
    ) {
        // Secondary constructor bodies run after the property initializers, so this overrides the
        // default 0.
        kind = 1
    }

    constructor(viewModel: GameViewModel) : this(
        2,
        viewModel,
        GameViewModel::class.java,
        "onNewAchievableTarget",
        "onNewAchievableTarget(ILcom/talratix/guarda/game/ui/gameengine/element/Target;)V",
        0
    ) {
        kind = 2
    }

    // 0: form text answer, 1: academy series from topics, 2: new achievable game target
    private var kind: Int = 0

    override fun invoke(p1: Any?, p2: Any?) {
        when(kind) {
            0 -> {
                val optionId = p1 as String
                val text = p2 as String
                (this.receiver as LanleLixViewModel).setTextAnswer(optionId, text)
            }

            1 -> {
                val seriesId = (p1 as Number).toInt()
                val viewModel = this.receiver as AcademyAllTopicsViewModel
                // The click is tracked before navigation, with the series id passed in two
                // positions.
                viewModel.academyTracker.trackContentClick(
                    "Academy Main screen",
                    seriesId,
                    -1,
                    seriesId,
                    eventName = "MA_academy_card_click",
                    extras = null
                )
                viewModel.navigate(
                    AcademyDestinations.series(seriesId, mediaOrigin = MediaOrigin.ALL_TOPICS)
                )
            }
            else -> {
                val intensity = (p1 as Number).toInt()
                val target2 = p2 as Target
                val viewModel = this.receiver as GameViewModel
                // The old hurdle's target value is read before currentHurdle is replaced, so
                // onPressureSample compares old with new; with no previous hurdle it receives
                // null.
                val old = viewModel.currentHurdle
                val oldTarget = if (old != null) old.target else null
                viewModel.onPressureSample(
                    oldTarget?.targetValue,
                    target2.targetValue,
                    null
                )
                viewModel.currentHurdle = ExerciseTarget(intensity, target2)
                // The phase changes only for urge exercises that have a current exercise with
                // non-null targets.
                if (isUrge(viewModel.getExerciseCode())) {
                    val exercise = viewModel.getCurrentExercise()
                    if (exercise != null) {
                        val targetSlots = exercise.targets
                        if (targetSlots != null) {
                            val freeSlot = FreeSlotPredicate(targetSlots, intensity)
                            // The check for 1 wins: if the predicate holds for both 1 and 4,
                            // CONTRACT is chosen; if it holds for neither, the phase stays as it
                            // is.
                            if (freeSlot.invoke(1)) {
                                viewModel.changePhase(FunctionalDynamicPhase.CONTRACT)
                            } else if (freeSlot.invoke(4)) {
                                viewModel.changePhase(FunctionalDynamicPhase.RELAX)
                            }
                        }
                    }
                }
            }
        }
    }
}
