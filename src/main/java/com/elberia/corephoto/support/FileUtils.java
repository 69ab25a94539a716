package com.elberia.corephoto.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked Uri into a file path.
 */
public class FileUtils {

	/**
	 * The path of a file Uri, or the stored file of a media content Uri; null for any other Uri
	 * or when the provider holds no file for it.
	 */
	public static String getPath(Context context, Uri uri) {
		// The constant is on the left, so a Uri without a scheme falls through to null.
		if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor != null) {
				try {
					int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// A provider without a DATA column gives -1, and an empty cursor fails
					// moveToFirst; both end in null.
					if (column >= 0 && cursor.moveToFirst()) {
						return cursor.getString(column);
					}
				} finally {
					// The finally block closes the cursor on the early return too.
					cursor.close();
				}
			}
		}
		return null;
	}
}
