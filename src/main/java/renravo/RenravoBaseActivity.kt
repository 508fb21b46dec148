package renravo

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.preferences2.MemberPreferences
import app.ui.base.BaseComposeActivity
import com.talratix.guarda.renravo.ui.RenravoActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The Hilt base of RenravoActivity, as ChangeMfaMethodBaseActivity is the MFA change's: it builds the
 * activity's component, injects the activity once a context is there and hands view models Hilt's
 * factory. The screen draws through RenderContent, and the
 * orientation is locked only where isEdgeToEdge says so. The link's queries (token, status, category,
 * entry point, redirect) are handed to the view model's SavedStateHandle with the intent's extras.
 */
abstract class RenravoBaseActivity : BaseComposeActivity(), GeneratedComponentManagerHolder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    @Inject
    lateinit var memberPreferences: MemberPreferences

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as RenravoActivityInjector).inject(this as RenravoActivity)
            }
        }
    }

    @Composable
    abstract fun RenderContent()

    abstract fun isEdgeToEdge(): Boolean

    @Composable
    override fun Content() {
        RenderContent()
    }

    override fun shouldLockOrientation(): Boolean = isEdgeToEdge()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.data?.let { link ->
            link.queryParameterNames.filterNot { intent.hasExtra(it) }
                .forEach { intent.putExtra(it, link.getQueryParameter(it)) }
        }
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager.savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
