/*
 * Shared Compose pieces for the academy screens: a titled sideways list, a pull-to-refresh
 * wrapper, an offline banner, a raised strip for filter tags and a round icon button, all coloured
 * through LocalAppColors. The offline banner keeps its own state. It reads the ConnectivityManager
 * once, remembers an online flag, and updates that flag from a network callback that lives exactly
 * as long as the banner stays in composition.
 */
package components

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.components4.PullRefreshBox
import com.talratix.guarda.R
import spacing.Spacing

/**
 * A titled row that scrolls sideways: the title (with [header] at its end when given) above one
 * [itemContent] per item.
 */
@Composable
fun <T> HorizontalSection(
    modifier: Modifier = Modifier,
    title: String,
    titleModifier: Modifier = Modifier,
    titleStyle: TextStyle,
    header: (@Composable BoxScope.() -> Unit)? = null,
    itemSpacing: Dp,
    contentPadding: PaddingValues,
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The title and the header share one Box, so the header draws over the title's area
            // and places itself through the BoxScope it receives.
            Text(text = title, modifier = titleModifier, style = titleStyle, color = LocalAppColors.current.onSurface)
            header?.invoke(this)
        }
        LazyRow(
            modifier = Modifier.padding(top = Spacing.small),
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // The index is dropped and items are keyed by position; an empty list leaves the title
            // above an empty row.
            itemsIndexed(items) { _, item -> itemContent(item) }
        }
    }
}

/**
 * Pulling the content down calls [onRefresh]; the indicator shows while [isRefreshing].
 */
@Composable
fun PullToRefreshContainer(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    enabled: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    PullRefreshBox(refreshing = isRefreshing, onRefresh = onRefresh, enabled = enabled, content = content)
}

/**
 * Counts as online only when the active network reports the internet capability; with no active
 * network the lookup yields null, and the == true check turns that into offline.
 */
private fun isOnline(manager: ConnectivityManager): Boolean =
    manager.getNetworkCapabilities(manager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

/**
 * A banner at the top of [modifier]'s area while the device has no network.
 */
@Composable
fun StatusBanner(modifier: Modifier) {
    val manager = LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Seeded from the current network so the first frame is already right, and kept across
    // recompositions for the same manager.
    var online by remember(manager) { mutableStateOf(isOnline(manager)) }
    DisposableEffect(manager) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Each callback rechecks the active network instead of using the network it was
            // handed, because a lost or changed network need not be the active one.
            override fun onAvailable(network: Network) { online = isOnline(manager) }
            override fun onLost(network: Network) { online = isOnline(manager) }
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) { online = isOnline(manager) }
        }
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        manager.registerNetworkCallback(request, callback)
        // Read again after registering, so a change between the remembered read and the
        // registration is not missed.
        online = isOnline(manager)
        // Unregistering when the banner leaves composition or the manager changes stops the
        // callback from writing to a forgotten state.
        onDispose { manager.unregisterNetworkCallback(callback) }
    }
    if (!online) {
        Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
            Text(
                text = stringResource(R.string.academy_no_connection_banner),
                modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.error).padding(Spacing.small),
                color = Color.White,
            )
        }
    }
}

/**
 * The strip that holds the academy's filter tags, raised by [elevation] over the list below.
 */
@Composable
fun TabsContainer(
    modifier: Modifier,
    elevation: Dp,
    color: Color,
    content: @Composable () -> Unit,
) {
    // The width always fills the parent, whatever the caller's modifier sets.
    Surface(modifier = modifier.fillMaxWidth(), color = color, shadowElevation = elevation) {
        content()
    }
}

/**
 * A round button showing the icon [iconRes].
 */
@Composable
fun RoundIconButton(
    modifier: Modifier,
    iconRes: Int,
    onClick: () -> Unit,
    contentDescription: String?,
) {
    // The circle is drawn after the caller's modifier, so it fills whatever size that modifier
    // gives the button.
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = modifier.background(LocalAppColors.current.surface, androidx.compose.foundation.shape.CircleShape),
    ) {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(iconRes),
            contentDescription = contentDescription,
            tint = LocalAppColors.current.onSurface,
        )
    }
}
