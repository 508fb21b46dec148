/*
 * Draws the header of the survey list. It shows an optional privacy tip, a title with the program
 * name inserted, a subtitle and the score selector. The selected score comes from index, and every
 * tap on the selector forwards the picked score to onAction. Colours and text styles come from
 * theme composition locals.
 */
package ui.screens2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import layout.Space
import app.nps.NpsUiState
import app.environment2.ProgramStringsDefaults
import sheet.BottomSheetState
import spacing.VerticalSpacer
import app.wizard.ui.WizardConstants
import app.compose.screen.ThemeLocals
import tips.TipSection

@Composable
internal fun LazyItemScope.HeaderItemContent(
    state: NpsUiState,
    index: Int,
    onAction: (Any?) -> Unit,
    bottomSheetState: BottomSheetState,
) {
    val tipText = state.npsPrivacyTipCopy
    // The tip and its spacer are both skipped when the copy is null or empty.
    if (!tipText.isNullOrEmpty()) {
        TipSection {
            Text(text = tipText)
        }
        VerticalSpacer(
            modifier = Modifier,
            height = Dimens.spacingTinyAlias,
        )
    }
    // The page's title resource is formatted with the program name as its argument. Both are read
    // from composition locals.
    val npsTitle = stringResource(
        WizardConstants.pageCache.current.stringResId,
        stringResource(ProgramStringsDefaults.LocalProgramStrings.current.programName),
    )
    Text(
        text = npsTitle,
        color = ThemeLocals.colors.current.primaryText,
        style = ThemeLocals.typography.current.bodyMedium,
    )
    Space(Modifier.height(Dimens.sizeSixteen))
    Text(
        text = stringResource(2131951683),
        color = ThemeLocals.colors.current.secondaryText,
        style = ThemeLocals.typography.current.bodyMedium,
    )
    Space(Modifier.height(Dimens.sizeSixteen))
    val scoreValid = state.isNpsScoreValid
    // The callback is kept across recompositions and rebuilt only when onAction or
    // bottomSheetState changes. The sheet state serves only as a key here.
    val callback = remember(onAction, bottomSheetState) {
        { score: Int -> onAction(score) }
    }
    NpsRecommendationLevels(
        selectedScore = index,
        onScoreSelected = callback,
        isNpsScoreValid = scoreValid,
    )
}
