package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalResources
import java.util.Arrays
import java.util.Timer

/** Provides access to Android resources and can be used in composables */
class ScreenHelper() {
  /**
   * Every argument is ignored, so this behaves like the no-argument constructor.
   */
  constructor(first: Int, second: Int, bytes: ByteArray?, third: Int) : this()

  companion object {
    const val placeholderA: Int = 0
    const val placeholderC: Int = 0
    const val placeholderB: Int = 0
    const val placeholderD: Int = 0
    const val placeholderE: Int = 0
    const val placeholderF: Int = 0

    /**
     * Formats a string resource with the given arguments
     *
     * @param context String resource ID
     * @param formatArgs Format arguments
     * @return Formatted string
     */
    @Composable
    public fun formatString(context: Int, formatArgs: Array<Any>):String {
      // The copy is spread as varargs. An empty array formats with no arguments.
      return (LocalResources.current).getString(context, *Arrays.copyOf(formatArgs, formatArgs.size))
    }

    /**
     * Gets a string resource
     */
    @Composable
    public fun getStringResource(id:Int): String {
      val resources = LocalResources.current
      // An unknown id throws Resources.NotFoundException.
      return resources.getString(id)
    }

    /**
     * Gets a string resource through an explicit [composer], the form the compiled composable
     * lambdas call.
     */
    @JvmStatic
    fun getStringResource(composer: Composer, id: Int): String {
      return composer.consume(LocalResources).getString(id)
    }

    /**
     * Creates a non-daemon timer
     */
      fun createTimer():Timer {
          // The timer thread is not a daemon, so it keeps the process alive until cancel() is
          // called.
          return Timer(false)
      }
  }
}
