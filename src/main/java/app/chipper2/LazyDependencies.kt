/*
 * Holds two lazily resolved singleton dependencies. Callers may pass their own Lazy instances,
 * while Default and the shared DEFAULT use the built-in objects.
 */
package app.chipper2

import mband2.FirmwareInfoProvider
import mband2.MbandEventListener

internal open class LazyDependencies(
    val primaryLazy: Lazy<MbandEventListener> = lazy { MbandEventListener },
    val secondaryLazy: Lazy<FirmwareInfoProvider> = lazy { FirmwareInfoProvider }
) {
    class Default : LazyDependencies()
    companion object {
        val DEFAULT: Default = Default()
    }
}
