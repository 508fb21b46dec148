/*
 * Routes a two-argument function reference to one of two actions by kind. The primary constructor
 * leaves kind at 0, which stores an option answer on a LanleLixViewModel, while the GameViewModel
 * constructor sets kind 1, which records a game target hit without relaxing as a session event and
 * a session data entry.
 */
package quadenex

import app.sensor.ExerciseDataLog
import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import game.viewmodel.GameViewModel
import kotlin.jvm.internal.FunctionReference

internal class TargetHitCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    constructor(viewModel: GameViewModel) : this(
        2,
        viewModel,
        GameViewModel::class.java,
        "onTargetHitWithoutRelaxing",
        "onTargetHitWithoutRelaxing(ILjava/lang/Double;)V",
        0
    ) {
        // Runs after the property initializer, so kind ends as 1 for this constructor.
        kind = 1
    }

    // 0: form option answer, 1: game target hit without relaxing
    private var kind: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val optionId = p1 as String
                val text = p2 as String
                (this.receiver as LanleLixViewModel).setOptionAnswer(optionId, text)
            }
            else -> {
                val exerciseCode = (p1 as Number).toInt()
                // A null pressure value passes the cast and is logged as is.
                val pressureValue = p2 as Double?
                val viewModel = this.receiver as GameViewModel
                // The session event is logged before the pressure data entry.
                viewModel.sessionEventsManager.logEvent(
                    EventType.INCORRECT_NOT_RELAXING
                )
                viewModel.sessionDataLogger.log(
                    ExerciseDataLog(exerciseCode, pressureValue),
                    SessionDataLogState.PRESSURE_TARGET_HIT_WITHOUT_RELAX
                )
            }
        }
        return Unit
    }
}
