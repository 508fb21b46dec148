package app.scan

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection

class ScanViewModel : BaseStateViewModel<ScanFrameShape>() {
    /**
     * Always returns the same shared instance, so this state never changes.
     */
    override val uiState: ScanFrameShape get() = ScanFrameShape.Default

    /** Hands the screen's directions to [observer] while [lifecycleOwner] lives. */
    fun observeNavigation(lifecycleOwner: LifecycleOwner, observer: Observer<NavDirection>) =
        direction.observe(lifecycleOwner, observer)

    /** The help icon: opens the help page [url]. */
    fun onHelpClick(url: String) = navigateTo(NavDirection.NavigateToUrl(Uri.parse(url)))
}
