package app.ui.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.dimens11.Dimens

/** What a banner shows where it has no image. */
enum class BannerPlaceholder { Empty }

/** A screen's header: its title at the bottom of the banner's background. */
@Composable
fun HeaderBanner(
    modifier: Modifier,
    title: String,
    placeholder: BannerPlaceholder,
    textStyle: TextStyle,
    contentScale: ContentScale,
) {
    Box(modifier) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.BottomStart).padding(Dimens.large),
            color = LocalColors.current.textPrimary,
            style = textStyle,
        )
    }
}
