package app.jalsabex

import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState

/**
 * Returns the current JalsaBexState, which may be UNKNOWN.
 */
interface PlacementStateProvider {
    fun getState(): JalsaBexState
}
