package com.renvorix.instacolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.elberia.corephoto.support.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Test photos on disk, and editors started on them as the app starts them. */
final class Photos {
    private Photos() {
    }

    /** A small JPEG of one colour. */
    static File jpeg(File dir, String name, int color) throws IOException {
        // Makes the folder if missing; an existing one is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        // A 40 by 30 image keeps each test file small.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static File jpeg(File dir, String name) throws IOException {
        return jpeg(dir, name, Color.rgb(200, 120, 40));
    }

    /** The app's photo folder. */
    static File rootFolder(android.content.Context any) {
        return AppUtils.init(any).getRootFolder();
    }

    /** Starts an editor on the inputs with the output, lets the GL passes run. */
    static <T extends Activity> ActivityController<T> editor(Class<T> type, File output, File... inputs) {
        // No INTENT_DONE_TO_FINISH here, unlike the tests that add it by hand.
        Intent intent = new Intent().putExtra("INTENT_FILES", inputs).putExtra("INTENT_FILE", output);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling runs the GL passes and other work posted during setup before returning.
        shadowOf(getMainLooper()).idle();
        return controller;
    }
}
