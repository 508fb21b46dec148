/*
 * Runs a text chat for a gratitude reflection moment. initializeChat builds the moment from
 * session data and fetches the AI request context, and it must succeed before sendMessage is
 * called. Each sendMessage sends the moment, unit type, stored context and last conversation
 * state. After a success it keeps the returned state, so the next turn continues it.
 */
package chat.manager

import app.device.SendDordeTecMessageUseCase
import app.ext.logger
import app.logging.error
import app.loki.ai.GetAiRequestBodyUseCase
import app.result.ApiResultFallback
import app.result.Result2
import com.google.gson.JsonObject
import com.talratix.guarda.loki.moments.Moment.MindMoment.GratitudeReflection as GratitudeReflectionMoment

internal class TextChatManagerImpl(
    private val repository: GetAiRequestBodyUseCase,
    private val chatService: SendDordeTecMessageUseCase,
) {
    /**
     * Set by initializeChat; if sendMessage is called first, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lokiMoment: GratitudeReflectionMoment
    /**
     * Assigned only when the request-body call succeeds, so after a failed initializeChat,
     * sendMessage still throws on it.
     */
    private lateinit var context: JsonObject
    /**
     * Starts empty and is replaced, not merged, by each successful reply's conversation state.
     */
    private var metadata: Map<String, Any> = emptyMap()

    suspend fun initializeChat(
        exercisesPrescribedCode: Int,
        exercisesInSession: Int,
        sessionUuid: String,
        activitySubtype: String,
    ): Result2<*> {
        lokiMoment = GratitudeReflectionMoment(
            app.session.model.CurrentSession(
                sessionUuid = sessionUuid,
                sessionNumber = exercisesPrescribedCode,
                level = exercisesInSession,
                activityInternalName = activitySubtype,
            )
        )

        val result = repository.invoke(
            moment = lokiMoment,
            textOnly = false,
            responseTextOnly = true,
        )

        return try {
            when (result) {
                is Result2.Success -> {
                    // Only the second part of the success pair is kept.
                    context = result.data.second
                    Result2.Success(Unit)
                }

                is Result2.ErrorResult,
                is Result2.Loading, -> result
            }
        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    suspend fun sendMessage(messages: List<dordetec.ChatMessage>): Result2<app.conversation.DordeTec> {
        val result = chatService.invoke(
            moment = lokiMoment.moment.value,
            userUnitType = lokiMoment.unitType.value,
            context = context,
            prompt = messages,
            conversationState = metadata
        )
        if (result is Result2.Success) metadata = result.data.conversationState

        return result
    }
}
