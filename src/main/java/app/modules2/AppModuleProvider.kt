/*
 * Gathers small adapters behind several callback interfaces: static helpers that build exercise
 * tasks and join strings for logging, plus overrides that cast inputs, pass values through
 * unchanged or create maps. No state is kept between calls. Each override works only on its own
 * arguments.
 */
package app.modules2

import common.ExerciseExecutionViewModel
import common.Listeners
import decoder.FrameDecoder
import events.Listener
import holder.ValueHolder
import maps.MapFactory

import android.content.Context
import android.os.Bundle

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.sendbird.uikit.interfaces.providers.OpenChannelListModuleProvider
import com.sendbird.uikit.modules.OpenChannelListModule
import com.sendbird.uikit.providers.ModuleProviders

import java.util.concurrent.ConcurrentHashMap

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.utils.Config

class AppModuleProvider : FrameDecoder.FramePredicate, OpenChannelListModuleProvider, VisualTransformation, Listeners.Event, MapFactory,
  com.google.common.base.Function<Any?, Any?> {

  companion object {
    @JvmStatic
    fun motorTaskBuilder(c: Config, k: String) = MotorTask.Builder<Any>()

    /**
     * Adds the unit that the given RomUnit yields for this body side to the caller's builder, then
     * builds; the builder is changed in place.
     */
    @JvmStatic
    fun romTask(unit: RomUnit, side: BodySide, builder: RomUtils.Task.Builder): RomUtils.Task {
      builder.addUnit(unit.getTaskUnit(side))
      return builder.build()
    }

    /**
     * The method name goes first to the log call, and the class name is appended directly to the
     * message text with no separator.
     */
    @JvmStatic
    fun logConcatenated(message: String, className: String, methodName: String) {
      ExerciseExecutionViewModel.log(methodName, message + className)
    }

    /**
     * Appends the five parts in order with no separators, so "a", "b", "c", "d", "e" yield
     * "abcde".
     */
    @JvmStatic
    fun concatStrings(message: String, className: String, methodName: String, extra: String, suffix: String): StringBuilder =
      StringBuilder(message).append(className).append(methodName).append(extra).append(suffix)
  }

  /**
   * The cast only checks the type; a non-Listener argument throws ClassCastException, and nothing
   * else is done.
   */
  override fun invoke(listener: Any?) {
    listener as Listener
  }

  override fun provide(context: Context, bundle: Bundle): OpenChannelListModule = ModuleProviders.v(context, bundle)

  /**
   * True for either of two fixed triples in c0 to c2; the fourth value must match as well unless
   * the version is 2, in which case it is ignored.
   */
  override fun evaluate(version: Int, c0: Int, c1: Int, c2: Int, c3: Int): Boolean = c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || version == 2) ||
    c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || version == 2)

  /**
   * Identity offset mapping, so the text and cursor positions pass through unchanged.
   */
  override fun filter(text: AnnotatedString): TransformedText = TransformedText(text, OffsetMapping.Identity)

  /**
   * Throws ClassCastException if the input is not a ValueHolder.
   */
  override fun apply(input: Any?): Any? = (input as ValueHolder).value

  /**
   * ConcurrentHashMap rejects null keys and values with NullPointerException.
   */
  override fun createMap(): Map<Any?, Any?> = ConcurrentHashMap()
}
