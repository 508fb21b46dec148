/*
 * Serves two unrelated roles. As a CameraX preview SurfaceProvider it answers each SurfaceRequest
 * with a new Surface over a detached SurfaceTexture. As a provider it builds
 * CreateOpenChannelFragment instances from a Bundle through FragmentProviders. A static helper
 * also fetches a string resource inside a Compose replace group.
 */
package app.camera.bridge;


import androidx.compose.runtime.Composer;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import app.camera.CommonHelpers;
import app.ui.resources.ScreenHelper;

import com.sendbird.uikit.fragments.CreateOpenChannelFragment;
import com.sendbird.uikit.interfaces.providers.CreateOpenChannelFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

public final class CreateOpenChannelSurfaceProvider implements Preview.SurfaceProvider, CreateOpenChannelFragmentProvider {

    /**
     * Brackets the lookup between composer.startReplaceGroup(key) and composer.endReplaceGroup(), so callers need not pair those
     * calls themselves.
     */
    public static String stringResource(Composer composer, int key, int resId, Composer container) {
        composer.startReplaceGroup(key);
        String result = ScreenHelper.getStringResource(container, resId);
        composer.endReplaceGroup();
        return result;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size is taken from the width and height of request.b.
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and the texture are released only by the SurfaceReleaser, once the request
        // reports a result, and that callback runs on the serial executor.
        request.provideSurface(surface, CommonHelpers.getSerialExecutor(), new SurfaceReleaser(surface, surfaceTexture));
    }

    @Override
    public CreateOpenChannelFragment provide(Bundle bundle) {
        return FragmentProviders.q(bundle);
    }
}
