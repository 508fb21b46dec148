/*
 * Hosts Rive animations in Compose through AndroidView, loaded from a raw resource, from a byte
 * array, or from a downloaded URL. LoadRiveFromUrl keeps the downloaded file and any error in
 * remembered state and can also wait for extra asset bytes to be filled in by loadRiveAssets. It
 * then reads the file and hands the bytes to LoadRiveFromBytes. LoadRiveFromBytes first test-loads
 * the bytes through showRiveBytes and only builds the displayed view if that succeeds. Two
 * extension helpers set view-model properties and discard any failure.
 */
package app.ui.compose6

import com.talratix.guarda.R
import android.content.Context
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.ViewModelInstance
import app.ui.modifiers.applyRiveStyle
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Font names mapped to font resources; this is the default for every fonts parameter below.
 */
val fontResourceIds: Map<String, Int> = mapOf(
    "Montserrat_bold" to R.font.montserrat_bold,
    "Montserrat_medium" to R.font.montserrat_medium,
    "Montserrat_regular" to R.font.montserrat_regular,
    "Montserrat_semi_bold" to R.font.montserrat_semi_bold
)

@Composable
fun DrawRiveAnimation(
    modifier: Modifier = Modifier,
    @RawRes animationResId: Int,
    autoPlay: Boolean = true,
    autoBind: Boolean = true,
    fit: Fit = Fit.CONTAIN,
    alignment: Alignment = Alignment.CENTER,
    loop: Loop = Loop.AUTO,
    fonts: Map<String, Int> = fontResourceIds,
    onStart: ((RiveAnimationView) -> Unit)? = null,
    onPause: ((RiveAnimationView) -> Unit)? = null,
    onUpdate: (RiveAnimationView) -> Unit = {},
    onCreated: (RiveAnimationView) -> Unit = {}
) {
    // Only the factory assigns this, and the onDispose block below reads it to unregister the
    // listener from that same view.
    var riveView: RiveAnimationView? = null
    val lifecycleOwner = LocalLifecycleOwner.current

    // A listener is only built when at least one playback callback is given, so otherwise nothing
    // is registered or unregistered.
    val listener = if (onStart != null || onPause != null) RivePlaybackListener(onStart, onPause) else null

    AndroidView(
        factory = { ctx ->
            RiveAnimationView(ctx).also { view ->
                riveView = view
                // The listener is registered before the resource is set, so it is already attached
                // when autoplay starts.
                listener?.let { view.registerListener(it) }
                view.setRiveResource(
                    animationResId,
                    autoplay = autoPlay,
                    autoBind = autoBind,
                    fit = fit,
                    alignment = alignment,
                    loop = loop
                )
                // onCreated runs once per created view, after the resource is set; onUpdate runs
                // on every update pass of the AndroidView.
                onCreated(view)
            }
        },
        modifier = modifier.then(Modifier),
        update = { onUpdate(it) }
    )

    // Keyed on the lifecycle owner, so the listener is removed when this leaves composition or the
    // owner changes.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            riveView?.let { view -> listener?.let { view.unregisterListener(it) } }
        }
    }
}

