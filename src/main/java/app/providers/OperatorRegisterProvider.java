/*
 * Provides the register-operator fragment and a function that names the type a media extractor
 * wraps. Static helpers add a type's stack size to a count, move a flow into a list and replace it
 * with a new one, and append a long and a character to a builder.
 */
package app.providers;

import app.core.compat.TimerFlow;

import android.os.Bundle;

import com.google.common.base.Function;
import com.sendbird.uikit.fragments.RegisterOperatorFragment;
import com.sendbird.uikit.interfaces.providers.RegisterOperatorFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import java.util.ArrayList;

import net.bytebuddy.description.type.TypeDefinition;

import app.player2.MediaExtractor;

public final class OperatorRegisterProvider
    implements RegisterOperatorFragmentProvider, Function {
    /**
     * Adds the definition's stack size to size; a stack size of 2 plus 3 gives 5.
     */
    public static int addStackSize(TypeDefinition definition, int size) {
        return definition.getStackSize().getSize() + size;
    }

    /**
     * The passed flow goes into the list, and callers continue with the returned new, empty flow.
     */
    public static TimerFlow addAndRenew(ArrayList list, TimerFlow flow) {
        list.add(flow);
        return new TimerFlow();
    }

    /**
     * The long is written before the character: 12 and 'L' give "12L" after any earlier content.
     */
    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the simple class name of the wrapped object, so an anonymous class yields an empty
     * string.
     */
    @Override
    public Object apply(Object object) {
        return ((MediaExtractor) object).getUnderlying().getClass().getSimpleName();
    }

    @Override
    public RegisterOperatorFragment
    provide(String channelUrl, Bundle args) {
        return FragmentProviders.x(args, channelUrl);
    }
}
