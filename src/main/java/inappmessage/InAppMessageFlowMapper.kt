/*
 * Turns a Boolean flow into a flow of in-app messages. Each collection wraps the downstream
 * collector, so each true reads the stored JSON from preferences and decodes it, and each false
 * emits null. A failed decode is logged and becomes null, so each upstream value yields exactly
 * one downstream value.
 */
package inappmessage

import app.analytics6.AnalyticsTracker
import app.preferences2.InAppMessageFlow
import app.preferences2.MemberPreferences
import com.talratix.guarda.domain.inappmessage.InAppMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class InAppMessageFlowMapper(
    private val upstream: InAppMessageFlow,
    private val appSharedPreferences: MemberPreferences,
    private val analyticsTracker: AnalyticsTracker
) : Flow<InAppMessage?> {

    override suspend fun collect(collector: FlowCollector<InAppMessage?>) {
        upstream.collect(InAppMessageFlowCollector(collector, appSharedPreferences, analyticsTracker))
    }

    private class InAppMessageFlowCollector(
        private val downstream: FlowCollector<InAppMessage?>,
        private val appSharedPreferences: MemberPreferences,
        private val analyticsTracker: AnalyticsTracker
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val result = if (value) {
                // runCatching covers the preference read as well as the JSON decode, and each true
                // value builds a new Json instance.
                runCatching {
                    val responseJson = appSharedPreferences.inAppMessage
                    Json(builderAction = InAppMessageJsonConfig)
                        .decodeFromString(InAppMessage.serializer(), responseJson)
                }.onFailure {
                    analyticsTracker.logEvent("DG_inApp_notShown")
                }.getOrNull()
            } else {
                null
            }

            downstream.emit(result)
        }
    }
}
