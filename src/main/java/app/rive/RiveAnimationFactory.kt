/*
 * Builds a Rive view from raw bytes for AndroidView's factory: alignment, fit and loop pass
 * through as given, autoplay is always on, and a state machine is set only when the control state
 * names one.
 */
package app.rive

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop

class RiveAnimationFactory(
  private val resource: ByteArray,
  private val alignment: Alignment?,
  private val fit: Fit?,
  private val loop: Loop?,
  private val controlState: RiveControlState?
) : Function1<Context, RiveAnimationView> {
  override fun invoke(context: Context): RiveAnimationView {
    return RiveAnimationView.Builder(context)
      .setResource(resource)
      .setAlignment(this.alignment)
      .setFit(this.fit)
      .setAutoplay(true)
      .setLoop(this.loop)
      .apply {
        controlState?.stateMachineName?.let {
          setStateMachineName(it)
        }
      }
      .build()
  }
}
