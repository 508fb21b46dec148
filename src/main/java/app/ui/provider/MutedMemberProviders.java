/*
 * Groups unrelated callbacks on one class. It holds two static helpers for composable code, a
 * factory that refuses to return its MAC object when a compatibility check fails, and a codec
 * scorer. It also has a no-op event handler and listener, plus providers that return the library's
 * muted-member adapter and view model.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import S0.F1_2;

import Y8.q_2;

import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.lifecycle.a0_2;

import com.sendbird.uikit.activities.adapter.MutedMemberListAdapter;
import com.sendbird.uikit.interfaces.providers.MutedMemberListAdapterProvider;
import com.sendbird.uikit.interfaces.providers.MutedMemberListViewModelProvider;
import com.sendbird.uikit.providers.AdapterProviders;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.MutedMemberListViewModel;

import java.security.GeneralSecurityException;

import l4.C_2;
import l4.r_2;


/**
 * Provider implementations for Sendbird UIKit, together with several other callback interfaces.
 */
public final class MutedMemberProviders implements r4.e_2, MutedMemberListAdapterProvider, MutedMemberListViewModelProvider, q_2.a_2, X3.q_2.a_2, C_2.d_2 {

    /**
     * Starts a group with the given key and applies a size-based modifier.
     */
    public static void startGroupAndApplySize(float size, int key, Composer groupComposer, Composer targetComposer, Modifier.a_2 modifier) {
        // The group is started on groupComposer, but the modifier is applied through
        // targetComposer. The group is not ended here, so the caller has to end it.
        groupComposer.startReplaceGroup(key);
        AC.b_2.b(targetComposer, t0.E0_2.f(modifier, size));
    }

    /**
     * Runs the two node update blocks on the given composers.
     */
    public static void applyNodeBlocks(int value, Composer firstComposer, g_2$a_2$b firstBlock, Composer secondComposer, g_2$a_2$a secondBlock) {
        // firstBlock runs with value on firstComposer before secondBlock runs on secondComposer.
        F1_2.a(firstComposer, value, firstBlock);
        F1_2.b(secondComposer, secondBlock);
    }

    @Override
    public Object a(DL.h_2 params) throws GeneralSecurityException {
        // The parameter is cast but not otherwise read, so the returned object does not depend on
        // it.
        Z8.a_2 key = (Z8.a_2) params;
        a9.a_2 mac = new a9.a_2();
        // The object is created before this check, so its construction runs even when the
        // exception is then thrown.
        if (!a9.a_2.a.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        } else {
            return mac;
        }
    }

    /**
     * Scores the software codecs with 1 and all others with 0.
     */
    @Override
    public int b(Object codecInfo) {
        String name = ((r_2) codecInfo).a;
        // Only the name's prefix matters, and the comparison is case-sensitive.
        return name.startsWith("OMX.google") || name.startsWith("c2.android") ? 1 : 0;
    }

    @Override
    public void invoke(Object event) {
        ((e4.b_2) event).getClass();
    }

    @Override
    public MutedMemberListAdapter provide() {
        return AdapterProviders.a();
    }

    @Override
    public void s(W3.c_2 value) {
    }

    @Override
    public MutedMemberListViewModel provide(a0_2 owner, String identifier) {
        // Passes the owner and identifier unchanged to the library's view-model factory.
        return ViewModelProviders.u(owner, identifier);
    }
}
