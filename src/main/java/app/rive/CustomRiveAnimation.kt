/*
 * Shows a Rive animation from a raw resource in Compose. CustomRiveAnimation reads the resource's
 * bytes off the main thread and shows a loading screen until they arrive. It then hands the bytes
 * to RiveAnimationFromBytes, which hosts the Rive view in an AndroidView. That view is built by a
 * remembered RiveAnimationFactory and updated by a DispatchingConsumer given the requested control
 * state.
 */
package app.rive

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.callbacks2.DispatchingConsumer
import app.content.LoadingScreen
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun RiveAnimationFromBytes(
  modifier: Modifier,
  bytes: ByteArray,
  controlState: RiveControlState?,
  alignment: Alignment?,
  fit: Fit?,
  loop: Loop?
) {
  // Starts with an all-null control state and survives recomposition; it goes to the update
  // consumer next to the requested state.
  val viewState: MutableState<RiveControlState> = remember {
    mutableStateOf(RiveControlState())
  }

  // A new factory is made only when one of these inputs changes.
  val factory = remember(bytes, alignment, fit, loop, controlState) {
    RiveAnimationFactory(bytes, alignment, fit, loop, controlState)
  }
  // Keyed on controlState only, so the same consumer is reused while that state is unchanged.
  val update = remember(controlState) {
    DispatchingConsumer(
      controlState,
      viewState
    )
  }
  AndroidView(
    factory = factory,
    modifier = modifier,
    update = update
  )
}

@Composable
fun CustomRiveAnimation(
  modifier: Modifier,
  @RawRes resId: Int,
  controlState: RiveControlState? = null,
  alignment: Alignment = Alignment.CENTER,
  autoPlay: Boolean = true,
  fit: Fit = Fit.CONTAIN,
  loop: Loop = Loop.AUTO,
) {
  val bytesState: MutableState<ByteArray?> = remember {
    mutableStateOf(null)
  }
  val context = LocalContext.current
  // Keyed on resId, so the read runs again whenever the resource changes, on the IO dispatcher.
  LaunchedEffect(resId) {
    bytesState.value = withContext(Dispatchers.IO) {
      context.resources.openRawResource(resId).use {
        it.readBytes()
      }
    }
  }

  val bytes = bytesState.value
  // Null until the IO read in LaunchedEffect finishes.
  if (bytes == null) {
    LoadingScreen()
  } else {
    // AndroidView runs its factory once, so new bytes need a new view.
    key(bytes) {
      RiveAnimationFromBytes(
        modifier = modifier,
        bytes = bytes,
        controlState = controlState,
        alignment = alignment,
        fit = fit,
        loop = loop
      )
    }
  }
}
