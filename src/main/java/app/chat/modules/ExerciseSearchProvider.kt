/*
 * Serves several callback interfaces with small adapters. It supplies a Sendbird message-search
 * module, builds a cache key from a SourceSpec, adjusts a text selection through N_2, and checks a
 * class list for Throwable as a Guava Function. The companion adds a ROM constraint builder
 * factory and a landmark lookup.
 */
package app.chat.modules

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.foundation.text.selection.N_2
import androidx.compose.foundation.text.selection.n0_2
import cache.KeyFactory
import com.sendbird.uikit.interfaces.providers.MessageSearchModuleProvider
import com.sendbird.uikit.modules.MessageSearchModule
import com.sendbird.uikit.providers.ModuleProviders
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import source.SourceSpec

class ExerciseSearchProvider : MessageSearchModuleProvider, N_2, KeyFactory, com.google.common.base.Function<Any?, Any?> {

    companion object {
        fun createRomBuilder(taskCode: RomUtils.TaskCode): Constraint.ConstraintBuilder {
            val builder2 = MultipleRomConstraint.Builder()
            return builder2.withTaskCode(taskCode)
        }

        /**
         * The packet must contain the named landmark; a missing one makes !! throw
         * NullPointerException.
         */
        fun landmarkPoint(packet: VisionMotionPacket, name: LandmarkName): Vector2D {
            return packet.getLandmark(name)!!.toPoint2D()
        }
    }

    override fun provide(teaLeaf: Context, caption: Bundle): MessageSearchModule {
        return ModuleProviders.w(teaLeaf, caption)
    }

    // Falls back to the location's text when no key is set.
    override fun buildKey(spec: SourceSpec): String {
        return spec.key ?: spec.location.toString()
    }

    override fun a(value: n0_2): M_2 {
        val key = value.c
        // The third argument is true only for CrossStatus.CROSSED; every other status gives false.
        return M_2(key.a(key.a), key.a(key.b), value.a() == CrossStatus.CROSSED)
    }

    override fun apply(value: Any?): Boolean {
        // contains compares by equality, so only Throwable itself matches, not a subclass listed
        // in its place. An argument that is not a List throws ClassCastException.
        return (value as List<Class<*>>).contains(Throwable::class.java)
    }
}
