package com.sendbird.android.internal.stats.collector

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType

/**
 * One stats collector: it appends stats, clears them and sends them through its StatRepository.
 */
internal interface StatCollectorContract {
    /**
     * Appends a new statistical value to the collection within a specified [state].
     *
     * Firstly, it checks whether the [stat] is already in the sent stats to prevent race conditions.
     *
     * Secondly, it checks whether the [stat] is in the appended stats to prevent race conditions.
     *
     * Thirdly, it adds the [stat] to the corresponding list when the [state] is not [State.DISABLED].
     *
     * @param state Indicates the current state for appending the statistical value.
     * @param stat The statistical value to append to the collection.
     *
     * @return `true` if the statistical value was successfully appended, `false` otherwise.
     */
    fun appendStats(state: State, stat: BaseStat): Boolean

    /**
     * Removes every stat the collector holds.
     */
    fun clearAll()

    /**
     * Drops stats whose type is not in allowedStatTypes; an empty set drops all of them.
     */
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>)

    /**
     * After this call, appendStats returns false in StatCollectorContractImpl.
     */
    fun destroy()

    val repository: StatRepository

    /**
     * Callback for after a set of stats has been sent.
     */
    var onAfterStatFlushed: ((SendbirdException?) -> Unit)?

    /**
     * Callback for before a set of stats is sent.
     */
    var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)?

    /**
     * Notifies the on/off state of statistical collection, and the latest stats configuration.
     *
     * @param state The new state of statistical collection.
     * @param statConfig The latest stats configuration.
     *
     * @see [StatCollectorContractImpl] implements this method for details on each state.
     */
    fun onStatStatusChanged(state: State, statConfig: StatConfig)

    /**
     * Attempts to send the appended stats to the server with client-side conditions.
     *
     * The sending process will be delayed by a random value within the [statConfig]'s
     * [StatConfig.requestDelayRangeSec] parameter.
     *
     * Then, re-filter the appended stats with [allowedStatTypes].
     *
     * Read the appended stats from the repository.
     *
     * Stop the sending process when:
     * 1. The [statConfig.lowerThreshold] is not reached,
     * 2. The response is not a success,
     * 3. The [repeat] parameter is `false` at [StatCollectorContractImpl] constructor.
     *
     * @param statConfig The latest stats configuration to be used in [isSendable][StatRepository.isSendable].
     * @param allowedStatTypes The statistical value types to be sent, can be empty.
     * @param fromAuth A flag indicating whether it's sent from AUTH.
     * @param delayMs Override the request delay ms [StatConfig.requestDelayRangeSec].
     * 
     * @see [StatCollectorContractImpl] implements this method for details on the conditions
     * to be met before sending stats.
     */
    fun tryToSendStats(statConfig: StatConfig, allowedStatTypes: Set<StatType>, fromAuth: Boolean = false, delayMs: Long? = null)
}
