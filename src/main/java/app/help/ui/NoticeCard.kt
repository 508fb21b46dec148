/*
 * Shows the connection notice as a bottom sheet that cannot be dismissed, expanded or closed. It
 * stacks a centered title, an illustration, a description and the showHeader support row.
 * showRetryCard composes it only while the connection has neither timed out nor been retried, so
 * the sheet stays until that composable replaces it with the help dialog.
 */
package app.help.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.dialog.BottomSheet
import app.ui.dimens11.Dimens
import app.ui.image.Illustration
import app.ui.size.IconSize
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadlineTypography

/**
 * Displays the connection notice: a title, an illustration, a description and the support contact row.
 *
 * @param modifier Modifier to be applied to the sheet.
 */
@Composable
fun showNotice(modifier: Modifier) {
    // isVisible is fixed to true, so the caller decides whether the sheet appears by composing
    // this function or leaving it out.
    BottomSheet(
        modifier = modifier,
        isVisible = true,
        isExpanded = false,
        isDismissible = false,
        showCloseButton = false,
    ) {
        // navigationBarsPadding keeps the content above the system navigation bar, and the bottom
        // padding adds sectionSpacing below the support row.
        Column(
            modifier =
                Modifier
                    .navigationBarsPadding()
                    .padding(
                        start = Dimens.contentPadding,
                        top = Dimens.topPadding,
                        end = Dimens.contentPadding,
                        bottom = Dimens.sectionSpacing,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.connection_notice_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalHeadlineTypography.current.large,
            )
            Spacer(Modifier.height(Dimens.sectionSpacing))
            Illustration(Modifier.size(IconSize.illustration), R.drawable.img_connection_notice)
            // The smaller itemSpacing gap keeps the description close to the illustration above
            // it, while sectionSpacing separates the other blocks.
            Spacer(Modifier.height(Dimens.itemSpacing))
            Text(
                text = stringResource(R.string.connection_notice_description),
                textAlign = TextAlign.Center,
                style = LocalBodyTypography.current.medium,
            )
            Spacer(Modifier.height(Dimens.sectionSpacing))
            showHeader()
        }
    }
}
