/*
 * Shared ComposableLambda around ComposeContent kind 0, passed to AsyncImage by MultiLambda's kind
 * 0 branch.
 */
package app.therapist.ui

import androidx.compose.runtime.internal.ComposableLambda


@JvmField
val itemContent =
    ComposableLambda(
        -1442653970,
        ComposeContent(kind = 0),
        false,
    )
