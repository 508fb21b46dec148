/*
 * Navigation action to the global error destination that carries one Int, popToDestination, in its
 * argument Bundle. Equality and hash depend only on that Int, so two instances with the same value
 * compare equal.
 */
package login.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

class ActionGlobalErrorDest(popToDestination: Int) : NavDirections {
    val popToDestination: Int = popToDestination

    override val actionId: Int = R.id.action_global_error

    /**
     * The no-argument form sets popToDestination to 0.
     */
    constructor() : this(0)

    override fun toString(): String =
        "ActionGlobalErrorDest(popToDestination=$popToDestination)"

    override fun hashCode(): Int =
        popToDestination.hashCode()

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ActionGlobalErrorDest -> false
            else -> popToDestination == other.popToDestination
        }

    override val arguments: Bundle
        get() = Bundle().also {
            it.putInt("popToDestination", popToDestination)
        }
}
