package app.navigation.routes4

import i5.C_2

/**
 * Private no-op builder; invoking it makes no changes to the builder.
 */
private object NavigationNoopBuilder : (C_2) -> Unit {
    override fun invoke(builder: C_2) {
    }
}
