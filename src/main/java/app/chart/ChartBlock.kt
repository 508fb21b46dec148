/*
 * Puts the week chart in a full-width card in the theme's card colour and shape. It draws the
 * caller's composable slot first, adds a small gap, then passes every chart setting on to
 * drawWeekChart.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.dimens11.Dimens
import plot.ProfileField

@Composable
fun chartBlock(
    entries: ProfileField,
    title: Int,
    minValueLeakExpectedBand: Int,
    maxValueLeakExpectedBand: Int = 0,
    minCompliantPaddingMin: Int = 0,
    minCompliantPaddingMax: Int = 0,
    hasBandInterstitialModeEnabled: @Composable () -> Unit,
    hasBandInterstitialMaxMode: Boolean = false,
    bandColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColors.current.cardBackground, LocalShapes.current.radiusL)
            .padding(Dimens.spacingTinyThree)
    ) {
        // The slot hasBandInterstitialModeEnabled is content, not a flag, so whatever it emits
        // sits above the chart title.
        hasBandInterstitialModeEnabled()
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        // hasBandInterstitialMaxMode becomes drawWeekChart's hasBandInterstitialModeEnabled flag,
        // which picks columns instead of a line; with the default of 0, the two compliant paddings
        // add no padding around the data.
        drawWeekChart(title, entries, bandColor, minValueLeakExpectedBand, maxValueLeakExpectedBand, minCompliantPaddingMin, minCompliantPaddingMax, hasBandInterstitialMaxMode)
    }
}
