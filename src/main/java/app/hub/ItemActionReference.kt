/*
 * Routes a one-argument item callback to one of three view models by kind, casting the argument to
 * the type that branch expects. The one-argument constructor fixes kind 2 and describes
 * MoveHomeViewModel.onUnplannedActivityClick; that branch opens a session sheet for the activity
 * rather than calling a method.
 */
package app.hub

import com.talratix.guarda.domain.SessionSource
import app.schedule.UnplannedActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemActionReference : FunctionReferenceImpl, (Any) -> Unit {
    val kind: Int

    constructor(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: Any?) : super(1, receiver, MoveHomeViewModel::class.java, "onUnplannedActivityClick",
        "onUnplannedActivityClick(Lcom/talratix/guarda/move/prescription/domain/UnplannedActivity;)V", 0) {
        this.kind = 2
    }

    /**
     * Any kind other than 0 and 1 takes the unplanned-activity branch. An argument of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any) = when (kind) {
        0 -> (receiver as HubViewModel).onProgramClick(p1 as HubProgram)
        1 -> (receiver as PhoenixSessionViewModel).onQuestionnaireValidationUpdated(p1 as QuestionnaireValidation)
        else -> (receiver as MoveHomeViewModel).let { viewModel ->
            val activity = p1 as UnplannedActivity
            viewModel.navigateTo(
                MoveHomeDialogs.sessionSheet(
                    activity.id, SessionSource.UNPLANNED, "", ""))
        }
    }
}