@Composable
fun LoadRiveFromUrl(
    modifier: Modifier,
    viewModel: RiveDownloadViewModel = hiltViewModel(),
    errorContent: @Composable () -> Unit = { Box(modifier) },
    url: String,
    autoPlay: Boolean = true,
    autoBind: Boolean = true,
    keepAlive: Boolean = true,
    fit: Fit = Fit.CONTAIN,
    alignment: Alignment = Alignment.CENTER,
    loop: Loop = Loop.AUTO,
    contentDescription: String? = null,
    assetUrls: Map<String, String>? = null,
    fonts: Map<String, Int> = fontResourceIds,
    onError: ((Exception) -> Unit)? = null,
    onUpdate: (RiveAnimationView) -> Unit = {},
    onReady: (RiveAnimationView) -> Unit = {}
) {
    val context = LocalContext.current
    // Both values are remembered, so they survive recomposition and are only reset by the effect
    // below.
    val downloadedFileState = remember { mutableStateOf<File?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }

    // Runs again for each new url and clears the previous error first. CancellationException is
    // rethrown so that a url change or leaving composition cancels the download instead of showing
    // an error.
    LaunchedEffect(url) {
        errorState.value = null
        try {
            downloadedFileState.value = viewModel.downloadRiveFile(context, url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Falls back to toString, so an exception with a null message still sets a non-null
            // error and shows errorContent.
            errorState.value = e.message ?: e.toString()
            onError?.invoke(e)
        }
    }

    // With no assetUrls, assets stays null and the animation does not wait for any asset.
    val assets = if (assetUrls == null) {
        null
    } else {
        // Filled in place by loadRiveAssets; the animation stays hidden until every requested
        // asset has arrived.
        val state = remember { mutableStateMapOf<String, ByteArray>() }
        // Restarts asset loading whenever the assetUrls map changes and writes into the same
        // remembered map.
        LaunchedEffect(assetUrls) {
            loadRiveAssets(context, assetUrls, state)
        }
        state
    }
    // Requested assets must have arrived before the animation is shown
    val assetsReady = assets == null || assets.size >= (assetUrls?.size ?: 0)

    // Restart the content whenever a different file has been downloaded
    key(downloadedFileState.value) {
        // An error takes precedence over a file. With 3 asset urls and only 2 assets arrived,
        // assetsReady is false and nothing is drawn until the third one arrives.
        if (errorState.value != null) {
            errorContent()
        } else if (downloadedFileState.value != null && assetsReady) {
            // Reads the whole file each time this branch recomposes.
            val bytes = downloadedFileState.value!!.readBytes()
            // Touch is always disabled here. A load failure removes the cached download for this
            // url before the caller's onError is called.
            LoadRiveFromBytes(
                modifier = modifier,
                bytes = bytes,
                autoPlay = autoPlay,
                enableTouch = false,
                autoBind = autoBind,
                keepAlive = keepAlive,
                fit = fit,
                alignment = alignment,
                loop = loop,
                contentDescription = contentDescription,
                assets = assets,
                fonts = fonts,
                onError = { e ->
                    viewModel.deleteCachedFile(url)
                    onError?.invoke(e)
                },
                onUpdate = onUpdate,
                onReady = onReady
            )
        }
    }
}

/**
 * Displays a Rive animation from a byte array, showing [errorContent] when the bytes cannot be loaded.
 */
@Composable
fun LoadRiveFromBytes(
    modifier: Modifier,
    bytes: ByteArray,
    errorContent: @Composable () -> Unit = { Box(modifier) },
    autoPlay: Boolean = true,
    enableTouch: Boolean,
    autoBind: Boolean = true,
    keepAlive: Boolean = true,
    fit: Fit,
    alignment: Alignment = Alignment.CENTER,
    loop: Loop = Loop.AUTO,
    contentDescription: String? = null,
    assets: Map<String, ByteArray>? = null,
    fonts: Map<String, Int> = fontResourceIds,
    onError: ((Exception) -> Unit)? = null,
    onUpdate: (RiveAnimationView) -> Unit,
    onReady: (RiveAnimationView) -> Unit = {}
) {
    var riveView: RiveAnimationView? = null
    val lifecycleOwner = LocalLifecycleOwner.current

    // The semantics node is only added when a description is given.
    val semanticsModifier = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }

    val context = LocalContext.current
    // Load the bytes once up front so that invalid data shows the error content instead
    try {
        // Validates the bytes in a separate, unattached view on every composition. Any exception
        // calls onError, shows errorContent and returns before the AndroidView is created.
        showRiveBytes(context, bytes)
    } catch (e: Exception) {
        onError?.invoke(e)
        errorContent()
        return
    }

    AndroidView(
        factory = { ctx ->
            RiveAnimationView(ctx).also { view ->
                riveView = view
                // Returning true consumes every touch event, so the animation receives no input.
                if (!enableTouch) view.setOnTouchListener { _, _ -> true }
                view.setRiveBytes(
                    bytes,
                    autoplay = autoPlay,
                    autoBind = autoBind,
                    fit = fit,
                    alignment = alignment,
                    loop = loop
                )
                // onReady runs once per created view, after the bytes are set.
                onReady(view)
            }
        },
        modifier = modifier.then(semanticsModifier).applyRiveStyle(),
        update = { onUpdate(it) }
    )

    DisposableEffect(lifecycleOwner) {
        onDispose {
            riveView = null
        }
    }
}

// Helper to handle potential property errors gracefully
fun ViewModelInstance.setBooleanProperty(name: String, value: Boolean) {
    // Any exception from the lookup or the assignment is discarded, so a missing or mismatched
    // property name leaves the instance unchanged.
    runCatching {
        getBooleanProperty(name).value = value
    }
}

/**
 * Works the same way for number properties. A failed lookup is ignored.
 */
fun ViewModelInstance.setNumberProperty(name: String, value: Float) {
    runCatching {
        getNumberProperty(name).value = value
    }
}

/**
 * Builds a throwaway view with fixed settings that is never attached or returned. Its only effect
 * is to throw when the bytes cannot be loaded.
 */
fun showRiveBytes(context: Context, bytes: ByteArray) {
    val rive = RiveAnimationView(context)
    rive.setRiveBytes(
        riveBytes = bytes,
        fit = Fit.CONTAIN,
        alignment = Alignment.CENTER,
        loop = Loop.AUTO,
        autoplay = true
    )
}
