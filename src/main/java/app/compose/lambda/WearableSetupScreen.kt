/*
 * Lays out a setup step as a column. It holds a title, a list filled by the caller, a continue
 * button and a tappable line for users without a wearable. The list takes all height left after
 * the fixed parts, which keeps the button and the line below it on screen. Taps on that line are
 * handled by the surrounding Box, so a tap anywhere across the row calls onNoWearableClick.
 */
package app.compose.lambda

import com.talratix.guarda.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens

@Composable
fun WearableSetupScreen(
    modifier: Modifier,
    title: String,
    contentPadding: PaddingValues = PaddingValues(),
    onNext: () -> Unit,
    enabled: Boolean,
    onNoWearableClick: () -> Unit,
    list: (LazyListScope.() -> Unit)
) {
    // Reused for the outer padding, the button's top gap, the spacer before the tappable line and
    // that line's vertical padding.
    val margin16 = Dimens.sizeSixteen

    Column(
        modifier = modifier.padding(margin16),
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        Text(
            text = title,
            modifier = Modifier.padding(bottom = Dimens.sizeTwelve),
            style = ThemeLocals.typography.current.titleSmall,
            color = ThemeLocals.colors.current.textPrimary
        )
        // weight(1F) gives the list only the height left over; without it the list could take the
        // space the button and line need.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
            content = list,
            contentPadding = contentPadding,
        )

        // enabled comes from the caller, so the step decides when continuing is allowed; the label
        // is resolved through appText.
        OutlinedTextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = margin16)
                .fillMaxWidth(),
            onClick = onNext,
            enabled = enabled,
            text = R.string.continue_btn.appText(),
        )
        Spacer(modifier = Modifier.height(margin16))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onNoWearableClick)
        ) {
            Text(
                text = buildAnnotatedString {
                    // Starts from the secondary bodySmall style in the primary text colour and
                    // clears its text decoration.
                    withStyle(
                        ThemeLocals.secondaryTypography.current.bodySmall
                            .copy(color = ThemeLocals.colors.current.textPrimary)
                            .toSpanStyle()
                            .copy(textDecoration = null)
                    ) {
                        append(R.string.tap_next.appText())
                        // No pop follows, so the annotation spans everything appended after it,
                        // the space and the tap_item text; its tag and value are both that same
                        // string.
                        pushStringAnnotation(
                            tag = R.string.tap_item.appText(),
                            annotation = R.string.tap_item.appText()
                        )
                        append(" ")
                        append(R.string.tap_item.appText())
                    }
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = margin16),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.secondaryTypography.current.bodySmall,
            )
        }
        // A tiny spacer ends the column below the tappable line.
        Spacer(modifier = Modifier.height(Dimens.spacingTiny))
    }
}
