package dashboard.pendingoperation

/**
 * Combines three streaks boolean signals into a list of the names of the ones that are active.
 */
internal class StreaksFlowCombiner() {

    /**
     * The output order is fixed: reward, lost, unblocked. All three false yields an empty list.
     */
    operator fun invoke(
        rewardEarned: Boolean,
        streaksLost: Boolean,
        programUnblocked: Boolean
    ) = buildList {
        if (rewardEarned) add("streaksRewardEarned")
        if (streaksLost) add("streaksLost")
        if (programUnblocked) add("programUnblockedIntro")
    }

}
