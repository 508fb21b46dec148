/*
 * Fills a session config builder for a camera use case: it starts from the camera's parent config
 * if there is one, taking its e value, its options and its c value as template type. The camera's
 * own options then set the template type and capture callback, and request options built from the
 * camera are attached last. Every result is written straight into the passed sessionConfig, and
 * nothing is returned.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.j_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.x_2;

import app.core.compat.TagBundle;
import cameracore.TagBundleFactory;
import cameraoptions.CameraOptions;
import interop.RequestOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class P_2 implements j_2.b_2 {
    /**
     * Holds no state, so one shared instance can serve every call.
     */
    public static final P_2 a = new P_2();

    @Override
    public void a(x_2<?> camera, j_2.a_2 sessionConfig) {
        j_2 parentConfig = camera.Q();
        s_2 options = s_2.P;
        d_2 template = j_2.i;

        HashSet targets = new HashSet();
        r_2 mutableConfig = r_2.V();
        ArrayList deferrableSurfaces = new ArrayList();
        TagBundle tagBundle = TagBundleFactory.create();

        TagBundle emptyBundle = TagBundle.EMPTY;
        ArrayMap tagCopy = new ArrayMap();
        ArrayMap tags = tagBundle.tags;
        for (String key : (Set<String>) tags.keySet()) {
            tagCopy.put(key, tags.get(key));
        }
        // The built config is not kept.
        new j_2(
                new ArrayList(targets),
                s_2.U(mutableConfig),
                -1,
                false,
                new ArrayList(deferrableSurfaces),
                false,
                new TagBundle(tagCopy),
                null);
        // -1 stays when the camera has no parent config; otherwise the parent's c replaces it,
        // e.g. a parent with c = 1 makes templateType 1.
        int templateType = -1;
        if (parentConfig != null) {
            templateType = parentConfig.c;
            // parentConfig.e goes to sessionConfig.a only when a parent exists; with no parent
            // nothing is added here.
            sessionConfig.a(parentConfig.e);
            options = parentConfig.b;
        }
        // options is either the s_2.P default or the parent's b, and the result of r_2.W(options)
        // becomes sessionConfig.b.
        sessionConfig.b = r_2.W(options);
        Object templateTypeOption = CameraOptions.TEMPLATE_TYPE;
        // camera.f receives the TEMPLATE_TYPE key with templateType as its second argument, and
        // its return value, not templateType itself, is stored in sessionConfig.c.
        sessionConfig.c = camera.f(CameraOptions.TEMPLATE_TYPE, templateType);
        CameraCaptureSession.CaptureCallback sessionListener = new O_2();
        // A fresh O_2 is passed with the SESSION_CAPTURE_CALLBACK key, and the returned callback
        // is wrapped in z0_2, so sessionConfig.b gets the wrapper, not the raw callback.
        CameraCaptureSession.CaptureCallback callbackMetric = camera.f(CameraOptions.SESSION_CAPTURE_CALLBACK, sessionListener);
        sessionConfig.b(new z0_2(callbackMetric));
        RequestOptions.Builder captureBuilder = RequestOptions.Builder.from(camera);
        // Request options come from the camera itself and do not depend on the parent config.
        sessionConfig.c(captureBuilder.build());
    }
}
