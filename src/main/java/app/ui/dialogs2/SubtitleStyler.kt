/*
 * Styles a media3 SubtitleView by ignoring cue-embedded sizes and styles, fixing text at f sp,
 * matching the parent's height and adding an i dp bottom margin, with white text in the app font
 * on the subtitle color.
 */
package app.ui.dialogs2

import com.talratix.guarda.R
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import androidx.core.content.res.ResourcesCompat
import app.util.dpToPixel

fun applyStyle(
    view: SubtitleView?,
    i: Int,
    f: Float = 16f,
) {
    // A null view throws IllegalArgumentException here, so the later safe call never skips its
    // block.
    val context = requireNotNull(view?.context)

    val typeface =
       ResourcesCompat.getFont(context, R.font.manrope_medium)
    val color: Int = ContextCompat.getColor(context, R.color.subtitle_text_color)
    view?.apply {
        setApplyEmbeddedFontSizes(false)
        setApplyEmbeddedStyles(false)

        setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, f)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        layoutParams.height = -1
        val layoutParams = layoutParams
        // The margin is set only when the parent supplies margin layout params, and otherwise i
        // has no effect.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val context = context
            layoutParams.bottomMargin = i.dpToPixel(context)
            requestLayout()
        }
        // Window color, edge type and edge color are all 0, so no window is filled and the text
        // gets no edge.
        setStyle(
            CaptionStyleCompat(
                /* foregroundColor = */ android.graphics.Color.WHITE,
                /* backgroundColor = */ color,
                /* windowColor = */ 0,
                /* edgeType = */ 0,
                /* edgeColor = */ 0,
                /* typeface = */ typeface,
            )
        )
    }
}
