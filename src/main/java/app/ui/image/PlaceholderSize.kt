/*
 * Fixed set of placeholder dimensions taken from Dimens; each object pairs a width with a height
 * that PlaceholderImage forwards as-is.
 */
package app.ui.image

import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * Width and height are Dp values and are passed unchanged to the placeholder.
 */
sealed class PlaceholderSize (val width: Dp, val height: Dp) {
     /**
      * ExtraLarge, Large and ExtraExtraLarge each have their own width constant.
      */
     data object ExtraLarge : PlaceholderSize(width = Dimens.extraLargeWidth, height = Dimens.extraLargeHeight)
     data object Large : PlaceholderSize(width = Dimens.largeWidth, height = Dimens.largeHeight)
     /**
      * Medium, Small, Mini and ExtraSmall share the narrow width, so among them only the height
      * differs.
      */
     data object Medium : PlaceholderSize(width = Dimens.placeholderNarrowWidth, height = Dimens.mediumHeight)
     data object Small : PlaceholderSize(width = Dimens.placeholderNarrowWidth, height = Dimens.smallHeight)
     data object Mini : PlaceholderSize(width = Dimens.placeholderNarrowWidth, height = Dimens.miniHeight)
     data object ExtraSmall : PlaceholderSize(width = Dimens.placeholderNarrowWidth, height = Dimens.extraSmallHeight)
     data object ExtraExtraLarge : PlaceholderSize(width = Dimens.extraExtraLargeWidth, height = Dimens.extraExtraLargeHeight)
}
