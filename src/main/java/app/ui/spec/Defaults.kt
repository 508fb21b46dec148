package app.ui.spec

import androidx.compose.runtime.ProvidableCompositionLocal


object Defaults {
    val defaultSpec: DimensionSpec =
        DimensionSpec()

    /**
     * The lambda returns the shared defaultSpec, not a new DimensionSpec.
     */
    val defaultShape = ProvidableCompositionLocal { defaultSpec }
}
