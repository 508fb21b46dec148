package app.injection.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.analytics6.AnalyticsTracker
import app.holder.SourceHolder
import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToTabDirection
import app.navigation18.toFragmentObserver
import app.session.holder.SessionHolder
import text.lookup.TextLookup
import app.ui.support.resolveThemeAttribute
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.R
import app.ui.base.BackPressClickListener
import app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * This abstract Fragment class should be extended in all Fragments that
 *  need toolbar in the top area
 */
abstract class ToolbarFragment : InjectableDelegateFragment(), ActivityResultCallback<ActivityResult> {

    @Inject
    lateinit var helper: TextLookup

    @Inject
    lateinit var applicationEvents: AnalyticsTracker

    @Inject
    lateinit var navigator: SourceHolder

    @Inject
    lateinit var themeHelper: SessionHolder

    /** Base class override to supply the needed toolbar-related settings.  */
    open fun isAcademySearch(): Boolean {
        // Compared by name, so this base does not need the screen classes that extend it.
        return javaClass.name == "com.talratix.guarda.academy.search.ui.AcademySearchFragment"
    }

    /** Base class override to supply the needed toolbar-related settings.  */
    open val toolbarColor: Int = R.attr.colorGuardaBlue

    /** Base class override to supply the needed toolbar-related settings.  */
    val navigationIconId: Int = R.drawable.icon_menu

    /** Hook for subclasses; does nothing by default.  */
    open fun onReady() {}

    /** Called with the tab changes observed in [observeEvents]; does nothing by default.  */
    open fun onTabChanged(tabDirection: NavigateToTabDirection) {}

    /** The hosting activity's new intent, handed on by the dashboard; does nothing by default.  */
    open fun onNewIntent(intent: android.content.Intent) {}

    /** Hook for subclasses; does nothing by default.  */
    override fun onActivityResult(activityResult: ActivityResult) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Final: subclasses supply UI only through Content, and the view is always a ComposeView. The
     * host must be a BaseActivity or the cast throws.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets all the default toolbar-related settings for this fragment.
        val baseActivity = requireActivity() as BaseActivity
        // The toolbar is styled only when the activity has top-level ids. Otherwise the icon,
        // colour and click listener are left as they were.
        if (baseActivity.topLevelIds.isNotEmpty()) {
            val actionBar = baseActivity.supportActionBar
            actionBar?.setHomeAsUpIndicator(navigationIconId)

            // toolbarColor holds a theme attribute, so it is resolved against the activity's theme
            // before use. The local name shadows the property.
            val toolbarColor = resolveThemeAttribute(toolbarColor, baseActivity)
            baseActivity.toolbar?.setBackgroundColor(toolbarColor)

            // Only academy search screens get back-press navigation on the toolbar. Other screens
            // keep the existing listener.
            if (isAcademySearch()) {
                baseActivity.toolbar?.setNavigationOnClickListener(
                    BackPressClickListener(
                        baseActivity
                    )
                )
            }
        }

        // Proper compositions are tied to the fragment's life-cycle
        return ComposeView(requireContext()).apply {
            // Disposal follows the view tree's lifecycle, so the composition is rebuilt each time
            // the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@ToolbarFragment.Content() }
        }
    }

    @Composable
    abstract fun Content()

    override fun onStart() {
        super.onStart()
        // Unlike BaseScreenFragment this is open, so an override that skips super also skips the
        // log.
        applicationEvents.onScreenStarted(javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
        applicationEvents.onScreenStopped(javaClass.simpleName)
    }

    /**
     * Subscribes to the tab events of the given [viewModel] and forwards them to [onTabChanged].
     *
     * @param viewModel - the view model holding the events's data
     */
    fun observeEvents(viewModel: BaseStateViewModel<*>) {
        // Bound to viewLifecycleOwner: call only while the view exists, otherwise it throws.
        // Observation ends when the view is destroyed.
        viewModel.tabId
            .observe(viewLifecycleOwner) { onTabChanged(NavigateToTabDirection(it)) }
    }

    /**
     * Subscribes to the navigation directions of the given [viewModel] with an observer bound to this fragment.
     *
     * @param viewModel - the view model holding the direction data
     */
    fun observeState(viewModel: BaseStateViewModel<*>) {
        viewModel.direction
            .observe(viewLifecycleOwner, toFragmentObserver())
    }

    /** Both of the above: the view model's navigation directions and its tab changes. */
    fun observeViewModel(viewModel: BaseStateViewModel<*>) {
        observeState(viewModel)
        observeEvents(viewModel)
    }
}
