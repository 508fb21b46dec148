/*
 * Builds a table once that maps each ConnectionChangeState ordinal to a branch number from 1 to 7,
 * so a `when` over the state can switch on a plain int.
 */
package app.navigation2

import com.talratix.guarda.bluetooth.manager.ConnectionChangeState

/** Maps each [ConnectionChangeState] to the branch index used by `when` statements over it. */
object ConnectionChangeStateMapping {
    @JvmField
    val connectionChangeStateOrdinals: IntArray = run {
        // The array has one slot per enum constant present at run time. Any slot left unwritten
        // stays 0, which matches no branch.
        val ordinals = IntArray(ConnectionChangeState.values().size)
        // Each write is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0 while the rest still fill in.
        try {
            ordinals[ConnectionChangeState.CONNECTED.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            ordinals[ConnectionChangeState.DISCONNECTED.ordinal] = 2
        } catch (e: NoSuchFieldError) {
        }
        try {
            ordinals[ConnectionChangeState.TIMED_OUT.ordinal] = 3
        } catch (e: NoSuchFieldError) {
        }
        try {
            ordinals[ConnectionChangeState.TIMED_OUT_NO_DATA.ordinal] = 4
        } catch (e: NoSuchFieldError) {
        }
        try {
            ordinals[ConnectionChangeState.IDLE.ordinal] = 5
        } catch (e: NoSuchFieldError) {
        }
        try {
            ordinals[ConnectionChangeState.CONNECTED_CHECKING_DATA.ordinal] = 6
        } catch (e: NoSuchFieldError) {
        }
        try {
            ordinals[ConnectionChangeState.CONNECTED_DATA_CHECKED.ordinal] = 7
        } catch (e: NoSuchFieldError) {
        }
        ordinals
    }
}
