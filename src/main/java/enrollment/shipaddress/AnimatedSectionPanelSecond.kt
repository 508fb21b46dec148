/*
 * Fills an animated-visibility slot with a TextBlock titled from the what-about-you modal string.
 * Its content comes from passing a fixed key, a RouteLambda holding style, state and onDismiss,
 * and the composer to a1.j_2.c.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.triage.model.QuestionAnswer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.TextBlock
import app.ui.resources.getStringResource
import evbeNo.RouteLambda

class AnimatedSectionPanelSecond(
    private val style: CustomQuestionAnswerState,
    private val state: QuestionAnswer,
    private val onDismiss: Function1<Any?, Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The layout arguments match AnimatedSectionPanel; only the title, the key and the content
        // holder differ, and scope and changed are unused here too.
        TextBlock(
            null,
            false,
            getStringResource(composer, Res.string.address_screen_what_about_you_modal_title),
            0F,
            null,
            0F,
            0F,
            a1.j_2.c(1504144628, RouteLambda(style, state, onDismiss), composer),
            composer,
            100663296,
            251,
        )
    }
}
