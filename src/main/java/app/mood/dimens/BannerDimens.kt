package app.mood.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The mood pulse screen's (app.mood.session.BannerKt) sizes: its slider, its intro animation and its title. */
object BannerDimens {
    val sliderHeight: Dp = 160.dp
    val minAnimationHeight: Dp = 120.dp
    val titleHeight: Dp = 64.dp
}
