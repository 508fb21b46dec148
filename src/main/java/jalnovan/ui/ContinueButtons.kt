package jalnovan.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import app.ui.state2.AppColors
import com.talratix.guarda.R
import h1.e_2
import t0.E0_2
import t0.m0_2

@Composable
fun showIcon(modifier: Modifier) {
    Box(
        modifier =
            E0_2.e(Modifier, 1.0f),
        contentAlignment = e_2.a_2.e,
    ) {
        // contentDescription is null, so accessibility services treat the arrow as decorative.
        Image(
            painter = painterResource(R.drawable.icon_arrow_right),
            contentDescription = null,
            modifier = Modifier,
        )
    }
}

@Composable
fun continueButton(
    modifier: Modifier,
    onContinueButtonClicked: () -> Unit,
) {
    // The caller's modifier is chained before E0_2.c and the result is passed to m0_2.g. The
    // container uses the theme's screen background so it matches the navigation host.
    Scaffold(
        modifier =
            m0_2.g(
                modifier
                    .then(E0_2.c),
            ),
        containerColor =
            (
                ThemeLocals.LocalAppColors.current
                    as AppColors
            ).screenBackground,
        content = ScaffoldContent(onContinueButtonClicked),
    )
}
