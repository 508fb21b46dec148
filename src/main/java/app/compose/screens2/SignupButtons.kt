/*
 * Builds a column with a title, a hint line and a full-width outlined button that reports clicks
 * through onButtonClick. ActionButtons only stacks these pieces in order with fixed spacers
 * between them. Title, HintText and SubmitButton each draw one themed element from a string
 * resource.
 */
package app.compose.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalMediumTypography
import app.compose.screen.ThemeLocals.LocalSemiBoldTypography
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

@Composable
fun ActionButtons(
    onButtonClick: () -> Unit
) {
    // navigationBarsPadding keeps the column clear of the system navigation bar before the uniform
    // sizeSixteen padding is added.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(Dimens.sizeSixteen),
    ) {
        Title()
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        HintText()
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        SubmitButton(onButtonClick)
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
    }
}

@Composable
fun HintText() {
    Text(
        text = stringResource(R.string.signup_subscription_usage),
        color = LocalAppColors.current.textPrimary,
        style = LocalMediumTypography.current.bodyLarge,
    )
}

@Composable
fun Title() {
    // The title is cut to one line with an ellipsis, so a long translation cannot push the rest of
    // the column down.
    Text(
        text = stringResource(R.string.get_guardian_app),
        modifier = Modifier
            .padding(
                bottom = Dimens.sizeEight,
            ),
        color = LocalAppColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalSemiBoldTypography.current.bodySmall,
    )
}

@Composable
fun SubmitButton(
    onButtonClick: () -> Unit
) {
    // The button text is the add string resource, and the click handler is passed through
    // unchanged.
    OutlinedTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.add),
        onClick = onButtonClick,
    )
}
