package app.download;

import android.net.Uri;
import android.provider.MediaStore;

public final class DownloadsUri {
	public static Uri getDownloadsUri() {
		// MediaStore.Downloads requires API level 29 or higher.
		return MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
	}
}
