/*
 * A function taking a Composer that, when invoked, runs the permission lifecycle effect for one
 * banner model and one lifecycle event.
 */
package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import ui.common.PermissionEffects

class LifecycleEventContent(
    private val model: BannerModel,
    private val event: Lifecycle.Event,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PermissionEffects.PermissionLifecycleEffect(model, event, composer, 1)
    }
}
