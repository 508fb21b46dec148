/*
 * Draws a full-width box of the loading-bar height with a shimmer using the shared corner radius
 * and elevation; the caller's modifier is applied first.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.loading.LoadingBarHeight
import app.ui.shimmer.shimmer
import app.ui.dimens11.Dimens

@Composable
fun ProgressBar(modifier: Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(LoadingBarHeight)
            .shimmer(cornerRadius = Dimens.cornerRadius, elevation = Dimens.elevation)
    )
}
