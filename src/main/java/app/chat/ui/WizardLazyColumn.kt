/*
 * Builds the content of a wizard LazyColumn as six items in a fixed order: a leading item, a
 * counter header showing step, a title row drawn with a vertical line, a continue button, a footer
 * and a skip item. All six items are always added. The flags only change how an item looks or
 * whether its button shows.
 */
package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColor
import app.program.wizard.LocalSyraLiaStrings
import app.form.ItemComposable
import app.ui.components.renderItem
import app.ui.components.showCounterHeader
import app.ui.components4.verticalLine
import app.ui.dimens11.Dimens
import app.wizard.dimens.WizardDimens

class WizardLazyColumn(
    private val step: Int,
    private val showProgress: Boolean,
    private val title: String,
    private val showSubtitle: Boolean,
    private val onContinue: () -> Unit,
    private val showSkip: Boolean,
    private val onSkip: () -> Unit
) : (LazyListScope.() -> Unit) {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The leading item and the footer item take their content from ScreenLambdas rather
            // than from this instance's fields.
            item(content = ScreenLambdas.itemContent)

            // showProgress only sets isPrimary on the header. The header title always comes from
            // the program start session string.
            item {
                showCounterHeader(
                    counter = step,
                    headerTitle = LocalSyraLiaStrings.current.programStartDefaultSession,
                    isPrimary = showProgress
                )
            }

            // The subtitle is always the same string resource; showSubtitle only sets isHighlight.
            item {
                renderItem(
                    modifier = Modifier
                        .verticalLine(
                            width = WizardDimens.lineWidth,
                            color = LocalColor.current.secondaryBorderFocusVariant
                        )
                        .padding(
                            horizontal = Dimens.sizeSixteen,
                            vertical = Dimens.sizeThirtyTwo
                        ),
                    title = title,
                    subtitle = stringResource(LocalSyraLiaStrings.current.ptWeeklyGoalDescription3),
                    isHighlight = showSubtitle,
                )
            }

            item {
                NextButtonItem(
                    onContinue
                )
            }


            item(content = ScreenLambdas.footerContent)

            // This item is added even when showSkip is false; the flag is passed to ItemComposable
            // as showButton.
            item {
                ItemComposable(
                    onClick = onSkip,
                    showButton = showSkip
                )
            }
        }
    }

}
