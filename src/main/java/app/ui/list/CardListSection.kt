package app.ui.list

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * A titled, horizontally scrolling row of cards. The content draws the cards itself ([items] is
 * what it draws from); [itemSpacing] goes between them and [itemHeight] is the row's least height.
 * With [isAnimated] the row animates size changes; [hasAnimatableItems] also animates the title's
 * size while the items are placeholders.
 */
@Composable
fun <T> CardListSection(
    customTitle: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    startPadding: Dp,
    contentPadding: PaddingValues,
    isAnimated: Boolean,
    hasAnimatableItems: Boolean,
    itemHeight: Dp,
    itemSpacing: Dp,
    items: List<T>,
    content: @Composable RowScope.() -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = customTitle,
            modifier = Modifier
                .padding(start = startPadding)
                .then(if (hasAnimatableItems) Modifier.animateContentSize() else Modifier),
            color = LocalAppColors.current.textPrimary,
            style = textStyle,
        )
        Spacer(Modifier.height(itemSpacing))
        Row(
            modifier = Modifier
                .then(if (isAnimated) Modifier.animateContentSize() else Modifier)
                .horizontalScroll(rememberScrollState())
                .heightIn(min = itemHeight)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            content = content,
        )
    }
}
