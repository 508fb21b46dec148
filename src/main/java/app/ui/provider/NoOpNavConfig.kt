package app.ui.provider

import androidx.navigation.NavDeepLinkDslBuilder

// Deep link builder that adds nothing beyond the base path.
public object NoOpNavConfig : (NavDeepLinkDslBuilder) -> Unit {
    /**
     * Empty body: nothing is set on the builder.
     */
    public override fun invoke(builder: NavDeepLinkDslBuilder) {
    }

}
