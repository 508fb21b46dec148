/*
 * Renders one of three composables chosen by kind from three untyped arguments, letting one class
 * stand for several content lambdas. Kind 0 plays a Lottie animation at the composition's aspect
 * ratio. Kind 1 draws a banner with an icon, title, subtitle, an underlined link and an optional
 * close button. Any other kind wraps TopNavigationContent in a TopNavigationHost with a top bar.
 * Each branch casts the arguments to what it needs, so a mismatched kind and argument set fails
 * with ClassCastException.
 */
package app.loki

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import animation.lottieAspectRatio
import buttons.ActionIconButton
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import content.TopNavigationContent
import app.ui.dimens11.Dimens
import host.HostState
import navigation.TopNavigationHost
import state.ContentState
import app.subscription.ui.SubscriptionUiConfig
import t0.m0_2
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalLinkTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import topbar.TopBarConfig

class SwitchFunction3(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val animatable = this.secondArg as LottieAnimatable
                // Progress is given as a lambda, so the animatable's current value is read each
                // time the animation needs it rather than fixed at this composition. aspectRatio
                // sizes the height from the full width.
                LottieAnimation(
                    composition = animatable.composition,
                    progress = { animatable.progress },
                    modifier = (firstArg as Modifier)
                        .fillMaxWidth()
                        .aspectRatio(lottieAspectRatio((this.thirdArg as LottieCompositionResult).value)),
                )
            }
            1 -> {
                val config = firstArg as SubscriptionUiConfig
                val onLinkClick = this.secondArg as () -> Unit
                val onClose = this.thirdArg as () -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.bannerPadding),
                ) {
                    Icon(
                        painter = painterResource(2131231272),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.bannerIconSize),
                        tint = config.iconTint,
                    )

                    // Dimens.bannerPadding is reused as the gap between icon, texts and button, as
                    // well as the row's own padding.
                    Spacer(modifier = Modifier.width(Dimens.bannerPadding))

                    // weight(1f) makes the text column take the width left by the fixed-size icon,
                    // spacers and close button, so long titles wrap rather than push the button
                    // aside.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = config.bannerTitle,
                            color = LocalAppColors.current.textPrimary,
                            style = LocalTitleTypography.current.medium,
                        )
                        Spacer(modifier = Modifier.height(Dimens.titleSpacing))
                        Text(
                            text = config.bannerSubtitle,
                            color = LocalAppColors.current.textPrimary,
                            style = LocalBodyTypography.current.medium,
                        )
                        Spacer(modifier = Modifier.height(Dimens.bannerPadding))
                        // Only this overlay title is clickable, calling the secondArg callback;
                        // the title and subtitle are plain text.
                        Text(
                            text = config.overlayTitle,
                            modifier = Modifier.clickable(onClick = onLinkClick),
                            color = LocalAppColors.current.textPrimary,
                            textDecoration = TextDecoration.Underline,
                            style = LocalLinkTypography.current.medium,
                        )
                    }

                    // The close button and its leading spacer appear only when
                    // config.isDismissible is true; otherwise thirdArg is never called.
                    if (config.isDismissible) {
                        Spacer(modifier = Modifier.width(Dimens.bannerPadding))
                        ActionIconButton(
                            size = Dimens.closeButtonSize,
                            iconSize = Dimens.closeIconSize,
                            onClick = onClose,
                        )
                    }
                }
            }
            else -> {
                // The same onBack callback goes both to the top bar's back action and to
                // TopNavigationContent.
                val onBack = this.firstArg as () -> Unit
                val hostState = this.secondArg as HostState
                val contentState = this.thirdArg as ContentState
                // The host gets the background-coloured modifier, a top bar built with the same
                // background colour and a string-resource title, and hostState; its trailing
                // lambda supplies the screen content.
                TopNavigationHost(
                    m0_2.f(Modifier).background(LocalAppColors.current.background),
                    TopBarConfig.create(
                        backgroundColor = LocalAppColors.current.background,
                        title = stringResource(2131958882),
                        onBack = onBack,
                    ),
                    hostState,
                ) {
                    // contentState is passed only to the content, not to the host.
                    TopNavigationContent(contentState, onBack)
                }
            }
        }
    }
}
