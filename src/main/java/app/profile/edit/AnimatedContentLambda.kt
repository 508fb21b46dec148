/*
 * Renders one of two Compose fragments behind a single untyped Function3, picked by the
 * constructor's ratio: 0 draws a photo selection entry as a bottom sheet row, and any other value
 * draws an edit icon followed by a caption. All three invoke arguments arrive as Any? and are cast
 * according to that branch, so the caller must pass the value, Composer and changed-flags types
 * that the chosen branch expects; a mismatch throws ClassCastException at the cast.
 */
package app.profile.edit

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.AppBottomSheetItem
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import profile.ui.state.PhotoSelectionItem

/**
 * content is cast to a click handler when ratio is 0 and to a caption String otherwise, so its
 * real type must match ratio.
 */
class AnimatedContentLambda(
    val content: Any,
    val ratio: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?,
        composer: Any?,
        int: Any?,
    ) {
        // Only 0 selects the photo item branch; every other ratio, negative ones included, falls
        // through to the icon-and-text row.
        when (ratio) {
            0 -> {
                // The handler is called with the same item that was rendered, so the click reports
                // which option was picked.
                val onItemClick = content as (PhotoSelectionItem) -> Unit
                val photoSelectionItem: PhotoSelectionItem = value as PhotoSelectionItem
                val composer1: Composer = composer as Composer
                // The third argument carries the caller's Compose changed bitmask as a boxed Int.
                val changed = int as Int
                // Hidden items emit nothing at all, so the sheet only lists entries whose
                // isVisible flag is true.
                if (photoSelectionItem.isVisible) {
                    val text = stringResource(photoSelectionItem.text)
                    val image = photoSelectionItem.image
                    val colors = LocalAppColors.current
                    // The caller's changed bits are shifted up 27 places and masked to bits 28 to
                    // 30 before being handed on. For example, changed 6 (binary 110) becomes
                    // 0x30000000, and the mask leaves it as 0x30000000.
                    AppBottomSheetItem(
                        null,
                        null,
                        image,
                        colors.iconPrimary,
                        colors.textPrimary,
                        0L,
                        0L,
                        0L,
                        0L,
                        photoSelectionItem,
                        null,
                        { text },
                        null,
                        { onItemClick(photoSelectionItem) },
                        false,
                        composer1,
                        (changed shl 27) and 0x70000000,
                        0,
                        21987
                    )
                }
            }

            else -> {
                // Shadows the property with its String cast so the Text below shows it as the
                // caption.
                val content: String = content as String
                val scope: AnimatedVisibilityScope = value as AnimatedVisibilityScope
                val composer: Composer = composer as Composer
                // Spacers of paddingExtraSmall before the icon and paddingSmall after it set the
                // gaps around the icon, and the icon is centred vertically against the text.
                Row {
                    Spacer(Modifier.width(Dimens.paddingExtraSmall))
                    Image(
                        painter = painterResource(R.drawable.ic_s_edit),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                    Spacer(Modifier.width(Dimens.paddingSmall))
                    Text(
                        content,
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.bodySmall
                    )
                }
            }
        }
    }

}
