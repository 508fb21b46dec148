/*
 * Only MOVE_WEAR gets the RenleRel config; every other OS, and null, gets the empty one.
 */
package app.wear.config

import com.talratix.guarda.domain.wearable.OS
import renlerel.RenleRelConfigImpl

class WearConfigRouter(
    val renleRelConfig: gI.a_2<RenleRelConfigImpl>,
    val emptyConfig: gI.a_2<EmptyWearConfig>,
) : WearConfigSelector {

    override fun forDevice(type: OS?): WearConfig {
        // Without an else, any new OS value must be listed here to compile.
        return when (type) {
            OS.MOVE_WEAR -> renleRelConfig.get()
            OS.WEAR_OS, OS.MBAND, OS.FITBIT, null -> emptyConfig.get()
        }
    }
}
