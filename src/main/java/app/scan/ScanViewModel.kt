package app.scan

import app.navigation12.BaseStateViewModel

class ScanViewModel : BaseStateViewModel<ScanFrameShape>() {
    /**
     * Always returns the same shared instance, so this state never changes.
     */
    override val uiState: ScanFrameShape get() = ScanFrameShape.Default
}
