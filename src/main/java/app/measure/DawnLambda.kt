/*
 * Implements many small one-argument callbacks in a single class: the constructor pairs a captured
 * object with an index, and invoke casts both the capture and the argument to the types that index
 * expects. Some branches return a new or copied UI state or a mapped value, and the rest run a
 * side effect and return Unit. A capture or argument of the wrong type for the chosen index throws
 * a cast exception. Index 0 is the subscription callback built by initRevenueCat.
 */
package app.measure

import app.gamestate.calc.MetricRecord
import app.onboarding.ui.AppUtils
import app.player4.VideoPlayerState
import app.sections.NextStepsResponse
import app.session.event.SessionEventWindow
import app.home.data.HomeDataInfo
import app.dashboard.sections.GetHomeDashboardUseCase
import app.othersession.ui.OtherSessionVideoUiState
import app.othersession.ui.OtherSessionVideoViewModel
import app.shorts.player.ShortsPlayerUiState
import app.game.model.GameUiState
import app.workout.preparation.WorkoutPreparationUiState
import linearequation.Statistics
import session.preview.OtherWelsaRoUiState
import session.preview.OtherWelsaRoViewModel
import app.booking.slot.DateUtils2
import com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.member.app.unified.lib.session.SensorMeasurement
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import bottomsheet.BottomSheetState
import rL.E_2
import scope.ScopeHolder

// Shared lambda body; lambdaIndex selects which captured behaviour runs.
class DawnLambda(
	val captured: Any,
	val lambdaIndex: Int
) : Function1<Any?, Any> {
	/**
	 * Any index outside 0 to 10, including negatives, falls to the else branch.
	 */
	override operator fun invoke(value: Any?): Any {
		when (this.lambdaIndex) {
			0 -> {
				val n = captured as DawnOnboardingViewModel
				val boolean = value as Boolean
				val mutableStateState = n.stateHolder
				// Only the subscription flag changes; the other fields of the held state are kept.
				mutableStateState.value.value = mutableStateState.value.value.copy(isSubscriptionActivated = boolean)
				return Unit
			}
			1 -> {
				val s = captured as String
				val n = value as SessionEventWindow
				val asList = n.eventsAfterLast
				// This only presizes the list; all of eventsAfterLast is read either way.
				val collectionSizeOrDefault = if (asList is Collection<*>) asList.size else 10
				val arrayList = ArrayList<Int>(collectionSizeOrDefault)
				for (b in asList) {
					arrayList.add((b as SensorMeasurement).pressure)
				}
				// The 5th-percentile pressure becomes the record value, tagged with the captured
				// string and "v1".
				val c = Statistics.percentile(arrayList, 0.05)
				return MetricRecord(s, "v1", value = c)
			}
			2 -> {
				val n = captured as OtherWelsaRoViewModel
				val preview = value as OtherWelsaRoUiState
				// The incoming state is ignored, and a fresh one is built from the session configs
				// with the duration rounded to hours.
				return OtherWelsaRoUiState(n.sessionConfigs.name, n.sessionConfigs.description, DateUtils2.roundToHours(n.sessionConfigs.sessionDuration), n.sessionConfigs.sessionType, n.sessionConfigs.imageUrl)
			}
			3 -> {
				val n = captured as OtherSessionVideoViewModel
				val videoState = value as OtherSessionVideoUiState
				// The nullable Long saved under savedLastCurrentPosition is passed through
				// unboxLong.
				return OtherSessionVideoUiState(n.sessionConfigs.assetUrl, n.sessionConfigs.orientation, AppUtils.unboxLong(n.savedStateHandle.get<Long>("savedLastCurrentPosition")))
			}
			4 -> {
				val goSessionEntity = captured as GoSessionEntity
				val uiState = value as WorkoutPreparationUiState
				// Drops leading empty entries, keeps everything from the first non-empty one on
				var started = false
				val arrayList = ArrayList<String>()
				for (o in goSessionEntity.equipmentsList) {
					if (started || (o as CharSequence).isNotEmpty()) {
						arrayList.add(o)
						started = true
					}
				}
				val collectionSizeOrDefault = if (arrayList is Collection<*>) arrayList.size else 10
				val arrayList2 = ArrayList<String>(collectionSizeOrDefault)
				for (o in arrayList) {
					// Example: ["", "band", "", "mat"] becomes ["band", "", "mat"] and then
					// ["sword_go_band", "sword_go_", "sword_go_mat"].
					arrayList2.add("sword_go_" + o as String)
				}
				// A null group or session type becomes an empty string.
				return uiState.copy(
					equipments = arrayList2,
					sessionId = goSessionEntity.sessionId.toString(),
					sessionGroup = goSessionEntity.group ?: "",
					sessionType = goSessionEntity.sessionType ?: ""
				)
			}
			5 -> {
				val arrayList = captured as MutableList<HomeDataInfo>
				val contentModelResponse = value as NextStepsResponse
				// The captured list grows by one next_steps entry on every call, before the
				// mapping runs.
				arrayList.add(HomeDataInfo("next_steps", 0, contentModelResponse.order))
				return SectionMappers.toChallengeModel(contentModelResponse)
			}
			6 -> {
				val n = captured as GetHomeDashboardUseCase
				val index = value as Int?

				n.logHomeEvent(index, "08")
				return Unit
			}
			7 -> {
				val n = captured as AcademyFullscreenShortsPlayerActivity
				val videoPlayerState = value as VideoPlayerState
				val vm = n.viewModel
				val flow = vm.state
				val sectionData = (flow.value as ShortsPlayerUiState).sectionData
				// With no next episode, the view model marks the episode watched, tracks the event
				// and runs its failure action instead of loading anything.
				if (!(flow.value as ShortsPlayerUiState).hasNextEpisode) {
					vm.setWatchedTimeEpisode()
					vm.trackWatchEvent("next_episode_autoplay", sectionData?.type)
					vm.runFailureAction(vm.failureAction)
					return Unit
				}
				// state.value is read again on each access rather than once.
				vm.loadShortsVideo((flow.value as ShortsPlayerUiState).selectedVideoIndex + 1, "next_episode_autoplay", true, false, -1, null, false)
				return Unit
			}
			8 -> {
				val function0 = captured as Function0<Unit>
				// The argument is ignored, so a no-argument callback fits this shape.
				function0.invoke()
				return Unit
			}
			9 -> {
				val scopeHolder = captured as ScopeHolder
				val throwable = value as Throwable?
				if (throwable != null) {
					E_2.b(scopeHolder.scope, null)
				}
				return Unit
			}
			10 -> {
				val n = captured as ProgressAnimationState
				val gameUiState = value as GameUiState
				// Only the animation state is replaced.
				return gameUiState.copy(progressAnimationState = n)
			}
			else -> {
				val n = captured as BottomSheetState
				n.setVisible(false)
				return Unit
			}
		}
	}
}
