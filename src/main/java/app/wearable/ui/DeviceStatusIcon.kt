package app.wearable.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS

/** The paired wearable's picture: a watch for Wear OS, the band's for the others. */
@Composable
fun DeviceStatusIcon(device: Device?, modifier: Modifier?) {
    Image(
        painter = painterResource(if (device?.os == OS.WEAR_OS) R.drawable.ic_wearos_watch else R.drawable.wear_intro),
        contentDescription = null,
        modifier = modifier ?: Modifier,
    )
}
