/*
 * A function taking a Composer that runs the multi-permission lifecycle effect over a list of
 * banner models, passing a fixed 9.
 */
package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import ui.common.PermissionEffects

class ReminderListContent(
    private val items: List<BannerModel>,
    event: Lifecycle.Event,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PermissionEffects.PermissionsLifecycleEffect(items, composer, 9)
    }
}
