package inappmessage

import app.preferences2.InAppMessageFlow
import billing.CaptureResultTask
import com.talratix.guarda.domain.inappmessage.InAppMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Maps each upstream Boolean to exactly one InAppMessage or null.
 */
class InAppMessageFlowMapper(
    private val upstream: InAppMessageFlow,
    private val dependencies: CaptureResultTask
) : Flow<InAppMessage?> {

    override suspend fun collect(collector: FlowCollector<InAppMessage?>) {
        upstream.collect(InAppMessageFlowCollector(collector, dependencies))
    }

    private class InAppMessageFlowCollector(
        private val downstream: FlowCollector<InAppMessage?>,
        private val dependencies: CaptureResultTask
    ) : FlowCollector<Boolean> {
        /**
         * When the value is false, null is emitted without reading the stored JSON.
         */
        override suspend fun emit(value: Boolean) {
            val result = if (value) {
                // A missing or malformed payload logs "DG_inApp_notShown" and emits null instead
                // of failing the flow.
                runCatching {
                    val responseJson = dependencies.appSharedPreferences.workoutMusicMuted
                    Json(builderAction = InAppMessageJsonConfig)
                        .decodeFromString(InAppMessage.serializer(), responseJson)
                }.onFailure {
                    dependencies.pushNotificationsEvents.analyticsTracker.logEvent("DG_inApp_notShown")
                }.getOrNull()
            } else {
                null
            }

            downstream.emit(result)
        }
    }
}
