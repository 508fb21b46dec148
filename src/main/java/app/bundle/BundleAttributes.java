/*
 * Reads the Bundle's "attributes" entry through the typed getSerializable overload, requesting
 * HashMap.
 */
package app.bundle;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class BundleAttributes {
  public static Serializable readAttributes(Bundle bundle) {
    return bundle.getSerializable("attributes", HashMap.class);
  }
}
