/*
 * Draws a thin horizontal rule as a lazy-list item. The line is inset from the sides and pushed
 * down from the item above. It is tinted with the background's contrast colour at 10% opacity, so
 * it stays faint in any theme.
 */
package app.compose4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens

@Composable
fun LazyItemScope.DividerItem() {
    // Padding comes before height, so the fixed height applies to the line alone and fillMaxWidth
    // fills the width left after the side insets.
    Divider(
        modifier = Modifier
            .padding(
                top = Dimens.sizeSixteen,
                start = Dimens.sizeThirtyTwo,
                end = Dimens.sizeThirtyTwo
            )
            .height(Dimens.sizeOne)
            .fillMaxWidth(),
        color = LocalAppColors.current.onBackground.copy(alpha = 0.1f)
    )
}
