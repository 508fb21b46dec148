/*
 * Reducer that only sets the consent-required flag on the chat state.
 */
package chat.ui

class FlagStateUpdate(
    private val required: Boolean,
) : (ChatUiState) -> ChatUiState {
    override fun invoke(it: ChatUiState): ChatUiState =
        it.copy(
            requiredConsent = required,
        )
}
