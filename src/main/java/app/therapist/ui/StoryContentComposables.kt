/*
 * Shared ComposableLambda around ContentLambda kind 0, passed to titledCard as content by
 * consentNotice.
 */
package app.therapist.ui

import androidx.compose.runtime.internal.ComposableLambda


@JvmField
val storyContent =
    ComposableLambda(
        -1454288383,
        ContentLambda(kind = 0),
        false,
    )
