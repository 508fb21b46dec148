/*
 * Holds string resources for a troubleshooting screen, with check items and unsolved-issue
 * entries.
 */
package app.wearable.ui2

import androidx.annotation.StringRes
import strings.StringResWithOptionalArguments

/**
 * Only issueStillUnsolved entries can carry format arguments; makeSureOf items are plain ids.
 */
data class TroubleshootingInfo(
    @StringRes val title: Int,
    @StringRes val makeSureOfTitle: Int,
    @StringRes val makeSureOf: List<Int>,
    @StringRes val issueStillUnsolvedTitle: Int,
    val issueStillUnsolved: List<StringResWithOptionalArguments>,
    @StringRes val actionTitle: Int
)
