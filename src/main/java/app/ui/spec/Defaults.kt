package app.ui.spec

import S0.C1_2

object Defaults {
    val defaultSpec: DimensionSpec =
        DimensionSpec()

    /**
     * The lambda returns the shared defaultSpec, not a new DimensionSpec.
     */
    val defaultShape = C1_2 { defaultSpec }
}
