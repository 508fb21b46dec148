/*
 * Global mutable thresholds, starting at 10, 20 and 30, that any code can reassign at runtime.
 */
package pod.config

object Thresholds {
    var firstThreshold: Int = 10
    var secondThreshold: Int = 20
    var thirdThreshold: Int = 30
}
