/*
 * Compiles a RuntimeShader from source text, and reads a typed parcelable SDK configuration state
 * from a Bundle.
 */
package app.compat2;

import android.graphics.RuntimeShader;
import android.os.Bundle;

import com.revenuecat.purchases.ui.revenuecatui.helpers.SdkConfigurationState;

public final class RuntimeShaderCompat {
    public static RuntimeShader createRuntimeShader(String str){
        return new RuntimeShader(str);
    }

    public static Object getSdkConfigState(Bundle bundle){
        // The typed getParcelable overload returns null when the key is absent.
        return bundle.getParcelable("sdk_config_args", SdkConfigurationState.class);
    }
}
