package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalResources
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import n1.W_2
import n1.n_2

/** Loader for drawable resources */
object DrawableLoader {
  /**
   * Loads a drawable as ImageBitmap
   *
   * @param i Drawable resource ID
   * @return ImageBitmap for drawable
   */
  @Composable
  fun loadDrawableBitmap(i: Int): W_2 {
    val resources = LocalResources.current
    val raw = remember { TypedValue() }
    // References are resolved, so the final file path becomes the cache key.
    resources.getValue(i, raw, true)
    // Throws when the resolved value carries no string.
    val name = raw.string!!
    val key = name.toString()
    // The bitmap is rebuilt only when the resolved path changes, not on every recomposition.
    return remember(key) {
      // Non-bitmap drawables, such as vectors, fail this cast.
      val drawable = resources.getDrawable(i, null) as BitmapDrawable
      val bitmap = drawable.getBitmap()
      return@remember n_2(bitmap)
    }
  }
}
