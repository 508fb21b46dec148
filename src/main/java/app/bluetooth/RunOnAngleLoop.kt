/*
 * Every second, sets the generator's angle to a random value from -90 to -61.
 */
package app.bluetooth

import kotlinx.coroutines.delay
import kotlin.random.Random

class RunOnAngleLoop(private val generator: TouchPressureGenerator) {
    suspend operator fun invoke() {
        while (true) {
            generator.angle = Random.nextInt(-90, -60)
            delay(1000)
        }
    }
}
