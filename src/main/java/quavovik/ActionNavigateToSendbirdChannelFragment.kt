package quavovik

import com.talratix.guarda.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ActionNavigateToSendbirdChannelFragment(
    val hasBackButton: Boolean
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // This key must match the "hasBackButton" that QuavoVikViewModel reads from
        // SavedStateHandle, or the flag arrives as missing and turns into false.
        result.putBoolean("hasBackButton", this.hasBackButton)
        return result
    }

    override val actionId: Int get() = R.id.action_navigate_to_sendbirdChannelFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionNavigateToSendbirdChannelFragment) return false
        return this.hasBackButton == other.hasBackButton
    }

    override fun hashCode(): Int {
        return hasBackButton.hashCode()
    }

    override fun toString(): String {
        return "ActionNavigateToSendbirdChannelFragment(hasBackButton=" + this.hasBackButton + ")"
    }
}
