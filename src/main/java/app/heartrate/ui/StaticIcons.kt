/*
 * Holds three icon composables as properties of a singleton object. Each one draws an Icon from a
 * drawable resource with no content description, so callers such as the detail toolbar pass the
 * same lambda instance on every recomposition.
 */
package app.heartrate.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R

/**
 * Composable lambdas held as singletons so they are not recreated on recomposition.
 */
internal object StaticIcons {
    val firstIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.zone),
            contentDescription = null,
        )
    }
    val secondIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131231198),
            contentDescription = null,
        )
    }
    val thirdIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131232160),
            contentDescription = null,
        )
    }
}
