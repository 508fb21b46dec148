/*
 * Holds static string-building helpers and two callbacks: apply reads the key field of a
 * KeyedItem, and provide passes the caller's channel type and bundle unchanged to
 * FragmentProviders.
 */
package app.channel.create;

import android.os.Bundle;

import com.sendbird.uikit.consts.CreatableChannelType;
import com.sendbird.uikit.fragments.CreateChannelFragment;
import com.sendbird.uikit.interfaces.providers.CreateChannelFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import java.util.ArrayList;

public final class CreateChannelProvider implements com.google.common.base.Function, CreateChannelFragmentProvider {
    /**
     * Adds to list the result of range.a for the builder's current length, then returns base plus
     * offset, which wraps on int overflow.
     */
    public static int addPosition(StringBuilder builder, androidx.compose.ui.text.b_2.b_3.a_2 range, ArrayList list, int base, int offset) {
        list.add(range.a(builder.length()));
        return base + offset;
    }

    /**
     * Output order is str, value, str2, str3, so concat(5, "a", "b", "c") gives "a5bc".
     */
    public static String concat(int value, String str, String str2, String str3) {
        return new StringBuilder(str).append(value).append(str2).append(str3).toString();
    }

    public static String concatWithClass(Class cls, String str) {
        return new StringBuilder(str).append(cls).toString();
    }

    /**
     * Returns the unfinished builder, with the flag written as "true" or "false" right after
     * prefix.
     */
    public static StringBuilder buildBooleanString(String prefix, String first, String second, String third, boolean flag) {
        return new StringBuilder(prefix).append(flag).append(first).append(second).append(third);
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Any object that is not a KeyedItem throws ClassCastException.
        return ((KeyedItem) obj).key;
    }

    @Override // com.sendbird.uikit.interfaces.providers.CreateChannelFragmentProvider
    public CreateChannelFragment provide(CreatableChannelType creatableChannelType, Bundle bundle) {
        return FragmentProviders.i(creatableChannelType, bundle);
    }
}
