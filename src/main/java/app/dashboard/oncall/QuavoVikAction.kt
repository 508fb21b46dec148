/*
 * Navigation action to the fragment_open_desk_chat destination. Each read of arguments builds a
 * new Bundle holding hasBackButton, which is false unless given.
 */
package app.dashboard.oncall

import com.talratix.guarda.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class QuavoVikAction(
    private val hasBackButton: Boolean = false,
) : NavDirections {
    override val actionId: Int
        get() = R.id.fragment_open_desk_chat

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("hasBackButton", hasBackButton)
            return result
        }
}
