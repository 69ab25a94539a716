/*
 * Tests the shared gallery, the single-photo viewer and the AppUtils helpers under Robolectric
 * against JPEGs written into the app's root photo folder. Setup writes two JPEGs with time-ordered
 * names, the second in green, and a text file that must be filtered out, so counting, ordering and
 * filtering can all be checked. The viewer is started at a position in the newest-first list, and
 * its share, edit, delete and third-party menu actions are checked through the intents they start.
 * GalleryActivity.shouldRefresh is a static flag, so a value one test leaves behind is visible to
 * the next unless resume clears it.
 */
package com.renvorix.instacolor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.GridView;

import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.PhotoActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.support.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private File root;
    private File older;
    private File newer;

    @Before
    public void photos() throws Exception {
        // root is the folder the gallery lists; the counts below depend on what setup puts in it.
        root = Photos.rootFolder(RuntimeEnvironment.getApplication());
        older = Photos.jpeg(root, "20260101_080000.jpg");
        // The later name and the green fill make this file distinguishable, and it comes first in
        // the newest-first order.
        newer = Photos.jpeg(root, "20260102_080000.jpg", Color.GREEN);
        // A non-JPEG file that must be ignored, which is why the grid shows 2 items and not 3.
        new File(root, "notes.txt").createNewFile();
    }

    @Test
    public void galleryOpensTheViewerOnTheTappedPhoto() {
        // The grid depends on the shared ImageLoader, which must already be initialised when the
        // test starts.
        assertTrue(ImageLoader.getInstance().isInited());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.photo_gv);
        assertEquals(2, grid.getAdapter().getCount());

        // Tapping grid position 1 passes that same index to the viewer as INTENT_POSITION.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("INTENT_POSITION", -1));

        // Opening the gallery with a file extra jumps straight to the viewer on that file; newer
        // sits at index 0.
        Intent withFile = new Intent().putExtra("INTENT_FILE", newer);
        GalleryActivity opened = Robolectric.buildActivity(GalleryActivity.class, withFile).setup().get();
        assertEquals(0, shadowOf(opened).getNextStartedActivity().getIntExtra("INTENT_POSITION", -1));
    }

    @Test
    public void resumeRefreshesOnNewFilesOrAfterAnEdit() throws Exception {
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.photo_gv);
        // A third JPEG added after setup must be picked up by a plain pause and resume.
        Photos.jpeg(root, "20260103_080000.jpg");
        controller.pause().resume();
        assertEquals(3, grid.getAdapter().getCount());

        // Setting the static flag forces a refresh, and resume must consume it, or later resumes
        // would keep reloading.
        GalleryActivity.shouldRefresh = true;
        controller.pause().resume();
        assertFalse(GalleryActivity.shouldRefresh);
    }

    private ActivityController<PhotoActivity> viewer(int position) {
        Intent intent = new Intent().putExtra("INTENT_POSITION", position);
        ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class, intent).setup();
        // Idle so the viewer has finished loading its list before a test touches its buttons.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void viewerDeletesSharesAndEdits() {
        // Position 1 is the older file, because the list runs newest first.
        PhotoActivity photo = viewer(1).get();

        photo.findViewById(R.id.share_btn).performClick();
        // Share is wrapped in a chooser, so the real send intent sits in EXTRA_INTENT.
        Intent share = shadowOf(photo).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(older), share.getParcelableExtra(Intent.EXTRA_STREAM));

        photo.findViewById(R.id.edit_btn).performClick();
        Intent edit = shadowOf(photo).getNextStartedActivity();
        // The editor is named by a string because its class is in the app package, not in the
        // library.
        assertEquals("com.renvorix.instacolor.PhotoEditorActivity", edit.getComponent().getClassName());
        assertEquals(older, edit.getSerializableExtra("INTENT_FILE"));
        assertTrue(Arrays.equals(new File[] { older }, (Object[]) edit.getSerializableExtra("INTENT_FILES")));
        // A RESULT_OK from the editor must set the gallery's refresh flag so the edited photo
        // shows up.
        shadowOf(photo).receiveResult(edit, Activity.RESULT_OK, new Intent());
        assertTrue(GalleryActivity.shouldRefresh);

        // Delete asks first; only the positive button removes the file and closes the viewer.
        photo.findViewById(R.id.delete_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(photo.getString(R.string.str_message_delete), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(older.exists());
        assertTrue(photo.isFinishing());
    }

    @Test
    public void instagramItemNeedsTheApp() {
        PhotoActivity photo = viewer(0).get();
        RoboMenu menu = new RoboMenu(photo);
        photo.onCreateOptionsMenu(menu);
        // With no matching package installed, the menu item must be left out.
        assertNull(menu.findItem(R.id.instagram_btn));

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Installing a package under that name makes the item appear, and selecting it sends the
        // current photo straight to that package.
        shadowOf(photo.getPackageManager()).installPackage(instagram);
        menu = new RoboMenu(photo);
        photo.onCreateOptionsMenu(menu);
        photo.onOptionsItemSelected(menu.findItem(R.id.instagram_btn));
        Intent sent = shadowOf(photo).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals(Uri.fromFile(newer), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void readFilesFiltersAndSortsNewestFirst() {
        // Only .jpg files come back, newer first.
        assertEquals(Arrays.asList(newer, older), AppUtils.readFiles(root, ".jpg"));
        // A missing folder gives null, but a plain file gives an empty list; callers have to
        // handle both cases.
        assertNull(AppUtils.readFiles(new File(root, "missing"), ".jpg"));
        assertTrue(AppUtils.readFiles(new File(root, "notes.txt"), ".jpg").isEmpty());
    }

    @Test
    public void readRotationGivesQuarterTurns() throws Exception {
        File turned = Photos.jpeg(root, "turned.jpg");
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        // A 270-degree EXIF orientation reads as 3 quarter turns; a file with no orientation and a
        // null path both give 0.
        assertEquals(3, AppUtils.readRotation(turned.getPath()));
        assertEquals(0, AppUtils.readRotation(older.getPath()));
        assertEquals(0, AppUtils.readRotation(null));
    }

    @Test
    public void flipAndRotateBitmaps() {
        Bitmap wide = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        // Direction 3 returns the same bitmap instance untouched.
        assertEquals(wide, AppUtils.flipBitmap(wide, 3));
        assertNotNull(AppUtils.flipBitmap(wide, AppUtils.DIRECTION_VERTICAL));

        AppUtils utils = AppUtils.init(RuntimeEnvironment.getApplication());
        // The rotation angle is sorted into buckets by these edges: 45 and 315 leave the 4 by 2
        // bitmap unturned, 46 and 314 turn it a quarter so its width becomes 2, and 135 turns it a
        // half so its width stays 4.
        assertEquals(4, utils.rotateImageIfRequired(wide, 45).getWidth());
        assertEquals(2, utils.rotateImageIfRequired(wide, 46).getWidth());
        assertEquals(4, utils.rotateImageIfRequired(wide, 135).getWidth());
        assertEquals(2, utils.rotateImageIfRequired(wide, 314).getWidth());
        assertEquals(4, utils.rotateImageIfRequired(wide, 315).getWidth());
    }
}
