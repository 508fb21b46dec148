/*
 * Logs each incoming band event, then launches its processing on the session's scope so onEvent
 * returns without waiting. An exception thrown while resolving providers, logging or launching is
 * logged instead of propagated.
 */
package mband2

import app.chipper2.debug
import app.chipper2.error
import app.onboarding.ConstantProvider
import app.sessionsetup.ConstantProvider as SessionConstantProvider
import com.talratix.chipper.MbandEvent
import kotlinx.coroutines.launch

class MbandEventHandler : MbandEventListener {
    val sessionProvider = lazy { ConstantProvider.GetConstantProvider() }
    val bandProvider = lazy { SessionConstantProvider.GetConstantProvider() }

    override fun onEvent(event: MbandEvent) {
        try {
            bandProvider.value.debug("new m_band event: ${event.eventType}[${event.eventCode}]")

            val session = sessionProvider.value
            // Failures inside processEvent happen in the launched coroutine, outside this try.
            session.scope.launch { session.processEvent(event) }
        } catch (e: Exception) {
            bandProvider.value.error("Unable to handle mband event: $event", e)
        }
    }
}
