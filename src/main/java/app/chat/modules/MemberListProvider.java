/*
 * Supplies the member list module through ModuleProviders and holds three static helpers: one
 * prepares a Compose node before a list is iterated, one makes a new control-task builder, one
 * appends four values to a StringBuilder.
 */
package app.chat.modules;

import androidx.compose.ui.Modifier;
import android.content.Context;
import android.os.Bundle;

import androidx.compose.ui.node.g_2$a_2$d;

import app.runtime.ComposerImpl;
import app.runtime.Updater;

import com.sendbird.uikit.interfaces.providers.MemberListModuleProvider;
import com.sendbird.uikit.modules.MemberListModule;
import com.sendbird.uikit.providers.ModuleProviders;

import java.util.Iterator;
import java.util.List;

import pt.pelranor.algorithmsvision.exercise.constraints.RomBasedComplianceIntervalControlTask;

public final class MemberListProvider implements MemberListModuleProvider {
    @Override
    public MemberListModule provide(Context context, Bundle args) {
        return ModuleProviders.h(context, args);
    }

    public static Iterator iterateAfterSetup(ComposerImpl composerImpl, Modifier modifier, g_2$a_2$d factory, int i, List list) {
        // The modifier is set before the replace group opens, and the group is left open for the
        // caller while it walks the returned iterator.
        Updater.set(composerImpl, factory, modifier);
        composerImpl.startReplaceGroup(i);
        return list.iterator();
    }

    public static RomBasedComplianceIntervalControlTask.RCTB1 createBuilder(RomBasedComplianceIntervalControlTask.Companion companion) {
        // getClass serves only as a null check on companion; none of its state is read.
        companion.getClass();
        return new RomBasedComplianceIntervalControlTask.RCTB1();
    }

    public static void appendFourParts(StringBuilder builder, String first, String second, Boolean flag, String last) {
        builder.append(first);
        builder.append(second);
        // A null flag appends "null", otherwise "true" or "false".
        builder.append(flag);
        builder.append(last);
    }
}
