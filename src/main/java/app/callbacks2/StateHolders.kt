/*
 * Holds two shared S0.V_2 instances, built once when StateHolders is first used. The second wraps
 * a lambda that returns a fixed Color.
 */
package app.callbacks2

import androidx.compose.ui.graphics.Color


object StateHolders {

    @JvmField
    val defaultStateHolder = S0.V_2(C0.k_2(0))

    @JvmField
    val lazyEmptyState = S0.V_2(InlineMarkerLambda)

    /** Supplies the default color. */
    object InlineMarkerLambda : () -> Any {
        override fun invoke(): Any = Color(D6.e_2.c(1308617531))
    }
}
