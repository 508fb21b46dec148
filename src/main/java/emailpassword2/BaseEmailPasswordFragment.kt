package emailpassword2

import app.di3.BaseListener
import app.injection.fragments.ToolbarFragment
import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment

/**
 * EmailPasswordAuthenticationFragment's base: a toolbar fragment that the fragment component
 * injects through its own method instead of the generic ToolbarFragment one.
 */
abstract class BaseEmailPasswordFragment : ToolbarFragment() {

    override fun injectIfNeeded() {
        // Once only, even if the fragment is attached again.
        if (!injected) {
            injected = true
            (generatedComponent() as BaseListener)
                .injectEmailPasswordAuthentication(this as EmailPasswordAuthenticationFragment)
        }
    }
}
