/*
 * Fills an animated-visibility slot with a TextBlock titled from the address_screen_modal_bo_title
 * string. Its content comes from a1.j_2.c, which is given a fixed key, an EditProfileUiState
 * holding style, onDismiss, state and visible, and the composer.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.triage.model.QuestionAnswer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.TextBlock
import app.ui.resources.getStringResource

class AnimatedSectionPanel(
    private val style: CustomQuestionAnswerState,
    private val onDismiss: Function1<Any?, Unit>,
    private val state: QuestionAnswer,
    private val visible: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Neither scope nor changed is read, so this body runs in full on every invocation.
        TextBlock(
            null,
            false,
            getStringResource(composer, Res.string.address_screen_modal_bo_title),
            0F,
            null,
            0F,
            0F,
            a1.j_2.c(918858059, EditProfileUiState(style, onDismiss, state, visible), composer),
            composer,
            100663296,
            251,
        )
    }
}
