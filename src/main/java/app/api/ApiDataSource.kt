/*
 * Wraps one untyped client object and makes two suspend calls through it: loading a month's
 * calendar and mapping it to a week model, and submitting a contact-support request. The client is
 * kept as Any and cast to the API type each method needs. A method works only when the constructor
 * was given an object that also implements that type; otherwise the cast throws
 * ClassCastException. Both methods run their request through apiCall and return a Result2.
 */
package app.api

import app.logging.error
import app.ext.logger
import api.ApiResult
import app.analytics6.AnalyticsTracker
import app.move.prescription.ServiceCodeProvider as CalendarApi
import app.contactsupport.ContactSupportRequest as ContactSupportApi
import app.contactsupport.contactSupportRequestContinuation
import app.contactsupport.ContactSupportRequestBody
import app.ext.toEmptyResult
import app.model3.Phone
import app.network.request.BaseRequest
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFailure
import app.sections.MonthlyCalendar as MonthlyCalendarData
import app.sections.MonthlyCalendarResponse
import dashboard.calendar.network.monthlyCalendarRequest
import retrofit2.Response
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.dashboard.home.logic.sections.toWeekModel

class ApiDataSource {

    @JvmField
    val client: Any

    constructor(client: BaseRequest<*>) {
        this.client = client
    }

    constructor(analyticsEvents: AnalyticsTracker) {
        client = analyticsEvents
    }

    suspend fun fetchItems(month: Int, year: Int): Result2<MonthlyCalendarData> {
        val api = client as CalendarApi
        // There are three outcomes. A success with a null body yields ApiResultFallback. A success
        // whose body is not a MonthlyCalendarResponse, or whose toWeekModel mapping throws, is
        // logged and yields ResultFailure, which is the same ApiResultFallback under an alias. An
        // ApiError is turned into a Result2 by ErrorMapper from its code and data.
        return when (val result = api.apiCall { monthlyCalendarRequest(api, month, year)() as Response<Any> }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    Result2.Success((data as MonthlyCalendarResponse).toWeekModel())
                } catch (e: Exception) {
                    logger().error("failed to map result: $e", e)
                    ResultFailure
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    suspend fun submitRequest(
        firstName: String,
        lastName: String,
        email: String,
        subject: String,
        message: String,
        number: String?,
        countryCode: String?
    ): Result2<Unit> {
        val api = client as ContactSupportApi
        // A phone is attached only when both number and country code are present; if either is
        // null, the other one is dropped too.
        val payload = ContactSupportRequestBody(
            firstName = firstName,
            lastName = lastName,
            email = email,
            subject = subject,
            message = message,
            phone = if (number != null && countryCode != null) {
                Phone(
                    countryCode = countryCode,
                    number = number
                )
            } else {
                null
            }
        )
        // toEmptyResult turns the call outcome into a Result2<Unit>, so callers learn only success
        // or failure and get no response data.
        return api.apiCall { contactSupportRequestContinuation(api, payload) }
            .toEmptyResult()
    }

}
