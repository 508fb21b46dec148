package app.injection.fragments

import android.content.Context
import androidx.annotation.LayoutRes
import app.analytics6.AnalyticsTracker
import javax.inject.Inject

/**
 * Base class that logs when the fragment appears and disappears.
 *
 * @param contentLayoutId The layout id passed to [InjectableFragment].
 */
abstract class BaseScreenFragment(@LayoutRes contentLayoutId: Int) :
    InjectableFragment(contentLayoutId) {

    @Inject
    lateinit var applicationEvents: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Final, so every screen logs its start and no subclass can skip it.
     */
    final override fun onStart() {
        super.onStart()
        // The runtime subclass's simple name is used, so each screen logs under its own class
        // name.
        applicationEvents.onScreenStarted(javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
        applicationEvents.onScreenStopped(javaClass.simpleName)
    }

}
