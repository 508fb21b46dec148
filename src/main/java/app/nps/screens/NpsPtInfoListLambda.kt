/*
 * Adds one lazy-list item to a LazyListScope: a heading, an optional therapist info section, a
 * primary outlined button and a second text button. The class holds every input from its
 * constructor and is applied by calling invoke with a scope; showPrimaryActionDialog does this
 * inside its LazyColumn. The heading text comes from stringResource(index), so index must be a
 * string resource id.
 */
package app.nps.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.common.optionalTestTag
import app.ui.dimens11.Dimens
import app.ui.theme.AppTheme
import therapist.PhysicalTherapistOption

/**
 * scrollState is applied as extra padding to the heading only. title and buttonLabel are passed to
 * optionalTestTag on the two buttons, not shown as text. onButtonClick belongs to the second
 * button, whose label is always R.string.button_main_screen.
 */
internal class NpsPtInfoListLambda(private val scrollState: PaddingValues, private val index: Int, private val info: PhysicalTherapistOption?, private val title: String?, private val description: String, private val enabled: Boolean, private val onClick: () -> Unit, private val buttonLabel: String?, private val onButtonClick: () -> Unit) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // All content sits in a single item, so it scrolls as one block rather than as separate
        // rows.
        lazyColumn.item(content = {
            // Title
            Text(
                text = stringResource(index),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.sizeSixteen)
                    .padding(scrollState),
                color = AppTheme.LocalColors.current.textPrimary,
                style = AppTheme.LocalTypography.current.title,
            )
            info?.let {
                // Runs only when info is non-null; otherwise the outlined button follows the
                // heading directly.
                showPtInfoSection(
                    modifier = Modifier.padding(vertical = Dimens.sizeSixteen),
                    ptInfo = it,
                )
            }
            OutlinedTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .optionalTestTag(title)
                    .padding(horizontal = Dimens.sizeSixteen)
                    .padding(top = Dimens.sizeSixteen, bottom = Dimens.sizeEight),
                text = description,
                onClick = onClick,
                enabled = enabled,
            )
            textButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .optionalTestTag(buttonLabel)
                    .padding(horizontal = Dimens.sizeSixteen)
                    .padding(top = Dimens.sizeEight, bottom = Dimens.sizeSixteen),
                text = stringResource(R.string.button_main_screen),
                onClick = onButtonClick,
            )
        })
    }
}
