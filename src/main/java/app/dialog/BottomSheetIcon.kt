/*
 * Draws the sheet's drag handle as a fixed drawable resource, centred in a full-width box with
 * Dimens.m vertical padding; the null content description gives it no accessibility label.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens

@Composable
fun IconContent() {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.m),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(2131231967),
            contentDescription = null,
            alignment = Alignment.Center
        )
    }
}
