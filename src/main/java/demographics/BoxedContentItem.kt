/*
 * A composable body called with an AnswerField. It wraps AnimatedVisibilityContent, built from the
 * stored answer, selection, callback and isEnabled, and passes it with isVisible to k0.G_2.e.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.runtime.Composer
import fields.AnswerField
import selection.SelectionState

class BoxedContentItem(
    val answer: AnswerField,
    val selection: SelectionState,
    val onAnswered: Function2<*, *, *>,
    val isVisible: Boolean,
    val isEnabled: Boolean,
) : (AnswerField, Composer, Int) -> Unit {
    override fun invoke(
        field: AnswerField,
        composer: Composer,
        changed: Int,
    ) {
        // The body can be skipped, reusing earlier output, only when changed masked with 0x11
        // equals 16 and the composer permits it: changed 16 may skip, while 17 always runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val composableLambda =
                a1.j_2.c(-2120273823, AnimatedVisibilityContent(answer, selection, onAnswered, isEnabled), composer)
            k0.G_2.e(isVisible, null, null, null, null, composableLambda, composer, 196608, 30)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
