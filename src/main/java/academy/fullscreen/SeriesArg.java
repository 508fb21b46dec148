/*
 * Reads the SeriesResponse parcelable stored under "seriesArg" in the given bundle.
 */
package academy.fullscreen;

import android.os.Bundle;

import app.series.SeriesResponse;

public final class SeriesArg {
   public static Object getSeriesArg(Bundle $this$seriesArg$separated) {
      return $this$seriesArg$separated.getParcelable("seriesArg", SeriesResponse.class);
   }
}
