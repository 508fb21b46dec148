package app.wear.config

import com.talratix.guarda.domain.wearable.OS

/**
 * Owns the choice of which [WearConfig] applies to a given device type.
 */
interface WearConfigSelector {

    /** Returns the [WearConfig] for the given device [type]. */
    fun forDevice(type: OS?): WearConfig
}
