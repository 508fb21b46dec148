/*
 * Bundles several unrelated callback interfaces into one stateless class whose methods each cast
 * their untyped argument to the expected type and forward it, plus two static helpers. There are
 * no fields, so the methods can be called in any order. Passing the wrong argument type fails with
 * a ClassCastException at the cast.
 */
package app.chat.modules

import androidx.lifecycle.a0_2
import callbacks.Callback
import com.google.common.base.Function
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.sendbird.uikit.interfaces.providers.OpenChannelRegisterOperatorModuleProvider
import com.sendbird.uikit.modules.OpenChannelRegisterOperatorModule
import com.sendbird.uikit.providers.ModuleProviders
import android.content.Context
import android.os.Bundle
import events.Event
import factory.InstanceFactory
import geometry.Range2
import navigation.BackStackEntry
import java.util.TreeSet
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import response.HubViewModel
import runtime.UiComposer
import ui.viewmodel.ViewModelStoreOwnerLocal

class ChatModuleRegistry: OpenChannelRegisterOperatorModuleProvider, LibraryVersionComponent.VersionExtractor<Any?>, Function<Any?, Any?>, InstanceFactory.Creator, Callback {
    /**
     * Unwraps a HubViewModel passed as Any? and returns its value.
     */
    override fun apply(input: Any?): Any? {
        input as HubViewModel
        return input.value
    }

    /**
     * Each call returns a new empty TreeSet with natural ordering, so any elements added later
     * must be mutually Comparable or insertion throws.
     */
    override fun create(): Any {
        return TreeSet<Any>()
    }

    /**
     * Returns whatever FirebaseCommonRegistrar.a produces for the Context passed in.
     */
    override fun extract(p0: Any?): String? {
        p0 as Context
        return FirebaseCommonRegistrar.a(p0)
    }

    override fun invoke(p1: Any?) {
        p1 as Event
    }

    override fun provide(
        context: Context?,
        args: Bundle?
    ): OpenChannelRegisterOperatorModule {
        // Passes context and args through unchanged, so null values reach ModuleProviders.b as
        // they are.
        return ModuleProviders.b(context, args)
    }

    companion object {
        /**
         * The null check runs before either composer is touched. After that, a group is started on
         * composer at depth and the owner is read from ownerComposer. The group is not ended
         * inside this method.
         */
        @JvmStatic
        fun createStore(
            entry: BackStackEntry?,
            key: String,
            composer: UiComposer,
            depth: Int,
            ownerComposer: UiComposer
        ): a0_2 {
            // key is the name reported when the entry is missing
            if (entry == null) {
                throw NullPointerException(key)
            }
            composer.startGroup(depth)
            return ViewModelStoreOwnerLocal.currentViewModelStoreOwner(ownerComposer)
        }

        @JvmStatic
        fun addAngleConstraint(
            range: Range2.Companion,
            minAngle: Float,
            builder: RomConstraint.ConstraintBuilder,
            code: RomUtils.TaskCode
        ): Constraint.ConstraintBuilder {
            // The new domain task for code is bounded below by minAngle through Range2.atLeast.
            // The builder's own return value is handed back to the caller.
            return builder.addDomainTask(code, Range2.atLeast(minAngle))
        }
    }
}
