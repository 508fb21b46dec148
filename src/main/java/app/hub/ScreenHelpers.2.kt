package app.hub

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import app.R
import app.navigation18.ActivityNavigationObserver
import app.navigation.AppNavHost
import app.navigation.HubDestinations
import app.ui.ShowSummaryCard
import app.ui.alpha10Accent
import app.ui.formatCountLabel
import app.compose.screen.ThemeLocals.LocalAppColors
import java.util.concurrent.CancellationException
import s7.n_2

@Composable
fun SettingsItemButton(name: String, description: String?, level: Int, progress: String?, onClick: () -> Unit) {
    val appState = formatCountLabel(level)
    val appColors = LocalAppColors.current
    ShowSummaryCard(
        title = name,
        subtitle = appState,
        arrowTint = appColors.iconTint,
        actionLabel = progress,
        actionDrawableRes = R.drawable.ic_settings_item,
        summary = description,
        subtitleColor = appColors.textSecondary,
        progressBarColor = alpha10Accent(appColors),
        onCardClicked = onClick
    )
}

@Composable
fun ShowHubNavHost(navController: i5.J_2, observer: ActivityNavigationObserver?) {
    val context = LocalContext.current
    // With a null observer, navigation events are dropped.
    AppNavHost(
        navController = navController,
        destinations = HubDestinations(),
        onNavigationEvent = { event -> observer?.navigate(context, event) }
    )
}

/**
 * java.util.concurrent.CancellationException takes only a message, so the cause is attached
 * afterwards with initCause. A fresh instance has no cause yet, so initCause does not throw here.
 */
fun wrapCancellation(message: String?, cause: Throwable?): CancellationException { val v = CancellationException(message); v.initCause(cause); return v }

@Composable
fun LaunchFilePicker(
    shouldLaunch: Boolean,
    mimeTypesList: List<String>,
    permissionsRequired: List<String>?,
    onPermissionsResolved: ((Boolean) -> Unit)?,
    onSuccess: (List<Uri>) -> Unit,
    onFilePickerOpened: () -> Unit
) {
    val launcher = rememberLauncherForActivityResult(l.c_2()) { uris -> onSuccess(uris) }
    // A null permission list is treated as an empty one.
    val multiplePermissionsState = G8.e(permissionsRequired ?: emptyList())
    // This restarts whenever any of the four permission-state values changes, so the request runs
    // again with the current callbacks.
    LaunchedEffect(multiplePermissionsState.d(), multiplePermissionsState.c(), multiplePermissionsState.a(), multiplePermissionsState.b()) {
        FilePickerPermissionRequest(multiplePermissionsState, onPermissionsResolved, launcher, mimeTypesList, onFilePickerOpened)
    }
    // This is keyed on shouldLaunch alone, so the handler runs again only when that flag changes,
    // not on every recomposition.
    LaunchedEffect(shouldLaunch) {
        FilePickerPermissionHandler(shouldLaunch, permissionsRequired, launcher, mimeTypesList, onFilePickerOpened, multiplePermissionsState, onPermissionsResolved)
    }
}

@Composable
fun ProgramSummaryNavHost(navController: i5.J_2, onBackAction: () -> Unit) {
    // Every navigation event becomes onBackAction, whatever the event holds.
    AppNavHost(
        navController = navController,
        startDestination = "program_summary",
        onNavigationEvent = { onBackAction() }
    )
}

@Composable
fun ContentSlot(itemProvider: LazyLayoutItemProvider, stateHolder: Any?, index: Int, key: Any) {
    (stateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        itemProvider.Item(index, key)
    }
}

/** Picks the main-axis part of a packed value: low 32 bits when vertical, high 32 bits otherwise. */
fun extractOrientationOffset(value: y0.v_2): Int { val dim = value.a() ; val offset = value.b() ; return if (dim == Orientation.Vertical) offset.toInt() else (offset shr 32).toInt() }

/** Number of bytes this string takes when encoded as UTF-8. */
fun String.utf8Length(): Long {
    val endIndex = length
    require(endIndex >= 0) { "endIndex < beginIndex: $endIndex < 0" }
    require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }
    var v = 0L
    var i = 0
    while (i < endIndex) {
        val c = this[i]
        // For example, "aé€" counts 1 + 2 + 3 = 6 bytes, and an emoji stored as a surrogate pair
        // counts 4.
        if (c < '\u0080') {
            v += 1
        } else if (c < '\u0800') {
            v += 2
        } else if (c < '\ud800' || c > '\udfff') {
            v += 3
        } else {
            val next = if (i + 1 < endIndex) this[i + 1] else '\u0000'
            // A valid surrogate pair takes four bytes; a lone surrogate is written as one replacement byte.
            if (c <= '\udbff' && next >= '\udc00' && next <= '\udfff') {
                v += 4
                i += 2
                continue
            }
            v += 1
        }
        i++
    }
    return v
}

class WallClock : n_2 {
    /**
     * These are wall-clock milliseconds since the epoch, so the value can jump when the device
     * clock is changed.
     */
    override fun g(): Long = System.currentTimeMillis()
}
