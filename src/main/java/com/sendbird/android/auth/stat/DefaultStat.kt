/*
 * A sealed base type for stats that DefaultStatPrefs keeps, each tied to one StatType.
 */
package com.sendbird.android.auth.stat

internal sealed class DefaultStat(type: StatType) : BaseStat(type)
