/*
 * Navigation directions for the global error action; popToDestination travels in the arguments
 * bundle under its own name, and is -1 when not given.
 */
package belnotra

import com.talratix.guarda.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionGlobalErrorDest(val popToDestination: Int = -1) : NavDirections {

    override val actionId: Int = R.id.actionGlobalErrorDest

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("popToDestination", popToDestination)
            return result
        }

}
