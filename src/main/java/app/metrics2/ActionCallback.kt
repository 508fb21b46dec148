/*
 * Wraps a no-argument callback as a one-argument function. Kind 0 fires it on a Float equal to
 * zero, and kind 1 on an OK ActivityResult. Any other kind fires it after a PlayableInstance cast.
 */
package app.metrics2

import androidx.activity.result.ActivityResult
import app.rive.runtime.kotlin.core.PlayableInstance

class ActionCallback(@JvmField val kind: Int, @JvmField val callback: () -> Unit) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> (obj as Float).takeIf { it == 0f }?.apply { callback.invoke() }
            // -1 is Activity.RESULT_OK
            1 -> (obj as ActivityResult).takeIf { it.resultCode == -1 }?.apply { callback.invoke() }
            else -> { (obj as PlayableInstance); callback.invoke() }
        }
    }
}
