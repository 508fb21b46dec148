package app.permissions

import com.talratix.guarda.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.game.components.IconWithTitle
import app.signup.Dimens as AppDimens
import app.ui.shimmer.ShimmerPlaceholder
import app.ui.skeleton.SkeletonStyles

// Body of the connection tip card
internal val connectionTipCardContent: @Composable ColumnScope.() -> Unit = {
    IconWithTitle(
        iconRes = R.drawable.ic_light_bulb,
        titleRes = R.string.sudoku_tip,
        iconSize = AppDimens.iconSizeLarge,
    )
}

// Loading placeholder shown as a lazy list item
internal val skeletonItemContent: @Composable LazyItemScope.() -> Unit = {
    ShimmerPlaceholder(style = SkeletonStyles.listItem)
}
