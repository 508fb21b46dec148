/*
 * Wraps a receiver as a one-argument function and picks one of six actions by kind. Each action
 * casts the receiver and the argument to the types it expects. Kind 0 advances story playback,
 * kind 1 toggles vibration, kind 2 applies a numeric demographics entry, kind 3 navigates, kind 4
 * stores a selected country, and any other kind updates a game touch state. The two secondary
 * constructors fix arity, owner, member name, signature and kind for their targets; every other
 * kind comes through the primary constructor.
 */
package dashboard.academy.stories

import app.common.StorageValues
import app.enrollment2.Country
import app.navigation18.NavDirection
import app.lorralia.session.LorraLiaSessionViewModel
import extensions.orFalse
import tortato.TortaToCodeViewModel
import demographics.DemographicsViewModel
import demographics.ParsedIntStateUpdate
import enrollment.shipaddress.ShipAddressViewModel
import game.viewmodel.GameViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import extensions.orZero

/**
 * kind selects the branch in invoke. The receiver and argument must have the types that branch
 * casts to, or invoke throws ClassCastException.
 */
class StoryActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Reference to TortaToCodeViewModel.navigateTo, handled by kind 3.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        TortaToCodeViewModel::class.java,
        "navigateTo",
        "navigateTo(Lcom/talratix/guarda/common/ui/navigation/Direction;)V",
        0,
        3,
    )

    /**
     * Binds a GameViewModel as kind 5, which has no branch of its own, so invoke falls into the
     * else branch and forwards the Boolean to touchState.
     */
    constructor(viewModel: GameViewModel) : this(
        1,
        viewModel,
        GameViewModel::class.java,
        "setIsTouching",
        "setIsTouching(Z)V",
        0,
        5,
    )

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The argument is the index of the current story page, and pageNumber is the page
                // after it; index 2 gives page 3.
                val storyIndex = (p1 as Number).toInt();
                val r = (receiver as AcademyStoryPlayerViewModel);
                val pageNumber = storyIndex + 1;
                val state = r.state;
                val viewData = state.value.storyItemInfo;
                // This is the last index of the story list, not a video count: with 4 stories it
                // is 3. It is null when no story info is loaded, so the first branch cannot match
                // then.
                val prevStoryTotalVideos = viewData?.storyInfoList?.lastIndex;
                val currentTotalVideos = storyIndex.let { StorageValues.storyVideos(viewData, it)?.lastIndex };
                val nextStoryFirstVideo = StorageValues.storyVideoIndex(viewData, pageNumber, 0);
                val nextPageStories = StorageValues.storyVideos(viewData, pageNumber);
                // True when the following page's video list is null or empty. This is checked only
                // after the last-video case.
                val endOfStories = nextPageStories.isNullOrEmpty();

                // Branches are tried in order. With 3 stories, index 2 and a selected video equal
                // to that story's last index takes the first branch. Index 2 with any other video
                // falls to the second branch, because page 3 has no videos.
                when {
                    // Last video of the last story
                    storyIndex == prevStoryTotalVideos && state.value.selectedVideoIndex == currentTotalVideos -> {
                        r.markItemViewed()
                        r.onStoryPageSelected(storyIndex)
                    }

                    // The next story has no videos
                    endOfStories -> {
                        r.showStoryInfo()
                        r.markItemViewed()
                        r.syncLikeState(storyIndex)
                    }

                    // Move to next story
                    else -> {
                        // In the default case the next page starts at its first video, as looked
                        // up by storyVideoIndex with position 0.
                        r.moveToStory(
                            pageNumber = pageNumber,
                            videoIndex = nextStoryFirstVideo,
                            trigger = "tap",
                        )
                    }
                }
            }
            1 -> {
                // The player's settings change only when a step player exists. The UI state and
                // the analytics event are updated in every case.
                val newState = (p1 as Boolean);
                val r = (receiver as LorraLiaSessionViewModel);
                val player = r.stepPlayer;
                if (player != null) player.settings.vibrationEnabled = newState;
                r.updateUiState(r.state.value.copy(isVibrating = newState));
                r.bloomTracker.sendEvent(
                    eventName = "MA_vibration_mode",
                    eventData = mapOf("state" to if (newState) "enabled" else "disabled"),
                );
            }
            2 -> {
                val newValue = (p1 as String);
                val r = (receiver as DemographicsViewModel);
                val data = r.state.value.demographicsInfo;
                // Nothing is updated while demographics info is absent, so the input is dropped.
                if (data != null) {
                    // Each option needs text that parses to an integer above zero plus the
                    // matching eligibility flag. "abc" parses to null, becomes 0 and disables both
                    // options, and so does "0".
                    val enableMale = newValue.toIntOrNull().orZero() > 0
                        && r.eligibility?.maleEnabled.orFalse();
                    val enableFemale = newValue.toIntOrNull().orZero() > 0
                        && r.eligibility?.femaleEnabled.orFalse();
                    // Any non-empty text enables moving on, even text that is not a number.
                    val enableMoveToNextScreen = newValue.isNotEmpty();

                    r.updateState(
                        ParsedIntStateUpdate(
                            data = data,
                            newValue = newValue,
                            enableMoveToNextScreen = enableMoveToNextScreen,
                            enableMale = enableMale,
                            enableFemale = enableFemale,
                        )
                    )
                }
            }
            3 -> {
                (receiver as TortaToCodeViewModel).navigateTo((p1 as NavDirection));
            }
            4 -> {
                val country = (p1 as Country);
                val r = (receiver as ShipAddressViewModel);
                val selectedData = r.state.value.shipAddressUi;
                if (selectedData != null) {
                    // Replaces only selectedCountry and keeps the other address fields. When
                    // shipAddressUi is null, the chosen country is ignored.
                    r.stateHolder.value.value = r.stateHolder.value.value
                        .copy(shipAddressUi = selectedData.copy(selectedCountry = country));
                }
            }
            else -> {
                (receiver as GameViewModel).touchState.update(p1 as Boolean)
                Unit
            }
        };
        // The result is Unit for every kind, including the cast-only branches.
        return Unit
    }
}
