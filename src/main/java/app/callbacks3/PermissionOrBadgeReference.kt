/*
 * One reference class is shared between two callbacks picked by kind. Kind 0 wraps a permission
 * result in a PermissionState action added to a GoSession. Any other kind stores academy feedback
 * in an AcademySearchViewModel's UI state. The one-receiver constructor yields kind 0 with
 * updatePermissionState metadata, and the six-argument constructor yields kind 1.
 */
package app.callbacks3

import app.feedback.AcademyFeedbackData
import academy.search.ui.AcademySearchViewModel
import app.chat.ui.PermissionState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class PermissionOrBadgeReference private constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function1<Any?, Unit> {
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : this(arity, receiver, owner, name, signature, flags, 1)

    constructor(receiver: Any?) : this(
        1,
        receiver,
        GoSession::class.java,
        "updatePermissionState",
        "updatePermissionState(Z)V",
        0,
        0,
    )

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val granted = p0 as Boolean
                val receiver = receiver as GoSession
                receiver.addAction(PermissionState(receiver, granted))
            }
            else -> {
                val feedback = p0 as AcademyFeedbackData
                val receiver = receiver as AcademySearchViewModel
                // copy replaces only the feedback field and leaves the rest of the search state as
                // it was.
                receiver.mutableUiState.value = receiver.mutableUiState.value.copy(feedback = feedback)
            }
        }
    }
}
