package app.inject

import C0.f_2
import a1.i_2

internal object ComposableLambdaHolder {
    /**
     * Exposed to Java as a static field with no getter.
     */
    @JvmField
    val composableLambda = i_2(1640796768, f_2(1), false)
}
