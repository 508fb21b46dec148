/*
 * Provides the muted member list fragment and two static helpers. One appends an int and text to a
 * builder; the other emits a sized layout block into a composer and then closes its group.
 */
package app.providers;

import androidx.compose.foundation.layout.SizeKt;
import android.os.Bundle;

import com.sendbird.uikit.fragments.MutedMemberListFragment;
import com.sendbird.uikit.interfaces.providers.MutedMemberListFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import app.composition.UiComposerImpl;
import app.layout.LayoutBlocks;
import app.modifiers.ModifierChain;

public final class MutedMemberListProvider implements MutedMemberListFragmentProvider {
    /**
     * The int goes before the text: 7 and "px" give "7px".
     */
    public static String appendInt(StringBuilder builder, String text, int value) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Emits the block before finishGroup, so the group closes only after the sized content has
     * been added.
     */
    public static void emitSized(ModifierChain.Root root, float size, UiComposerImpl composer) {
        LayoutBlocks.emit(composer, SizeKt.ofSize(root, size));
        composer.finishGroup();
    }

    @Override
    public MutedMemberListFragment
    provide(String channelUrl, Bundle args) {
        return FragmentProviders.l(args, channelUrl);
    }
}
