/*
 * Subclass of RemappingEncoder with one shared static DEFAULT instance.
 */
package app.splash

import app.layout.RemappingEncoder

class SplashDefaultHolder(value: Int): RemappingEncoder(value) {
  companion object {
    @JvmField
    val DEFAULT = SplashDefaultHolder(5)
  }
}
