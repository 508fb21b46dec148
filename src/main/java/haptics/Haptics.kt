/*
 * Base for vibration patterns: subclasses hold a vibrator and implement play.
 */
package haptics

import vibration.VibratorHolder

abstract class Haptics(
    val haptics: VibratorHolder,
) {

    abstract fun play()
}
