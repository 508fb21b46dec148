/*
 * Wraps an activity thumbnail URL as a function that adds one lazy-list item showing
 * ActivityThumbnail with the given modifier.
 */
package app.academy.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import thumbnail.ActivityThumbnail

class ThumbnailTopBarLambda(
	private val activityThumbnailUrl: String
): (LazyListScope, Modifier) -> Unit {
	override operator fun invoke(scope: LazyListScope, modifier: Modifier) {
		scope.item {
			ActivityThumbnail(modifier = modifier, activityThumbnailUrl = activityThumbnailUrl)
		}
	}
}
