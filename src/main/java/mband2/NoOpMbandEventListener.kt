/*
 * Listener that ignores every band event, for when nothing should react.
 */
package mband2

import com.talratix.chipper.MbandEvent

class NoOpMbandEventListener : MbandEventListener {
    override fun onEvent(event: MbandEvent) {
        // do nothing
    }
}
