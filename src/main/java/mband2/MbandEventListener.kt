/*
 * Band event callback contract; Holder keeps a lock and a nullable shared handler.
 */
package mband2

import com.talratix.chipper.MbandEvent

interface MbandEventListener {
    fun onEvent(event: MbandEvent)

    object Holder {
        val lock = Any()
        var handler: MbandEventHandler? = null
    }
}
