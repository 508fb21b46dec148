/*
 * Abstract base that receives the Vibrator passed in by its subclasses.
 */
package vibration

import android.os.Vibrator

abstract class VibratorHolder(private val vibrator: Vibrator) {

}
