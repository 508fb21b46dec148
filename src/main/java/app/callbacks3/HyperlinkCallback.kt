/*
 * Handles a tapped link by caseIndex: chat navigation for 0, and a profile text update for any
 * other index.
 */
package app.callbacks3

import app.profile.updates.ProfileTextUpdate
import editprofile.EditProfileViewModel
import chat.ui.SafeUriFactory

class HyperlinkCallback(val caseIndex: Int, private val receiver: Any) : (String) -> Unit {

    override fun invoke(href: String) {

        when (caseIndex) {

            0 -> {

                val it = receiver as ChatViewModel
                // While link clicks are disabled, the href is dropped. When parseSafeUri returns
                // null, nothing navigates.
                if (!it.isLinkClickDisabled) {
                    SafeUriFactory.parseSafeUri(href)?.let { direction -> it.navigate(direction) }
                }
            }
            else -> {
                val it = receiver as EditProfileViewModel
                it.applyUpdate(ProfileTextUpdate(2, it, href))
            }
        }
    }
}
