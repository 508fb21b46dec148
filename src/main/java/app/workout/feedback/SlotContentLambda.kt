/*
 * Supplies slot content chosen by kind. Kind 0 casts content to QuestionnaireData and draws the
 * feedback header between two medium-height spacers. Every other kind casts content to a
 * one-argument callback and passes it to the footer. The scope argument is never read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.workout.feedback

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.ui.components.Spacers
import app.workout.feedback.footer.FeedbackFooter
import questionnaire2.QuestionnaireData

/**
 * Slot content for the feedback header list item (kind 0) and the sticky footer column (other kinds).
 */
class SlotContentLambda(val content: Any, val kind: Int) : (Any, Composer, Int) -> Unit {
    override operator fun invoke(scope: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val details = content as QuestionnaireData
                // With mask 0x11, skipping is possible only when bit 4 is set and bit 0 is clear.
                // For example, changed 16 may skip, while 17 or 0 always draws.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = Dimens.medium
                    Spacers.spacer(composer, Modifier.height(spacing))
                    FeedbackHeader.content(details, composer, 0)
                    Spacers.spacer(composer, Modifier.height(spacing))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onFooterAction = content as (Any?) -> Unit
                // The footer branch uses the same skip rule as the header branch.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    FeedbackFooter.content(onFooterAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
