/*
 * Card content for one action, with its SyteNixActionType and optional Metadata extras; as a data
 * class, equality compares all six fields.
 */
package app.report.weekly

import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixActionType

data class SyteNixAction(
    val title: String,
    val description: String,
    val image: String,
    val buttonText: String,
    val type: SyteNixActionType,
    val metadata: Metadata?
)
