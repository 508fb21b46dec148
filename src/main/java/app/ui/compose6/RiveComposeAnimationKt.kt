/*
 * Shows a Rive animation whose file is fetched from a URL and then rendered from memory.
 * RiveComposeAnimation keeps the bytes and a failure flag in remembered state, fills them from
 * RiveFileLoadJob in a LaunchedEffect, and shows the placeholder until bytes arrive.
 * RiveComposeAnimationCore then parses the bytes. Its error branch invokes onError once, and on
 * success it builds the artboard, state machine and view model instance, lets the caller bind
 * inputs, and draws with Rive.
 */
package app.ui.compose6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.program.ui.ListSectionLambda
import app.rive.Fit
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.RivePointerInputMode
import app.rive.ViewModelInstance
import app.rive.ViewModelSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorker
import app.rive.rememberStateMachine
import app.rive.rememberViewModelInstance

@Composable
fun RiveComposeAnimation(
    modifier: Modifier,
    assetUrl: String,
    artboardName: String,
    stateMachineName: String,
    fit: Fit,
    autoPlay: Boolean = true,
    pointerInputMode: RivePointerInputMode = RivePointerInputMode.Consume,
    placeholder: @Composable () -> Unit = { ListSectionLambda(modifier, 2) },
    onError: (() -> Unit)? = null,
    inputs: (@Composable ViewModelInstance.() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Holds the downloaded file bytes; it stays null until RiveFileLoadJob finishes reading them.
    val bytesState = remember { mutableStateOf<ByteArray?>(null) }
    // RiveFileLoadJob sets this true only when loading fails, so the placeholder stays up after an
    // error.
    val loadingState = remember { mutableStateOf(false) }
    // Keyed on these values so the remembered lambda captures the current context, URL and
    // callback.
    val loadJob = remember(context, assetUrl, onError) {
        suspend { RiveFileLoadJob(bytesState, loadingState, context, assetUrl, onError) }
    }

    // Keyed only on assetUrl, so a new URL cancels the running load and starts another.
    LaunchedEffect(assetUrl) {
        loadJob()
    }

    val bytes = bytesState.value
    // Renders only after a successful load; the initial, in-flight and failed states all show the
    // placeholder.
    if (!loadingState.value && bytes != null) {
        RiveComposeAnimationCore(
            source = RiveFileSource.Bytes(bytes),
            modifier = modifier,
            artboardName = artboardName,
            stateMachineName = stateMachineName,
            fit = fit,
            autoPlay = autoPlay,
            pointerInputMode = pointerInputMode,
            onError = onError,
            inputs = inputs,
        )
    } else {
        placeholder()
    }
}

@Composable
fun RiveComposeAnimationCore(
    source: RiveFileSource,
    modifier: Modifier,
    artboardName: String?,
    stateMachineName: String?,
    fit: Fit,
    autoPlay: Boolean = true,
    pointerInputMode: RivePointerInputMode?,
    onError: (() -> Unit)?,
    inputs: (@Composable ViewModelInstance.() -> Unit)?,
) {
    // The worker and parsed file are remembered, so recomposition doesn't reparse the same source.
    when (val fileResult = rememberRiveFile(source, rememberRiveWorker())) {
        is app.rive.Result.Error -> {
            val onErrorEffect = remember(onError) {
                suspend { InvokeCallbackJob(onError) }
            }
            // Unit key means the callback fires once for each time the error branch enters
            // composition.
            LaunchedEffect(Unit) {
                onErrorEffect()
            }
        }
        is app.rive.Result.Loading -> {
            // Nothing is shown while the file loads.
        }
        is app.rive.Result.Success -> {
            val file = fileResult.value
            val artboard = rememberArtboard(file, artboardName)
            val stateMachine = rememberStateMachine(artboard, stateMachineName)
            // Uses the artboard's default view model, with the instance chosen by the artboard
            // name.
            val viewModelInstance = rememberViewModelInstance(
                file = file,
                source = ViewModelSource
                    .DefaultForArtboard(artboard = artboard)
                    .namedInstance(instanceName = artboardName ?: ""),
            )

            // Runs during composition before Rive, so the caller can set view model values on
            // every recomposition.
            inputs?.invoke(viewModelInstance)

            Rive(
                file = file,
                modifier = modifier,
                playing = autoPlay,
                artboard = artboard,
                stateMachine = stateMachine,
                viewModelInstance = viewModelInstance,
                fit = fit,
                pointerInputMode = pointerInputMode ?: RivePointerInputMode.Consume,
            )
        }
    }
}
