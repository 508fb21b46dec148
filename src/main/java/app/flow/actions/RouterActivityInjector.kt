package app.flow.actions

import com.talratix.guarda.router.RouterActivity

/**
 * Fills RouterActivity's injected fields; the activity's component implements it.
 */
interface RouterActivityInjector {
    fun inject(activity: RouterActivity)
}
