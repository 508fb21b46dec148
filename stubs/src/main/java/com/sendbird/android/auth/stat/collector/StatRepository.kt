// Stand-in for the Sendbird Chat SDK (not served): where a kind of statistics is kept until it is sent.
package com.sendbird.android.auth.stat.collector

import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

internal interface StatRepository {
    fun initInBackground()
    fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig)
    fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean
    fun isSendable(statConfig: StatConfig, fromAuth: Boolean): Boolean
    fun take(count: Int): List<BaseStat>
    fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?)
    fun clearStats()
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>)
}
