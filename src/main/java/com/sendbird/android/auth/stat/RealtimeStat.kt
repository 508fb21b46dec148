/*
 * Sealed parent of realtime stats, forwarding the given StatType to BaseStat.
 */
package com.sendbird.android.auth.stat

internal sealed class RealtimeStat(type: StatType) : BaseStat(type)
