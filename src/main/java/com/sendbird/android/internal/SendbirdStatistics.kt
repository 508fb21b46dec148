package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

/**
 * A helper class to manage [SendbirdChat]'s statistic.
 */
@InternalSendbirdApi
public object SendbirdStatistics {
    /**
     * Append statistic with the given [type]
     *
     * @param type Statistic type
     * @param data A map of data for statistic
     * @return Whether statistic has been accepted for processing.
     *
     */
    @JvmStatic
    @InternalSendbirdApi
    public fun appendStat(type: String, data: Map<String, Any>): Boolean {
        // Passes the call straight to SendbirdChat.sendbirdChatMain and returns its result
        // unchanged, so whether a stat is accepted is decided there.
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }

    /**
     * The body is empty, so none of the given or default arguments is read or stored here.
     */
    @InternalSendbirdApi
    public fun setDefaultStatCollectorConfiguration(
        minStatCount: Int = 100,
        minIntervalSec: Long = TimeUnit.HOURS.toMillis(3),
        maxStatCountPerRequest: Int = 1000,
        lowerThreshold: Int = 10,
        requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3)
    ) {
    }

    @InternalSendbirdApi
    public fun setNotificationStatCollectorConfiguration(
        minStatCount: Int = 100,
        minIntervalSec: Long = TimeUnit.HOURS.toMillis(3),
        maxStatCountPerRequest: Int = 1000,
        lowerThreshold: Int = 10,
        requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3)
    ) {
    }
}
