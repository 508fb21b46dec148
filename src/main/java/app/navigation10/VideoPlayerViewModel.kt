/*
 * Builds the player's UI state once, at creation, from the route arguments and the stored Bloom
 * flag, then starts background work through injected sources. The Bloom flag chooses both the
 * player's resize and scaling modes and which of two loaders runs. The video's end and a back
 * press both emit the same finish-activity direction.
 */
package app.navigation10

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.pair.safeDecode
import app.preferences2.MemberPreferences
import seldaza.VideoPlayerRoute
import app.storage.ApiSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import activation.journey2.SubmitPtVideoWatchedContinuation
import android.content.Context
import app.navigation18.NavDirection
import storage.sharedpreferences.ext.isBloomUnit

/**
 * VideoPlayerViewModel: Builds the video player UI state from the route arguments and the member preferences.
 */
@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    appSharedPreferences: MemberPreferences,
    private val urlRepository: SubmitPtVideoWatchedContinuation,
    private val signedUrlSource: ApiSource,
    private val fireAndForgetScope: CoroutineScope
): BaseStateViewModel<VideoPlayerUiState>() {

    /**
     * Read once at construction, so later preference changes do not reach this view model.
     */
    val bloomEnabled: Boolean = appSharedPreferences.isBloomUnit()

    init {
        // Route arguments of this destination
        val route: VideoPlayerRoute = savedStateHandle.toRoute<VideoPlayerRoute>()

        //Update state Holder using the Ui State
        val (resolvedResizeMode: Int, resolvedScalingMode: Int) = if (bloomEnabled) 0 to 1  else 4 to 2
        // Example: with bloomEnabled true the state holds resize 0 and scaling 1; otherwise it
        // holds 4 and 2, the data class defaults. The uri is decoded from the route argument with
        // safeDecode.
        updateState{ VideoPlayerUiState(
            uri = route.uri.safeDecode(),
            isBloomUnit = bloomEnabled,
            videoPlayerResizeMode = resolvedResizeMode,
            videoPlayerScalingMode = resolvedScalingMode) }

        // Start essential data loading
        fireAndForgetScope.launch { if (bloomEnabled) {
            // This work is launched in the injected scope rather than one bound to this view
            // model, and its result is not read here.
            signedUrlSource.fetchResult()
        } else {
            urlRepository()
        }}
    }

    override val uiState: VideoPlayerUiState get() = VideoPlayerUiState()

    /** The video's end closes the player. */
    fun onPlayerEnded() = navigateTo(NavDirection.FinishActivity)

    /**
     * A back press sends the same finish-activity direction as the video's end.
     */
    fun onBackPressed(context: Context) = navigateTo(NavDirection.FinishActivity)
}
