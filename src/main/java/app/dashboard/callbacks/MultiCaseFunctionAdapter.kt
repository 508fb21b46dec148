/*
 * Wraps several one-argument callbacks in one function object: the case index chosen at
 * construction selects which body invoke runs, and each body casts the stored receiver and the
 * single argument to the types that case expects. The first constructor takes the reflection
 * metadata (owner, name, signature, flags) directly, while the second derives it from the case
 * index. Cases 0, 3 and the fallback update view-model state, case 1 forwards to a view-model
 * handler, and case 2 returns a value read from the wrapped response; the other cases return Unit.
 */
package app.dashboard.callbacks

import android.health.connect.AggregateRecordsGroupedByDurationResponse
import android.health.connect.datatypes.AggregationType
import domain.badges.LastBadgeAchieved
import goals.PersonalGoal
import enrollment.specialcondition3.SpecialConditionViewModel
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import movehome.MoveHomeStateReducer
import movehome.MoveHomeViewModel
import playback.PlaybackViewModel
import app.enrollment3.SpecialConditionConfig

class MultiCaseFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; either constructor sets it once and nothing changes it
     * afterwards, so one instance always runs the same body.
     */
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    // Owner, name and signature of the referenced function depend on the case.
    constructor(
        receiver: Any?,
        caseIndex: Int,
    ) : super(
        1,
        receiver,
        when (caseIndex) {
            1 -> HomeViewModel::class.java
            2 -> AggregateRecordsGroupedByDurationResponse::class.java
            else -> MoveHomeViewModel::class.java
        },
        when (caseIndex) {
            1 -> "onPersonalGoalCardClick"
            2 -> "getDataOrigins"
            else -> "updateBadgeAnimationStatus"
        },
        when (caseIndex) {
            1 -> "onPersonalGoalCardClick(Lcom/talratix/guarda/personal/goals/logic/prirovel/PersonalGoal;)V"
            2 -> "getDataOrigins(Landroid/health/connect/datatypes/AggregationType;)Ljava/util/Set;"
            else -> "updateBadgeAnimationStatus(Lcom/talratix/guarda/domain/badges/LastBadgeAchieved;)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * A receiver or argument of a different type than the current case expects makes the cast fail
     * with an exception.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val badge = p0 as LastBadgeAchieved
                val viewModel = receiver as MoveHomeViewModel
                val badges: List<LastBadgeAchieved>? = viewModel.uiState.value.achievedBadges
                // Works on a mutable copy, so the list held by the current state is not changed in
                // place; a null list becomes an empty one, and the lookup below then finds
                // nothing.
                val updatedBadges: MutableList<LastBadgeAchieved> =
                    if (badges != null) badges.toMutableList() else ArrayList()
                // indexOf compares with equals, so only a badge equal to the argument is replaced;
                // with no match (index -1) the list goes on unchanged and the paired badge is
                // null.
                val index = updatedBadges.indexOf(badge)
                val updatedBadge: LastBadgeAchieved?
                if (index >= 0) {
                    val markedBadge = LastBadgeAchieved.markAnimationShown(updatedBadges[index])
                    updatedBadge = markedBadge
                    updatedBadges[index] = markedBadge
                } else {
                    updatedBadge = null
                }
                // Only the list half of the pair is used; the marked badge itself is dropped.
                val newBadges = Pair(updatedBadges, updatedBadge).first
                viewModel.updateState(MoveHomeStateReducer(newBadges, 0))
                return Unit
            }
            1 -> {
                (receiver as HomeViewModel).onPersonalGoalCardClick(p0 as PersonalGoal)
                return Unit
            }
            2 -> return (receiver as AggregateRecordsGroupedByDurationResponse<*>).getDataOrigins(
                p0 as AggregationType<*>,
            )
            3 -> {
                val config = p0 as SpecialConditionConfig
                val viewModel = receiver as SpecialConditionViewModel
                // Clears the saving flag and stores the chosen config in one copy, leaving the
                // other state fields as they were.
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(
                        isSaving = false,
                        specialConditionToUpdate = config,
                    )
                return Unit
            }
            else -> {
                // The argument may be any Number and is widened to Long, e.g. an Int 1500 becomes
                // 1500L, which is stored as the position while the video is hidden.
                val position = (p0 as Number).toLong()
                val viewModel = receiver as PlaybackViewModel
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(
                        isVideoVisible = false,
                        videoPosition = position,
                    )
                return Unit
            }
        }
    }
}
