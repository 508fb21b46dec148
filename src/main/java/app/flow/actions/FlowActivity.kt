package app.flow.actions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talratix.guarda.router.RouterActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of RouterActivity: builds the activity's component and injects the activity before its
 * onCreate goes on.
 */
abstract class FlowActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as RouterActivityInjector).inject(this as RouterActivity)
        super.onCreate(savedInstanceState)
    }
}
