package app.navigation10

import androidx.navigation.NavDeepLinkDslBuilder

// Shared no-op lambda
val NoOpLambda: NavDeepLinkDslBuilder.() -> Unit = {

}
