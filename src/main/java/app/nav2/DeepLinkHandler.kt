/*
 * A bound function reference that converts a deep-link string with NavigationEvents.fromDeepLink
 * and passes the result to navigate on its receiver, which must be a DeepLinkViewModel.
 */
package app.nav2

import app.deeplink.DeepLinkViewModel
import app.navigation.NavigationEvents
import kotlin.jvm.internal.FunctionReferenceImpl

class DeepLinkHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(link: String) {
        val viewModel = this.receiver as DeepLinkViewModel
        viewModel.navigate(NavigationEvents.fromDeepLink(link))
    }
}
