package changemethod

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseComposeActivity
import com.talratix.guarda.login.ui.authentication.mfasetup.change.ChangeMFAMethodActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of ChangeMFAMethodActivity, as HiltLanguagePickerBase is the language picker's: it builds the
 * activity's component, injects the activity once a context is there and hands view models Hilt's factory. The
 * screen draws through RenderContent; getIconRes and getTitleRes are its enter and exit animations, and the
 * orientation is locked only where isOreoOrNewer says the platform allows it.
 */
abstract class ChangeMfaMethodBaseActivity : BaseComposeActivity(), GeneratedComponentManagerHolder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ChangeMfaMethodInjector).injectChangeMfaMethod(this as ChangeMFAMethodActivity)
            }
        }
    }

    @Composable
    abstract fun RenderContent()

    abstract fun getIconRes(): Int

    abstract fun getTitleRes(): Int

    abstract fun isOreoOrNewer(): Boolean

    @Composable
    override fun Content() {
        RenderContent()
    }

    override fun getEnterAnimation(): Int = getIconRes()

    override fun getExitAnimation(): Int = getTitleRes()

    override fun shouldLockOrientation(): Boolean = isOreoOrNewer()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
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
