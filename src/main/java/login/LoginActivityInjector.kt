package login

import com.talratix.guarda.login.ui.LoginActivity

/**
 * Fills LoginActivity's injected fields; the activity component implements it.
 */
interface LoginActivityInjector {
    fun inject(activity: LoginActivity)
}
