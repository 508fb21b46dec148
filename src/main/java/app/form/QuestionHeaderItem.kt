/*
 * Draws the page header at the top of the question list: an optional title block followed by a
 * tiny spacer, then an optional subtitle. Each optional part sits in a replaceable group whose key
 * differs between the present and absent branches, so the composer replaces the group when a part
 * appears or disappears instead of matching it against other content. The body skips when the
 * Compose change bits report nothing changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.clinical.form.Page
import app.ui.dimens11.Dimens
import app.ui.spacer.renderValue

class QuestionHeaderItem(
    private val title: String?,
    private val question: Page,
    private val questionId: String?
): Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = title
            if (title != null) {
                composer.startReplaceableGroup(644065965)
                TitleSubtitleLambda(title, questionId, composer, 0)
                renderValue(Modifier, Dimens.spacingTiny, composer)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(643501579)
                composer.endReplaceableGroup()
            }

            val subtitle = question.subtitle
            if (subtitle != null) {
                composer.startReplaceableGroup(644065965)
                OptionalText(subtitle, composer, 0)
            } else {
                composer.startReplaceableGroup(643501579)
            }
            // This single end call closes whichever group either branch above started.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
