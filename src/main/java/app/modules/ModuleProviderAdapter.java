/*
 * Implements several unrelated provider, transform and mapper interfaces with thin methods that
 * cast or forward their arguments. The static helpers drive Compose group calls on a Composer or
 * report an error through a completion handler. No fields or shared state are kept.
 */
package app.modules;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.metrics5.MetricsEvent;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;

import androidx.compose.ui.node.ServiceComponentManager$a_2$d;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.uikit.interfaces.OnCompleteHandler;
import com.sendbird.uikit.interfaces.providers.OpenChannelSettingsModuleProvider;
import com.sendbird.uikit.modules.OpenChannelSettingsModule;
import com.sendbird.uikit.providers.ModuleProviders;

import animation.FloatTransform;
import common.HomeCalendarDayResponse;
import composition.Updater;
import events.Listeners;
import results.IllegalBranchException;
import ui.viewmodel.ViewModelStoreOwnerLocal;

public final class ModuleProviderAdapter implements OpenChannelSettingsModuleProvider, FloatTransform, LibraryVersionComponent.VersionExtractor, Listeners.ResultMapper, HomeCalendarDayResponse {

    @Override
    public OpenChannelSettingsModule provide(Context context, Bundle bundle) {
        return ModuleProviders.j(context, bundle);
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.c((Context) context);
    }

    /**
     * The steps run in order: update with block and modifier, begin group i on composer, then read
     * the owner from composer2, which may be a different instance.
     */
    public static ViewModelStoreOwner bindComposition(Composer composer, Modifier modifier, ServiceComponentManager$a_2$d block, int i, Composer composer2) {
        Updater.update(composer, block, modifier);
        composer.beginGroup(i);
        return ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer2);
    }

    /**
     * Same formula as elsewhere: (hash + i) * i2, wrapping on int overflow.
     */
    public static int combineHash(int i, int i2, TextStyle text) {
        return (text.hashCode() + i) * i2;
    }


    /**
     * Opens and at once closes group i, which leaves it empty, then returns an exception object
     * built with 0.
     */
    public static IllegalBranchException createEmptyState(Composer composer, int i) {
        composer.startGroup(i);
        composer.endGroup();
        return new IllegalBranchException(0);
    }

    public static void failWithError(String str, OnCompleteHandler onCompleteHandler) {
        // Calls the handler on the current thread with a SendbirdException that carries str as its
        // message.
        onCompleteHandler.onComplete(new SendbirdException((String) str));
    }

    @Override
    public float transform(float u) {
        return u;
    }

    @Override
    public Object apply(Object captureResult) {
        TotalCaptureResult result = (TotalCaptureResult)captureResult;
        return null;
    }

    @Override
    public void invoke(Object v) {
        ((MetricsEvent) v).getClass();
    }
}
