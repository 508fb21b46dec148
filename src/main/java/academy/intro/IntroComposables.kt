/*
 * Holds the item content of the academy intro lazy list: a title, an image and a centered
 * paragraph. Large spacers sit at the top and bottom, with medium ones between the items.
 */
package academy.intro

import academy.dimens.IntroDimens
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Lazy list item contents of the academy intro screen.
 */
internal object IntroComposables {
    /**
     * Typed as a LazyItemScope lambda so it can be passed straight to a lazy list item. The image
     * has a null content description, so accessibility services treat it as decorative.
     */
    val introPageContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.spacingLarge))
        IntroTitle(textRes = 2131967101)
        Spacer(Modifier.height(Dimens.spacingMedium))
        Image(
            painter = painterResource(2131231879),
            contentDescription = null,
            modifier = Modifier.size(IntroDimens.imageSize),
        )
        Spacer(Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(2131951744),
            color = LocalAppColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.paragraph,
        )
        Spacer(Modifier.height(Dimens.spacingLarge))
    }
}
