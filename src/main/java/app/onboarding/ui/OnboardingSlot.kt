/*
 * Holds two composable lambdas for the onboarding list: a per-row status indicator and a fixed
 * heading meant to be a lazy-list item. Both read colours and typography from the theme locals at
 * the point where they are invoked, so they follow whatever theme is active there.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.R
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.ui.tokens.DimensTokens

object OnboardingSlot {
    /**
     * Shows a spinner while isCurrent is true and a check icon otherwise; both fill their parent,
     * so the caller's container sets the indicator size, and the spinner is inset by sizeFour on
     * every side.
     */
    val StateIndicators: @Composable (isCurrent: Boolean) -> Unit = { isCurrent ->
        if (isCurrent) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize().padding(DimensTokens.sizeFour),
                color = LocalColors.current.textBody,
                strokeWidth = DimensTokens.progressStrokeWidth,
            )
        } else {
            // The icon has no content description, so screen readers treat it as decorative.
            Icon(
                painter = painterResource(R.drawable.ui_ic_provider_check),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = LocalColors.current.iconTint,
            )
        }
    }

    /**
     * The LazyItemScope receiver limits this to use as an item in a lazy list; the heading text is
     * a fixed literal, not a string resource.
     */
    val BodyContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Learn how Dawn can make a difference",
            modifier = Modifier
                .padding(horizontal = DimensTokens.sizeSixteen)
                .padding(top = DimensTokens.sizeSixteen, bottom = DimensTokens.bottomSpacing),
            textAlign = TextAlign.Center,
            style = LocalHeadingTypography.current.bodyLarge,
        )
    }
}
