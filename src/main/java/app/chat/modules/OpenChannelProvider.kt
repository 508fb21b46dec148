/*
 * Supplies a Sendbird open-channel module, acts as a listener-registry event, and works as a Guava
 * Function over track sources. Its companion adds a side-specific task unit to a task builder and
 * attaches an arm preview framing task to a vision builder. It also concatenates strings.
 */
package app.chat.modules

import android.content.Context
import android.os.Bundle
import com.sendbird.uikit.interfaces.providers.OpenChannelModuleProvider
import com.sendbird.uikit.modules.OpenChannelModule
import com.sendbird.uikit.providers.ModuleProviders
import listeners.EventListener
import media.TrackSource
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionEvaluators
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import registry.ListenerRegistry

class OpenChannelProvider : OpenChannelModuleProvider, ListenerRegistry.Event, com.google.common.base.Function<Any?, Any?> {

    companion object {
        fun applyTaskUnit(unit: RomUnit, side: BodySide, builder: RomUtils.Task.Builder) {
            // The task unit is picked for the given side first, then converted with toUnit and
            // added to the builder.
            builder.addUnit(unit.getTaskUnit(side).toUnit())
        }

        fun frameMarginConstraint(
            companion: VisionUtils.Companion,
            frameMargin: FrameMargin,
            builder: VisionConstraint.ConstraintBuilder,
        ): Constraint.ConstraintBuilder {
            // The framing check is done by an ArmPreviewFramingEvaluator built from frameMargin,
            // registered under custom code 628 for the full body.
            return builder.withTaskCode(
                VisionUtils.CustomTaskCode(
                    628,
                    "ARM_PREVIEW_FRAMING",
                    LimbName.FULL_BODY,
                    VisionEvaluators.ArmPreviewFramingEvaluator(frameMargin),
                ),
            )
        }

        fun joinStrings(value: Int?, s: String, s2: String, s3: String, s4: String): StringBuilder {
            // The parts are joined as s, s2, s3, value, s4. A null value appends the text null, so
            // joinStrings(null, "a", "b", "c", "d") gives abcnulld.
            return StringBuilder(s).append(s2).append(s3).append(value).append(s4)
        }
    }

    override fun invoke(listener: Any?) {
        listener as EventListener
    }

    override fun apply(value: Any?): Any? {
        // The groups of the source's tracks, with a new DetectSleepContinuation, go to x_2.a, and
        // that result is passed through s_2.I.
        val messageTypes = com.google.common.collect.x_2.a((value as TrackSource).tracks().groups, DetectSleepContinuation())
        return com.google.common.collect.s_2.I(messageTypes)
    }

    override fun provide(teaLeaf: Context, caption: Bundle): OpenChannelModule {
        return ModuleProviders.f(teaLeaf, caption)
    }
}
