/*
 * Holds the inputs for laying out an annotated string and lazily builds MultiParagraphIntrinsics
 * from them, caching the result for the last layout direction. Line limits, overflow and
 * placeholders are fixed here rather than taken from the caller.
 */
package app.callbacks2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class ParagraphBuilder(
    val text: AnnotatedString,
    val style: TextStyle,
    softWrap: Boolean,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
) {
    val maxLines = Int.MAX_VALUE
    val minLines = 1
    val softWrap = softWrap
    val overflow = TextOverflow.Clip
    val density = density
    val fontFamilyResolver = fontFamilyResolver
    var prevLayoutDirection: LayoutDirection? = null
    var paragraph: MultiParagraphIntrinsics? = null
    val placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList()

    /**
     * paragraph stays null until this runs. It is rebuilt only when it is missing, when the
     * direction differs from the previous call, or when its resolved fonts are stale; otherwise
     * the cached instance is kept.
     */
    fun layoutIn(layoutDirection: LayoutDirection) {
        var paragraph = paragraph
        if (paragraph == null || layoutDirection != prevLayoutDirection || paragraph.hasStaleResolvedFonts) {
            prevLayoutDirection = layoutDirection
            val resolvedStyle = resolveDefaults(style, layoutDirection)
            paragraph = MultiParagraphIntrinsics(
                text,
                resolvedStyle,
                placeholders,
                density,
                fontFamilyResolver
            )
        }
        this.paragraph = paragraph
    }
}
