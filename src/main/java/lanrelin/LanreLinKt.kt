/*
 * Draws a full-width rounded card with a diagonal gradient, an illustration, a title and subtitle,
 * and a round arrow button. The single LanreLinDimensions value picks the constraint layout, the
 * text styles and every size and padding, so one enum value decides how the whole card looks.
 * Tapping the card calls onCardClick only when isClickable is true. The round button gets the same
 * callback whatever isClickable is.
 */
package lanrelin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import buttons.CircleButton
import buttonstyles.CircleButtonStyle
import com.talratix.guarda.program.transition.ui.components.LanreLinDimensions
import components.AppSpacer
import app.ui.dimens11.Dimens
import icons.LocalIcons
import localization.localizedString
import modifiers.appClickable
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun LanreLin(
    modifier: Modifier = Modifier,
    lanreLinDimensions: LanreLinDimensions,
    title: String,
    subtitle: String,
    isClickable: Boolean = true,
    onCardClick: () -> Unit
) {

    // Layout ids "image", "text" and "button" are matched by the children below
    val constraintSet = when (lanreLinDimensions) {
        // In the home layout the image sits at the top start with the text stacked under it. The
        // button is pinned to the bottom end corner, so it does not follow the text's height.
        LanreLinDimensions.HOME_DIMENSIONS -> ConstraintSet {
            val image = createRefFor("image")
            val text = createRefFor("text")
            val button = createRefFor("button")
            constrain(image) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            constrain(text) {
                start.linkTo(parent.start)
                top.linkTo(image.bottom)
            }
            constrain(button) {
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        }
        // In the profile layout each child links both its top and its bottom to the parent, which
        // centres it vertically. That puts image, text and button in one row, with the text
        // starting at the image's end edge.
        LanreLinDimensions.PROFILE_DIMENSIONS -> ConstraintSet {
            val image = createRefFor("image")
            val text = createRefFor("text")
            val button = createRefFor("button")
            constrain(image) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            constrain(text) {
                start.linkTo(image.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            constrain(button) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        }
    }

    // Each when here is an expression over the enum, so adding a LanreLinDimensions value will not
    // compile until every one of these branches covers it.
    val titleTextStyle = when (lanreLinDimensions) {
        LanreLinDimensions.HOME_DIMENSIONS -> LocalTitleTypography.current.titleLarge
        LanreLinDimensions.PROFILE_DIMENSIONS -> LocalTitleTypography.current.titleMedium
    }

    val subTitleTextStyle = when (lanreLinDimensions) {
        LanreLinDimensions.HOME_DIMENSIONS -> LocalBodyTypography.current.bodyLarge
        LanreLinDimensions.PROFILE_DIMENSIONS -> LocalBodyTypography.current.bodyMedium
    }

    val shape = LocalShapes.current.radiusM

    val colors = LocalColors.current
    // The clip comes before the background so the card's content and the click feedback are cut to
    // the same radiusM corners. Offset.Infinite as the end makes the gradient run from the
    // top-left to the bottom-right corner of the card.
    val cardModifier = modifier
        .fillMaxWidth()
        .clip(shape)
        .background(
            brush = Brush.linearGradient(
                colors = listOf(colors.cardGradientStart, colors.cardGradientEnd),
                start = Offset.Zero,
                end = Offset.Infinite
            ),
            shape = LocalShapes.current.radiusM
        )
    // The click modifier is added only in the clickable branch. A non-clickable card therefore
    // takes no taps on its body, but its button still does.
    Box(
        modifier = if (isClickable) {
            cardModifier.appClickable(onClick = onCardClick)
        } else {
            cardModifier
        }
    ) {
        // The horizontal padding comes from the shared Dimens, while the top and bottom padding
        // come from the chosen dimensions. The profile row can therefore be shorter than the home
        // card.
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.contentStartPadding,
                    top = lanreLinDimensions.constraintLayoutVerticalTopPadding,
                    end = Dimens.contentEndPadding,
                    bottom = lanreLinDimensions.constraintLayoutVerticalBottomPadding
                )
        ) {
            Image(
                // Drawable resource id of the card illustration
                painter = painterResource(id = 2131231837),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .size(lanreLinDimensions.imageSize)
            )
            Column(
                modifier = Modifier.layoutId("text")
            ) {
                // The title and the subtitle are passed through localizedString, so callers pass
                // keys or raw text that the function resolves, not final display strings.
                Text(
                    text = localizedString(title),
                    color = LocalColors.current.textPrimary,
                    style = titleTextStyle
                )
                // The gap between title and subtitle scales with the dimensions variant rather
                // than using a fixed spacer.
                AppSpacer(Modifier.height(lanreLinDimensions.unitAndTextSpacing))
                Text(
                    text = localizedString(subtitle),
                    color = LocalColors.current.textPrimary,
                    style = subTitleTextStyle
                )
            }
            // The layoutId has to match the "button" reference in both constraint sets, or the
            // button is placed without constraints.
            CircleButton(
                Modifier
                    .layoutId("button")
                    .padding(Dimens.contentEndPadding),
                LocalColors.current.buttonBackground,
                CircleButtonStyle.Default,
                lanreLinDimensions.lanreLinCircleButtonSize,
                LocalIcons.current.arrowForward,
                null,
                null,
                onCardClick,
                false
            )
        }
    }
}
