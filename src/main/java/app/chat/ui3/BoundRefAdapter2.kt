/*
 * Two-argument callback that casts its receiver and both arguments according to kind and forwards
 * them: 0 updates chat mention offsets, 1 passes a result and a completion lambda to
 * onUpdateBadgesResponse, and any other kind sets an enrollment form answer.
 */
package app.chat.ui3

import dashboard.home.datafactory.ConfigHolder
import enrollment.forms.EnrollmentFormsViewModel
import app.result.Result2

class BoundRefAdapter2(
    private val receiver: Any,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * The one-argument constructor defaults kind to 1, the badge-response branch.
     */
    constructor(receiver: Any) : this(receiver, 1)

    override fun invoke(a: Any?, b: Any?) {
        when (kind) {
            0 -> {
                val receiver = receiver as MonaLisaChatViewModel
                val a = a as String
                val b = b as String
                receiver.updateMentionOffsets(a, b)
            }

            1 -> {
                val receiver = receiver as ConfigHolder
                val a = a as Result2
                val b = b as () -> Unit
                receiver.onUpdateBadgesResponse(a, b)
            }

            else -> {
                val receiver = receiver as EnrollmentFormsViewModel
                val a = a as String
                val b = b as String
                receiver.setAnswer(a, b)
            }
        }
    }
}
