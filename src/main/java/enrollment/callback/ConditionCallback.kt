/*
 * Two hooks an implementer supplies, one for confirm and one for dismiss.
 */
package enrollment.callback

interface ConditionCallback {
    fun onConfirm()

    fun onDismiss()
}
