/*
 * A UiState carrying one Int, with a shared default instance holding 5.
 */
package app.scan

import uistate.UiState

class ScanFrameShape(val api: Int) : UiState() {
    companion object {
        val Default = ScanFrameShape(5)
    }
}
