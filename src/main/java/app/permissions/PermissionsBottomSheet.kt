/*
 * Shows the microphone "permanently denied" bottom sheet by passing visibility and four callbacks
 * straight to AppSettingsPermissionsBottomSheet. The title, the "open settings" primary label and
 * an absent description are fixed here. The sheet body is SheetSingletons.sheetLambda, which
 * renders PermissionStepsContent: a how-to line followed by three numbered steps.
 */
package app.permissions

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens as SizeDimens
import ui.common.AppSettingsPermissionsBottomSheet

@Composable
fun PermissionsBottomSheet(
    showBottomSheet: Boolean,
    onDismissBottomSheet: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // The body lambda comes from an object property, so the same instance is passed on every
    // recomposition instead of a new lambda each time.
    AppSettingsPermissionsBottomSheet(
        showBottomSheet = showBottomSheet,
        title = stringResource(R.string.microphone_permission_permanently_denied),
        description = null,
        primaryButtonText = stringResource(R.string.open_settings),
        onDismissBottomSheet = onDismissBottomSheet,
        onPrimaryButtonClick = onPrimaryClick,
        onSecondaryButtonClick = onSecondaryClick,
        onNegativeButtonClick = onNegativeClick,
        bodyContent = SheetSingletons.sheetLambda,
    )
}

@Composable
internal fun PermissionStepsContent(modifier: Modifier = Modifier) {
    // The list order defines the numbering, so step1, step2 and step3 must stay in this order.
    val stepKeys = listOf(R.string.microphone_permission_sheet_step1, R.string.microphone_permission_sheet_step2, R.string.microphone_permission_sheet_step3)

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.microphone_permission_how_to),
            style = LocalTypography.current.bodyMedium,
            color = LocalAppColors.current.textPrimary,
        )

        Spacer(modifier = Modifier.height(SizeDimens.sizeTwelve))

        // The label is the index plus one, so step1 at index 0 shows "1." and step3 shows "3.".
        stepKeys.forEachIndexed { index, keyRes ->
            Row(modifier = Modifier.padding(bottom = SizeDimens.sizeEight)) {
                Text(
                    text = "${index + 1}.",
                    style = LocalEmphasisTypography.current.bodyMedium,
                    color = LocalAppColors.current.surface,
                )
                // Keeping the step text in its own Text within the Row keeps wrapped lines
                // indented after the number, not beneath it.
                Text(
                    text = stringResource(keyRes),
                    style = LocalTypography.current.bodyMedium,
                    color = LocalAppColors.current.textPrimary,
                    modifier = Modifier.padding(start = SizeDimens.sizeEight),
                )
            }
        }
    }
}
