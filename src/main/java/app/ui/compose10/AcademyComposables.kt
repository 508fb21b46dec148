package app.ui.compose10

import com.talratix.guarda.R
import Q1.G_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.assessment.card.StarsSection
import app.compose.screen.ThemeLocals
import app.referral.ui.ResourceTimeUtils
import app.ui.resources.ScreenHelper

/**
 * Compose composables rendering a progress bar and an annotated title.
 */
object AcademyComposables {
    /**
     * Full-width progress bar using [StarsSection] with the theme's progress color.
     *
     * @param modifier Modifier applied to the progress bar before it is made full width
     */
    @Composable
    fun ProgressBar(modifier: Modifier) {
        // Read on each recomposition, so a theme change updates the bar color.
        val color = ThemeLocals.LocalAppColors.current.progressColor
        StarsSection.renderStarsSection(
            modifier = modifier.fillMaxWidth(),
            color = color,
            content = ComposeSingletons.contentLambda,
        )
    }

    /**
     * Title built from a formatted string resource, with the inserted argument
     * highlighted by a font-weight span.
     */
    @Composable
    fun AnnotatedTitle() {
        // The same resource argument is used here and in the index lookup below, so the index
        // matches the formatted text.
        val template = ResourceTimeUtils.formatResource(
            R.string.Academy_title_formatted,
            arrayOf(
                ScreenHelper.getStringResource(R.string.fifteen_minutes)
            ),
        )
        val highlightStart = ResourceTimeUtils.indexOfInResource(
            R.string.Academy_title_formatted,
            arrayOf(
                ScreenHelper.getStringResource(R.string.fifteen_minutes)
            ),
            ScreenHelper.getStringResource(R.string.fifteen_minutes),
        )
        // If the argument is inserted at index 12 and is 10 characters long, the span covers
        // characters 12 to 22, which is exactly the inserted text.
        val annotatedTitle = buildAnnotatedString {
            append(template)
            // The span length comes from the same resource string that was inserted, so both ends
            // stay aligned when translations change its length.
            addStyle(
                style = SpanStyle(fontWeight = G_2.B),
                start = highlightStart,
                end = highlightStart + ScreenHelper.getStringResource(R.string.fifteen_minutes).length,
            )
        }
        Text(
            text = annotatedTitle,
            color = ThemeLocals.LocalAppColors.current.titleColor,
            style = ThemeLocals.LocalAppTypography.current.bodyMedium,
        )
    }
}
