/*
 * Reports the outcome of one API call as an analytics event, handing the status, endpoint and
 * response details to the tracker.
 */
package analytics3

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.remote.logger.ApiCalStatusType

class ApiCallAnalytics(private val analyticsEvents: AnalyticsTracker) {

    /**
     * Every event carries the same six keys; omitted response values and the parser exception
     * entry are sent as null.
     */
    fun logApiCallStatus(
        apiCallStatus: ApiCalStatusType,
        endpointUrl: String?,
        responseCodeValue: String?,
        responseObjValue: String? = null,
        responseErrorBodyValue: String? = null
    ) = analyticsEvents.logEventWithDefaults(
        eventName = "DG_api_call_status",
        data = hashMapOf(
            "apiCallStatusType" to apiCallStatus,
            "endpointUrl" to endpointUrl,
            "responseCodeValue" to responseCodeValue,
            "responseObjValue" to responseObjValue,
            "responseErrorBodyValue" to responseErrorBodyValue,
            "responseParserExceptionValue" to null,
        )
    )
}
