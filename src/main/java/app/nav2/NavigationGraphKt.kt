/*
 * Registers the ArgumentsRoute destination on this graph builder; RouteArguments.typeMap supplies
 * the argument types, the content is a composable lambda built around the observer, no deep links
 * are given and the other options are left null.
 */
package app.nav2

import androidx.compose.runtime.internal.ComposableLambda
import app.navigation.NavigationObserver
import app.routes.ArgumentsRoute
import app.routes.RouteArguments
import i5.H_2
import i5.N_2
import kotlin.reflect.KType

fun H_2.addArgumentsDestination(observer: NavigationObserver) {
    val destinations: Map<KType, N_2<RouteArguments>> = RouteArguments.typeMap
    val content = Sg.a0_2(observer, 1)
    val composableContent = ComposableLambda(2088752016, content, true)

    k5.o.a(
        this,
        ArgumentsRoute::class,
        destinations,
        emptyList(),
        null,
        null,
        null,
        null,
        composableContent
    )
}
