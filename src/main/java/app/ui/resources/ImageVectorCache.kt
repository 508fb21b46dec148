/*
 * Maps a theme and resource id to a weakly held vector entry, so cached vectors can be
 * garbage-collected once nothing else uses them. CacheKey and ImageVectorEntry define value
 * equality over both of their fields, which HashMap lookups rely on.
 */
package app.ui.resources

import android.content.res.Resources
import java.lang.ref.WeakReference
import java.util.HashMap

/** Cache for image vector resources */
class ImageVectorCache {
  /**
   * Values are weak references, so a key can still be present after its entry has been cleared,
   * and get() on that reference then yields null.
   */
  val map: HashMap<CacheKey, WeakReference<ImageVectorEntry>> = HashMap()

  /**
   * Key used for cached image vectors
   *
   * @property theme Image theme
   * @property resourceId Image resource ID
   */
  class CacheKey(val theme: Resources.Theme, val resourceId: Int) {
    // Two keys match only when both theme and resourceId are equal; hashCode combines the same two
    // fields, so equal keys hash alike.
    override  fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is CacheKey) return false
      val cacheKey = o as CacheKey
      if (theme != cacheKey.theme) return false
      return resourceId == cacheKey.resourceId
    }

    override  fun hashCode(): Int {
      var result = theme.hashCode()
      result = 31 * result + Integer.hashCode(resourceId)
      return result
    }

    override  fun toString(): String {
        return "Key(theme=$theme, id=$resourceId)"
    }
  }

  /**
   * Image vector cache entry
   *
   * @property imageVector Cached image vector
   * @property configFlags Required configuration
   */
  class ImageVectorEntry(
    val imageVector: t1.d_2,
    val configFlags:Int,
  ) {
    override  fun equals(cacheKey: Any?): Boolean {
      if (this === cacheKey) return true
      if (cacheKey !is ImageVectorEntry) return false
      val imageVectorEntry = cacheKey as ImageVectorEntry
      if (imageVector != imageVectorEntry.imageVector) return false
      return configFlags == imageVectorEntry.configFlags
    }

    override  fun hashCode(): Int {
      var result = imageVector.hashCode()
      result = 31 * result + Integer.hashCode(configFlags)
      return result
    }

    override  fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
  }
}
