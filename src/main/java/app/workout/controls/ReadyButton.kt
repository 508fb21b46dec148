/*
 * Draws a Material 3 button in the caller's colours, with a leading icon or spinner and a fixed
 * ready label. A click goes straight to onClick.
 */
package app.workout.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talratix.guarda.R

/**
 * The workout setup's "ready" button: a spinner while the workout's media load, enabled once they have.
 */
@Composable
fun ReadyButton(
    modifier: Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    iconRes: Int,
    iconTint: Color,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // Only isEnabled stops clicks. isLoading changes what is drawn but does not disable the
    // button.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isLoading) {
                // The 20 dp spinner takes the icon's place and reuses its tint, so the row keeps
                // its order while loading.
                CircularProgressIndicator(Modifier.size(20.dp), color = iconTint, strokeWidth = 2.dp)
            } else {
                Icon(painterResource(iconRes), contentDescription = null, tint = iconTint)
            }
            // The 8 dp gap stays in both states, between the icon or spinner and the label.
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.workout_setup_ready))
        }
    }
}
