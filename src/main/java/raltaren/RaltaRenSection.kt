/*
 * Shows a dismissible kit-arrival card. Its visibility, its loading state and its device image all
 * come from a Hilt view model. RaltaRenSection gets the view model and forwards the view model's
 * navigation directions to the caller's observer. It also passes isStandaloneCard and raltaRen to
 * the view model whenever they change, then picks either a shimmer placeholder or RaltaRenCard
 * based on the current state. RaltaRenCard holds no state of its own: it draws an image, two texts
 * and a close icon, and reports taps through its two callbacks.
 */
package raltaren

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import dimens.RaltaRenDimens
import app.kit2.RaltaRen
import modifiers.clickableItem
import app.navigation18.NavDirection
import shimmer.ShimmerItem
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun RaltaRenSection(
    modifier: Modifier,
    raltaRen: RaltaRen?,
    isStandaloneCard: Boolean,
    navigationObserver: Observer<NavDirection>,
) {
    // The assisted factory's create takes no arguments, so every dependency comes from Hilt. The
    // instance is scoped to the surrounding ViewModelStoreOwner, so recompositions get the same
    // view model back.
    val raltaRenSectionViewModel =
        hiltViewModel<RaltaRenSectionViewModel, RaltaRenSectionViewModel.Factory> { factory -> factory.create() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the view model, so the observer is registered once per view model instance rather
    // than on every recomposition, and it is tied to lifecycleOwner's lifecycle.
    LaunchedEffect(raltaRenSectionViewModel) {
        raltaRenSectionViewModel.direction.observe(
            lifecycleOwner,
            navigationObserver
        )
    }

    // Reruns whenever either key changes; for example, raltaRen turning from null to a value with
    // isStandaloneCard true makes the view model recheck the stored dismissal flag.
    LaunchedEffect(isStandaloneCard, raltaRen) {
        raltaRenSectionViewModel.updateCardVisibility(isStandaloneCard, raltaRen)
    }

    val uiState = raltaRenSectionViewModel.state.value
    // Visibility is checked before loading, so a hidden card draws nothing, not even the shimmer.
    if (uiState.isCardVisible) {
        Column {
            if (uiState.isLoading) {
                // The shimmer stands in until the view model's startup load clears isLoading.
                RaltaRenLoading(modifier)
            } else {
                RaltaRenCard(
                    modifier,
                    uiState.isMBandOs,
                    raltaRenSectionViewModel::onRaltaRenCardClick,
                    raltaRenSectionViewModel::onRaltaRenDismissed
                )
            }
        }
    }
}

@Composable
fun RaltaRenCard(
    modifier: Modifier,
    mband: Boolean,
    onRaltaRenCardClick: () -> Unit,
    onRaltaRenDismissed: () -> Unit,
) {
    // The clip and the border use the same shape, so the border follows the rounded corners. The
    // height is capped at cardHeight, and the whole row is the card's tap target.
    Row(
        modifier = modifier
            .clip(LocalShapes.current.ml)
            .border(
                RaltaRenDimens.borderWidth,
                LocalColors.current.cardSurface,
                LocalShapes.current.ml
            )
            .heightIn(max = RaltaRenDimens.cardHeight)
            .background(LocalColors.current.cardSurface)
            .clickableItem(onClick = onRaltaRenCardClick)
    ) {
        // With mband true the M band artwork is used; otherwise the other device artwork is used.
        Image(
            painter = painterResource(
                if (mband) {
                    R.drawable.ic_select_mband_a
                } else {
                    R.drawable.ic_select_mpro_a
                }
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .width(RaltaRenDimens.imageWidth),
            contentScale = ContentScale.FillHeight
        )
        // weight(1f) gives the text column all the width left between the fixed-width image and
        // the close icon.
        Column(
            modifier = Modifier
                .padding(Spacing.contentPadding)
                .align(Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing)
        ) {
            Text(
                text = stringResource(R.string.move_kit_arrival_card_title),
                color = LocalColors.current.titleText,
                style = LocalEmphasisTypography.current.bodyMedium
            )
            Text(
                text = stringResource(R.string.move_kit_arrival_card_description),
                color = LocalColors.current.bodyText,
                style = LocalTypography.current.bodyMedium
            )
        }
        // The outer padding and size set the icon's slot. The inner padding then shrinks the drawn
        // glyph, and because the click modifier comes last it covers only that inner area, which
        // sits inside the row's own tap target.
        Icon(
            painter = painterResource(R.drawable.ic_close_rounded),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    top = Spacing.contentPadding,
                    end = Spacing.contentPadding,
                    bottom = Spacing.contentPadding
                )
                .size(RaltaRenDimens.closeIconSize)
                .padding(Spacing.itemSpacing)
                .align(Alignment.Top)
                .clickableItem(onClick = onRaltaRenDismissed)
        )
    }
}

@Composable
fun RaltaRenLoading(modifier: Modifier) {
    // The placeholder is as tall as the card's maximum height; the caller's modifier goes to the
    // shimmer, not to this column.
    Column(modifier = Modifier.wrapContentHeight()) {
        ShimmerItem(modifier = modifier, height = RaltaRenDimens.cardHeight)
    }
}
