/*
 * Adds destinations to a navigation graph builder. Kind 0 registers the language picker route with
 * two optional string arguments, clientId and region. Its deep link's URI pattern is built from a
 * string resource plus those argument names. Any other kind registers a typed DeepLinkRoute
 * destination with a deep link from another resource URI, then a SecondaryRoute destination with
 * no deep links. Each screen is wrapped in a ComposableLambda and shares the navigator given at
 * construction.
 */
package app.navigation7

import android.content.Context
import app.deeplink.DeepLinks
import app.holder.SourceHolder
import app.navigation.compose.GraphComposables
import app.navigation.graph.ArgType
import app.navigation.graph.ArgumentBuilder
import app.navigation.graph.DeepLink
import app.navigation.graph.DeepLinkBuilder
import app.navigation.graph.GraphBuilder
import app.navigation.graph.NamedArgument
import app.navigation.links.TypedDeepLinks
import app.navigation18.NavRoute
import app.routes.DeepLinkRoute
import app.routes.DeepLinkSetup
import app.routes.SecondaryRoute
import app.screens.RouteScreenContent
import app.ui.runtime.ComposableLambda
import kotlin.reflect.KType

/**
 * Registers the destinations of a nav host; [kind] 0 adds the language picker,
 * any other value adds the deep-linked route and its secondary route.
 */
class NavHostContent : (GraphBuilder) -> Unit {
    /**
     * 1 comes from the holder constructor and 0 from the back-button constructor.
     */
    val kind: Int
    val context: Context
    /**
     * A SourceHolder or the back-button callback, cast in invoke according to kind.
     */
    val payload: Any
    val navigator: NavRoute

    constructor(holder: SourceHolder, context: Context, navigator: NavRoute) {
        kind = 1
        this.context = context
        this.payload = holder
        this.navigator = navigator
    }

    constructor(context: Context, navigator: NavRoute, onBackButtonClick: Function0<*>) {
        kind = 0
        this.context = context
        this.navigator = navigator
        this.payload = onBackButtonClick
    }

    override fun invoke(scope: GraphBuilder) {
        when (kind) {
            0 -> {
                val onBackButtonClick = payload as Function0<*>
                val clientIdBuilder = ArgumentBuilder()
                val clientIdArgument = clientIdBuilder.builder
                val stringType = ArgType.StringType
                clientIdArgument.type = stringType
                // clientId is nullable with a null default, so a missing value resolves to null
                // instead of being required; region below is built the same way.
                clientIdArgument.nullable = true
                clientIdBuilder.setDefaultValue(null)
                val clientId = NamedArgument("clientId", clientIdArgument.build())
                val regionBuilder = ArgumentBuilder()
                val regionArgument = regionBuilder.builder
                regionArgument.type = stringType
                regionArgument.nullable = true
                regionBuilder.setDefaultValue(null)
                val region = NamedArgument("region", regionArgument.build())
                val arguments = listOf(clientId, region)
                val deepLinkBuilder = DeepLinkBuilder()
                // The pattern is a URI from the context's string resource with the clientId and
                // region names added by DeepLinks.uriWithArguments.
                deepLinkBuilder.uriPattern = DeepLinks.uriWithArguments(context, 2131960185, listOf("clientId", "region"), null, 24)
                // A null pattern ends registration with an IllegalStateException, because the deep
                // link here is defined only by its URI.
                val uriPattern = deepLinkBuilder.uriPattern
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val linkBuilder = deepLinkBuilder.builder
                linkBuilder.uriPattern = uriPattern
                val deepLinks = listOf(DeepLink(linkBuilder.uriPattern, null, null))
                val content = ComposableContent(navigator, onBackButtonClick, 0)
                // The placeholders in the route string must match the argument names declared
                // above.
                GraphComposables.composable(scope, "languagePicker/{clientId}/{region}", arguments, deepLinks, ComposableLambda(2052449345, content, true), 248)
            }
            else -> {
                val holder = payload as SourceHolder
                val baseUri = DeepLinks.uri(context, 2131960285, null, 5)
                // An empty type map means both typed routes declare no custom argument types.
                val typeMap = emptyMap<KType, ArgType<*>>()
                val deepLinks = listOf(TypedDeepLinks.deepLink(DeepLinkRoute::class, baseUri, typeMap, DeepLinkSetup.INSTANCE))
                val content = ComposableContent(holder, navigator)
                val routeContent = ComposableLambda(-1041267151, content, true)
                // The deep-linked route is registered first; the secondary route that follows uses
                // RouteScreenContent of kind 1 with the same navigator and no deep links.
                GraphComposables.typedComposable(scope, DeepLinkRoute::class, typeMap, deepLinks, null, null, null, null, routeContent)
                val secondaryContent = RouteScreenContent(navigator, 1)
                val secondaryLambda = ComposableLambda(-1686597561, secondaryContent, true)
                GraphComposables.typedComposable(scope, SecondaryRoute::class, typeMap, emptyList<DeepLink>(), null, null, null, null, secondaryLambda)
            }
        }
    }
}
