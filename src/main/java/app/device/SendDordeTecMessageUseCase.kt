/*
 * Builds the request from the session moment, unit type, context, chat history and conversation
 * state, sends it through the provider's apiCall, and turns the ApiResult into a Result2. A
 * success with a response becomes a DordeTec, a success without one becomes ApiResultFallback, and
 * an API error goes to ErrorMapper.
 */
package app.device

import api.ApiResult
import app.conversation.DordeTec
import app.ext.getLogger
import app.result.ApiResultFallback
import app.result.Result2
import app.schedule.pickup.PickupServiceCodeProvider
import app.ui.helpers.ErrorMapper
import com.google.gson.JsonObject
import dordetec.ChatMessage
import dordetec.ConversationData
import dordetec.DordeTecRequestBody
import dordetec.DordeTecResponse

/**
 * A turn of the text conversation with the AI (POST loki/loki-text-conversation): the history
 * and the conversation state go out, the reply and the new state come back.
 */
class SendDordeTecMessageUseCase(private val provider: PickupServiceCodeProvider) {

    internal suspend fun invoke(
        moment: String,
        userUnitType: String,
        context: JsonObject,
        prompt: List<ChatMessage>,
        conversationState: Map<String, Any>,
    ): Result2<DordeTec> {
        val body = DordeTecRequestBody(
            sessionMoment = moment,
            swordVertical = userUnitType,
            conversationData = ConversationData(
                chatHistory = prompt,
                conversationState = conversationState
            ),
            context = context
        )
        // The typed Retrofit response is cast to Response<Any> for apiCall, so the success value
        // comes back untyped and is cast back to DordeTecResponse below.
        @Suppress("UNCHECKED_CAST")
        return when (val result = provider.apiCall { provider.sendTextMessage(body = body) as retrofit2.Response<Any> }) {
            is ApiResult.Success -> {
                val data = result.value as DordeTecResponse?
                if (data == null) {
                    ApiResultFallback
                } else {
                    // Mapping failures are logged and returned as ApiResultFallback instead of
                    // propagating.
                    try {
                        // filterValues drops the null entries so the state fits Map<String, Any>
                        // for the next turn. For example, {"step": "2", "topic": null} becomes
                        // {"step": "2"}.
                        Result2.Success(
                            DordeTec(
                                message = data.message,
                                conversationState = data.conversationState.filterValues { it != null } as Map<String, Any>,
                                activityEnd = data.activityEnd
                            )
                        )
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", throwable = e)
                        ApiResultFallback
                    }
                }
            }

            is ApiResult.ApiError -> {
                // ErrorMapper picks the Result2 error from the API's error code and data.
                ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }
}
