package app.wearable.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talratix.guarda.R

/** The wearable screens' picture above their title: the watch. */
@Composable
fun WearableIllustration() {
    Image(painter = painterResource(R.drawable.ic_wearos_watch), contentDescription = null)
}
