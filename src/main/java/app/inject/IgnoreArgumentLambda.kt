package app.inject

import i5.C_2

/**
 * A singleton, so every use shares one instance.
 */
internal object IgnoreArgumentLambda : Function1<C_2, Unit> {

    // Leaves the receiver unchanged.
    override fun invoke(ignore: C_2) {}
}
