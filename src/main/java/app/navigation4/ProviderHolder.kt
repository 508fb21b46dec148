/*
 * Exposes NavDirection.FinishActivity as one static field for Java callers.
 */
package app.navigation4

import app.navigation18.NavDirection

object ProviderHolder {
    @JvmField
    val provider = NavDirection.FinishActivity
}
