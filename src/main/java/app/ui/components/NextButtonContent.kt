/*
 * Lays out a full-width, side-padded column holding one full-width outlined text button between
 * two vertical gaps: topSpacing above (section spacing by default) and section spacing below. A
 * click goes straight to onNextButtonClick.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens

@Composable
fun NextButtonContent(
    modifier: Modifier = Modifier,
    @StringRes stringResId: Int = R.string.button_next,
    enabled: Boolean,
    topSpacing: Dp = Dimens.sectionSpacing,
    onNextButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding)
    ) {
        Spacer(modifier = Modifier.height(topSpacing))
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(if (enabled) R.string.button_done else stringResId),
            onClick = onNextButtonClick,
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
    }
}
