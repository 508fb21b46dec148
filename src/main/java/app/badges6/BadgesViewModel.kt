/*
 * Holds one badge tile's state and its tap handling. init copies the assisted badge's fields into
 * state and leaves them null when there is no badge. onBadgeClick locks the shared BadgeJobHolder,
 * cancels the job stored there and stores a new BadgeClickJob run for this badge's uuid. onCleared
 * cancels the stored job only if this instance started it. Two channels feed the screen's one-shot
 * flows.
 */
package app.badges6

import androidx.lifecycle.viewModelScope
import app.badges3.Badge
import app.gamification.analytics.GamificationAnalytics
import app.motivation.MotivationRepository
import app.navigation12.BaseStateViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = BadgesViewModel.Factory::class)
internal class BadgesViewModel @AssistedInject constructor(
    @Assisted val badge: Badge?,
    @Assisted val badgeId: String,
    val events: GamificationAnalytics,
    val tracker: MotivationRepository,
) : BaseStateViewModel<BadgesItemUiState>() {

    /**
     * A default Channel has no buffer, so a send suspends until the screen is collecting.
     */
    internal val eventChannel = Channel<Unit>()

    val eventFlow = eventChannel.receiveAsFlow()

    internal val actionChannel = Channel<Badge>()

    val actionFlow = actionChannel.receiveAsFlow()

    /**
     * The job this instance last stored in BadgeJobHolder; onCleared compares it by identity.
     */
    private var ownJob: Job? = null

    init {
        state.value = state.value.copy(
            nameTranslated = badge?.nameTranslated,
            achieved = badge?.achieved,
            decoration = badge?.decoration,
            imageUrl = badge?.imageUrl,
        )
    }

    fun onBadgeClick() {
        // One badge's details load at a time: a tap cancels the load another tap started.
        synchronized(BadgeJobHolder.lock) {
            BadgeJobHolder.job?.cancel()
            // A null badge or uuid passes an empty string to BadgeClickJob.
            BadgeJobHolder.job = viewModelScope.launch { BadgeClickJob(this@BadgesViewModel, badge?.uuid.orEmpty())() }
            ownJob = BadgeJobHolder.job
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The holder is shared, so clearing an instance cancels the job stored there only when
        // this instance started it.
        synchronized(BadgeJobHolder.lock) {
            if (BadgeJobHolder.job === ownJob) {
                BadgeJobHolder.job?.cancel()
                BadgeJobHolder.job = null
            }
        }
    }

    /**
     * Each read returns a new default BadgesItemUiState.
     */
    override val uiState get() = BadgesItemUiState()

    @AssistedFactory
    interface Factory {
        fun create(
            badge: Badge?,
            badgeId: String,
        ): BadgesViewModel
    }
}
