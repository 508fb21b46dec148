/*
 * Reads the MediaOrigin parcelable stored under "mediaOrigin" in the given bundle.
 */
package academy.fullscreen;

import android.os.Bundle;

import com.talratix.guarda.domain.academy.MediaOrigin;

public final class MediaOriginArg {
   public static Object getMediaOrigin(Bundle $this$mediaOrigin) {
      return $this$mediaOrigin.getParcelable("mediaOrigin", MediaOrigin.class);
   }
}
