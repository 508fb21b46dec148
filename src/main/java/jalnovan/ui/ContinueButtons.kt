/*
 * Composables for a continue screen: showIcon centers a right-arrow image across the full width,
 * and continueButton builds a full-size Scaffold on the theme's screen background whose body is
 * handed to ScaffoldContent along with the click callback.
 */
package jalnovan.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import colors.AppColors
import com.talratix.guarda.R
import t0.m0_2

/**
 * The image has a null content description, so accessibility services treat the arrow as
 * decorative.
 */
@Composable
fun showIcon(modifier: Modifier) {
    Box(
        modifier =
            modifier.fillMaxWidth(1.0f),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.icon_arrow_right),
            contentDescription = null,
            modifier = Modifier,
        )
    }
}

/**
 * Clicks reach onContinueButtonClicked only through ScaffoldContent; this function attaches no
 * handler itself.
 */
@Composable
fun continueButton(
    modifier: Modifier,
    onContinueButtonClicked: () -> Unit,
) {
    // The caller's modifier is chained before Modifier.fillMaxSize() and the result is passed to m0_2.g. The
    // container uses the theme's screen background so it matches the navigation host.
    Scaffold(
        modifier =
            m0_2.g(
                modifier
                    .then(Modifier.fillMaxSize()),
            ),
        containerColor =
            (
                ThemeLocals.LocalAppColors.current
                    as AppColors
            ).screenBackground,
        content = ScaffoldContent(onContinueButtonClicked),
    )
}
