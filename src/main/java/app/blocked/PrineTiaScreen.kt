/*
 * Renders a blocking notice through TextField: a title, an icon tinted with the theme accent, and
 * a continue button wired to the view model's onCloseButtonClick. The body text comes from
 * buildFormattedText, which gets the full description string plus a list of (substring, style)
 * pairs. Here that list holds one entry: the intro string paired with the bodyMedium style.
 */
package app.blocked

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.ui.feedback.TextField
import app.ui.resources.ScreenHelper
import app.ui.text.buildFormattedText

@Composable
fun PrineTiaScreen(
    viewModel: PrineTiaViewModel
) {
    // Part of the description that gets the highlighted text style
    val intro = ScreenHelper.getStringResource(R.string.clean_pod_highlight)
    TextField(
        title = ScreenHelper.getStringResource(R.string.mpic_cleaning_required_title),
        iconInfoContent = ThemeLocals.LocalColors.current.accent,
        icon = R.drawable.ic_clean_pod,
        action = ScreenHelper.getStringResource(R.string.button_continue),
        onContentClick = viewModel::onCloseButtonClick,
        content2 = buildFormattedText(
            ScreenHelper.getStringResource(R.string.title_blocking_service_uplift),
            listOf(
                intro to ThemeLocals.LocalTypography.current.bodyMedium
            )
        ),
    )
}
