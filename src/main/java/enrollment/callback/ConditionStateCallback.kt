/*
 * Hooks that are notified when a condition starts and when it finishes.
 */
package enrollment.callback

interface ConditionStateCallback {
    fun onConditionStarted()
    fun onConditionFinished()
}
