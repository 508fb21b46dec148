/*
 * A mutable list of every ActivityType entry except MOVE, in declaration order.
 */
package app.move.activity

import com.talratix.guarda.domain.ActivityType

val ActivityTypeFilter: ArrayList<ActivityType> =
    ArrayList<ActivityType>(ActivityType.entries.filter { it != ActivityType.MOVE })
