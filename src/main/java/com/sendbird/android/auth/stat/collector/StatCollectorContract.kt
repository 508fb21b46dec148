/*
 * Declares what a stat collector exposes: its repository, hooks called before and after each
 * flushed batch, and calls for lifecycle, appending stats, state changes and send attempts.
 */
package com.sendbird.android.auth.stat.collector

import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

internal interface StatCollectorContract {
    val repository: StatRepository
    var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)?
    var onAfterStatFlushed: ((SendbirdException?) -> Unit)?
    fun destroy()
    fun clearAll()
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>)
    fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig)
    fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean
    /**
     * fromAuth defaults to false, and a null delayMs lets the implementation pick a delay.
     */
    fun tryToSendStats(statConfig: StatConfig, allowedStatTypes: Set<StatType>, fromAuth: Boolean = false, delayMs: Long? = null)
}
