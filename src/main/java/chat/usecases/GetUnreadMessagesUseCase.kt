package chat.usecases

import app.chat.highlight.ChatHighlightResponse
import app.chat.highlight.GetUnreadMessagesCoroutine
import app.chat.highlight.ServiceCodeSource
import app.ext.toResult
import app.result.Result2
import retrofit2.Response

/**
 * Fetches the member's active tabs with their highlight flags (GET v3/member-info, through
 * GetUnreadMessagesCoroutine); a tab whose has_highlights is set holds unread messages.
 */
class GetUnreadMessagesUseCase(
    private val request: ServiceCodeSource,
) {
    suspend operator fun invoke(): Result2<ChatHighlightResponse> =
        request.apiCall {
            GetUnreadMessagesCoroutine(request)() as Response<Any>
        }.toResult() as Result2<ChatHighlightResponse>
}
