/*
 * Shows a centered, endlessly looping dot animation with an optional text label below it, filling
 * its area as a loading state. The tint comes from the caller when given; otherwise it comes from
 * the member unit in the injected LoadingViewModel's state. The tint is then pushed into every
 * Lottie layer as a color filter. The caller's modifier is expanded to fill the available space
 * and may be painted with a background before the column lays out the animation and label.
 */
package app.content

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun LoadingScreen(
    modifier: Modifier = Modifier,
    @StringRes label: Int? = null,
    tint: Color? = null,
    background: Color? = null,
    viewModel: LoadingViewModel = hiltViewModel()
) {
    // The composition loads asynchronously and stays null until parsed, so nothing is drawn until
    // it is ready.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.raw_loading_dots)
    )

    val colors = ThemeLocals.colors.current
    // An explicit tint always wins; otherwise a MIND unit picks accentMind and every other unit,
    // including the default NO_PROGRAM, picks accentDefault. The cast expects the view model's
    // state to hold a LoadingUiState.
    val resolvedTint = tint ?: when ((viewModel.state.value as LoadingUiState).currentUnit) {
        MemberUnitType.MIND -> colors.accentMind
        else -> colors.accentDefault
    }

    // The "**" key path matches every layer, and SRC_ATOP keeps each layer's shape and alpha while
    // replacing its color with the resolved tint.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            PorterDuffColorFilter(resolvedTint.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**"
        )
    )

    val filledModifier = modifier.fillMaxSize()
    // The background is added after fillMaxSize so it covers the whole area, and before padding so
    // the padded margins are painted too.
    val backgroundModifier = background?.let { filledModifier.background(it) } ?: filledModifier

    Column(
        modifier = backgroundModifier
            .padding(horizontal = Dimens.sizeSixteen),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(Dimens.sizeFiftySixThree),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = dynamicProperties
        )

        // The spacer and text appear only when a label resource is passed, and the text uses
        // accentMind whatever tint is in effect.
        label?.let {
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            Text(
                text = stringResource(it),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.colors.current.accentMind,
                style = ThemeLocals.typography.current.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
