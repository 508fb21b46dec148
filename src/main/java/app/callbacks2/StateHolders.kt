package app.callbacks2

object StateHolders {

    @JvmField
    val defaultStateHolder = S0.V_2(C0.k_2(0))

    @JvmField
    val lazyEmptyState = S0.V_2(InlineMarkerLambda)

    /** Supplies the default color. */
    object InlineMarkerLambda : () -> Any {
        override fun invoke(): Any = n1.I_2(D6.e_2.c(1308617531))
    }
}
