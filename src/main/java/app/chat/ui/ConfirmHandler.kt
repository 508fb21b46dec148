/*
 * Dispatches one of three callbacks by kind, with target and callback cast to different types in
 * each branch. Kind 0 forwards a seek position to a three-argument listener with false and the
 * player's current playing value. Kind 1 hands a media list and chat state to updateMediaState.
 * Every other kind runs a search suggestion click.
 */
package app.chat.ui

import E1.w1_2
import chat.ui2.ChatState
import app.chat.input.updateMediaState
import academy.search.SearchSuggestion
import app.player4.VideoPlayerState

// kind selects which of the callbacks sharing this class runs.
internal class ConfirmHandler(
    private val kind: Int,
    private val target: Any?,
    private val callback: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val listener = target as (Long, Boolean, Any?) -> Unit
                val playerState = callback as VideoPlayerState
                val position = value as Long
                listener(position, false, playerState.isPlaying.value)
            }

            1 -> {
                val state = target as ChatState
                val onUpdate = callback as (Any?) -> Unit
                val items = value as List<*>
                updateMediaState(items, state, onUpdate)
            }

            else -> {
                val controller = target as w1_2?
                val onSuggestionClick = callback as (SearchSuggestion) -> Unit
                val suggestion = value as SearchSuggestion
                // The controller is optional; the suggestion click runs either way, after b is
                // called when a controller is present.
                if (controller != null) controller.b()
                onSuggestionClick(suggestion)
            }
        }
    }
}
