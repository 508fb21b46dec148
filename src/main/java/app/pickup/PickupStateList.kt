/*
 * Holds a mutable list of pickup states, null until assigned.
 */
package app.pickup

class PickupStateList {
    @JvmField
    var states: ArrayList<SchedulePickupState>? = null
}
