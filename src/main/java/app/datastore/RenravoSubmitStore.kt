package app.datastore

import api.ApiResult
import app.clinical.form.Page
import app.clinical.form2.collectAnswers
import app.ext.getLogger
import app.ext.toJson2
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talratix.guarda.clinical.form.logic.form.SubmitRenravoByTokenRequest
import renravo.SubmitRenravoResponse
import renravo.SubmitRenravoSuccess

/**
 * Submits renravo answers through [submitRenravoByTokenRequest] (moved out of OnboardingStore,
 * where R8 had merged it).
 */
class RenravoSubmitStore(
    private val submitRenravoByTokenRequest: SubmitRenravoByTokenRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * Submits a renravo with the given answers.
     *
     * @param token the token associated with the renravo
     * @param formData the form's pages, whose answers are sent
     * @param markAsCompleted true if this is to be a final submission
     * @param hasNoIssues true to send only the answered, visible questions
     * @param termsAccepted true if it's to be submitted with the member's user id
     * @param sessionId sent as the entry point of the submission
     * @return a [Result2] with the success object or an error
     */
    suspend fun submitRenravo(
        token: String,
        formData: List<Page>,
        markAsCompleted: Boolean,
        hasNoIssues: Boolean,
        termsAccepted: Boolean,
        sessionId: String,
    ): Result2<SubmitRenravoSuccess?> {
        val questionAnswered = formData.collectAnswers(withWhitelist = hasNoIssues)
        val jsonString = toJson2(questionAnswered)

        // If the answers do not parse as a JSON object, submission continues with an empty payload
        // plus the fields added below.
        val payload = try {
            JsonParser.parseString(jsonString) as JsonObject
        } catch (e: Exception) {
            JsonObject()
        }
        // The submittedBy entry is added only on request and replaces any submittedBy key from the
        // collected answers.
        if (termsAccepted) {
            val submittedBy = JsonObject()
            submittedBy.addProperty("user_id", appSharedPreferences.userId)
            submittedBy.addProperty("type", "Member")
            payload.add("submittedBy", submittedBy)
        }
        // These are set after the answers, so they overwrite same-named answer keys. Validations
        // are never ignored.
        payload.addProperty("finalSubmit", markAsCompleted)
        payload.addProperty("ignoreValidations", false)
        payload.addProperty("entry_point", sessionId)

        return when (val data = submitRenravoByTokenRequest(token, payload)) {
            is ApiResult.Success -> {
                // A null body maps to ApiResultFallback. A body of another type fails the cast and
                // maps to MappingFailure.
                data.value?.let { body ->
                    try {
                        val successInfo = (body as SubmitRenravoResponse).successInfo
                        // A null successInfo still yields Success with null. Missing highlights
                        // become an empty list.
                        Result2.Success(
                            successInfo?.let { info ->
                                SubmitRenravoSuccess(
                                    title = info.title,
                                    imageUrl = info.imageUrl,
                                    descriptionHighlights = info.descriptionHighlights ?: emptyList(),
                                    description = info.description,
                                )
                            },
                        )
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", throwable = e)
                        MappingFailure
                    }
                } ?: ApiResultFallback
            }
            is ApiResult.ApiError -> ErrorMapper.map(data.errorCode, data.errorData)
        }
    }
}
