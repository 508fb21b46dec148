/*
 * Groups stateless helpers with three interface roles: a channel module factory that forwards to
 * ModuleProviders, a selection callback and a Guava Function over reflective constructors. The
 * class has no fields, so one instance can serve every role.
 */
package app.chat.modules;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.text.selection.M_2;
import androidx.compose.foundation.text.selection.N_2;
import androidx.compose.foundation.text.selection.N_2$a_2$b;
import androidx.compose.foundation.text.selection.Q_2;
import androidx.compose.foundation.text.selection.n0_2;

import com.google.common.base.Function;
import com.sendbird.uikit.interfaces.providers.ChannelModuleProvider;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.providers.ModuleProviders;

public final class ChannelProvider implements ChannelModuleProvider, N_2, Function {
    @Override
    public ChannelModule provide(Context context, Bundle args) {
        // Forwards context and arguments unchanged to ModuleProviders.q; nothing is cached here.
        return ModuleProviders.q(context, args);
    }

    public static double getLimbAngle(pt.pelranor.algorithmsvision.vision.VisionMotionPacket visionMotionPacket, pt.pelranor.algorithmsvision.body.data.LimbName limbName) {
        // Takes the camera-space vector for the limb and returns the angle of its direction; a
        // null packet throws before any lookup.
        return visionMotionPacket.getCameraLimbVector(limbName).getDirection().getAngle();
    }

    @Override
    public M_2 a(n0_2 selectionInfo) {
        // Only selectionInfo varies between calls; the second argument is always the same static
        // value.
        return Q_2.a(selectionInfo, N_2$a_2$b.a);
    }

    public static String appendLongAndReturn(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        // Returns the builder's whole contents, not just the appended part; e.g. a builder holding
        // "t=" given 5 and "ms" returns "t=5ms".
        return builder.toString();
    }

    public static pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder newConstraintBuilder(pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode taskCode) {
        return new pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint.ConstraintBuilder().setTaskCode(taskCode);
    }

    @Override
    public Object apply(Object obj) {
        // A non-Constructor argument throws ClassCastException; the list is fixed-size and backed
        // by the returned array.
        return java.util.Arrays.asList(((java.lang.reflect.Constructor) obj).getParameterTypes());
    }
}
