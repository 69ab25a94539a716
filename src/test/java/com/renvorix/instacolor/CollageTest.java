/*
 * Robolectric tests for the multi-photo picker, the grid collage editor with its cell editor and
 * camera round trips, the template screen, the free collage editor and the template generator's
 * counts. Setup writes two JPEG files into the external cache folder, and most tests start an
 * editor on them through Photos.editor. The helpers tap, count and menuName find a strip's items
 * through its first child and that child's first child, so they depend on that nesting under
 * menus_ll and operations_ll. Touches go to the first child of center_rl at fractions of its size,
 * and editedFile reads which file Edit would send for a cell.
 */
package com.renvorix.instacolor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.MultiPhotoPickerActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.support.TemplateGenerator;
import com.elberia.corephoto.surface.operation.split.ISplit;
import com.elberia.corephoto.surface.operation.split.rect.R57;
import com.renvorix.instalib.CollageEditorBaseActivity;
import com.renvorix.instalib.PhotoCollageBaseActivity;
import com.renvorix.instalib.PhotoCollageFBaseActivity;
import com.renvorix.instalib.TemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    private File dir;
    private File first;
    private File second;

    /** The device's media store, holding the rows a test gives it. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can set the rows before Robolectric creates the provider. It is never
         * reset, so each test that uses Media sets it first.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection, selection or order is asked for, the cursor holds only the DATA
            // column, one row per path, in array order.
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            for (String path : paths) {
                cursor.addRow(new Object[] { path });
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reads as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write methods change nothing, because the tests only read from this provider.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void photos() throws Exception {
        dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        first = Photos.jpeg(dir, "first.jpg");
        // Unlike first, second gets an extra colour argument; the cell tests use both.
        second = Photos.jpeg(dir, "second.jpg", 0xff3366cc);
    }

    private static void tap(Activity activity, int stripId, int i) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(stripId)).getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(i).performClick();
        // Idling lets work that the click posted finish before the caller looks.
        shadowOf(getMainLooper()).idle();
    }

    private static int count(Activity activity, int stripId) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(stripId)).getChildAt(0);
        // The number of items in the strip, such as how many layouts the operations list holds.
        return ((ViewGroup) scroll.getChildAt(0)).getChildCount();
    }

    private static String menuName(Activity activity, int i) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.menus_ll)).getChildAt(0);
        // The label is read from the item's operation_tv view.
        return ((TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(i).findViewById(R.id.operation_tv)).getText().toString();
    }

    /** Taps the surface at a fraction of its size, from its top left. */
    private static void touch(Activity activity, float fx, float fy) {
        // The first child of center_rl is taken as the drawing surface.
        View surface = ((ViewGroup) activity.findViewById(R.id.center_rl)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        float x = surface.getWidth() * fx, y = surface.getHeight() * fy;
        // A down and an up at the same point and time make a tap, with no movement that could read
        // as a drag.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The file that Edit sends for the cell at the point. */
    private static File editedFile(Activity collage, float fx, float fy) {
        touch(collage, fx, fy);
        // Menu item 2 is tapped after the cell has been selected, and the started intent is only
        // read, never launched.
        tap(collage, R.id.menus_ll, 2);
        Intent edit = shadowOf(collage).getNextStartedActivity();
        ((PhotoCollageBaseActivity) collage).onBackPressed();
        shadowOf(getMainLooper()).idle();
        // INTENT_FILES holds the selected cell's file at index 0.
        return ((File[]) edit.getSerializableExtra("INTENT_FILES"))[0];
    }

    @Test
    public void pickerReturnsTheTappedPhotos() {
        Media.paths = new String[] { "/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg" };
        // Registering under the media store's authority routes the picker's query to Media; rows
        // keep the array's order, c, b, a.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Intent pick = new Intent("ACTION_MULTIPLE_PICK");
        MultiPhotoPickerActivity picker = Robolectric.buildActivity(MultiPhotoPickerActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.grid_gallery);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, picker.findViewById(R.id.img_no_media).getVisibility());

        // Clicks go to a, then c, then b twice, so b ends unselected; the result holds a and c in
        // the order they were picked.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        picker.findViewById(R.id.btn_galley_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertArrayEquals(new String[] { "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/c.jpg" },
                shadowOf(picker).getResultIntent().getStringArrayExtra("INTENT_PATHS"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickerWithoutImagesSaysSo() {
        Media.paths = new String[0];
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        MultiPhotoPickerActivity picker = Robolectric.buildActivity(MultiPhotoPickerActivity.class).setup().get();
        // With no rows, the empty-media view is shown.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.img_no_media).getVisibility());
    }

    @Test
    public void collageEditsCellsAndSaves() {
        File output = new File(dir, "collage.jpg");
        ActivityController<PhotoCollageBaseActivity> controller = Photos.editor(PhotoCollageBaseActivity.class, output, first, second);
        PhotoCollageBaseActivity collage = controller.get();
        assertEquals("Layout", menuName(collage, 0));
        tap(collage, R.id.menus_ll, 0);
        // With two photos, the layout list has 8 entries, and entry 6 is the grid used below.
        assertEquals(8, count(collage, R.id.operations_ll));
        tap(collage, R.id.operations_ll, 6);

        // Grid GeneralFC(1, 1): the left cell holds the first photo.
        assertEquals(first, editedFile(collage, 0.25f, 0.5f));
        touch(collage, 0.25f, 0.5f);
        // Selecting a cell swaps the menu strip to the cell's menus, with Change first.
        assertEquals("Change", menuName(collage, 0));
        tap(collage, R.id.menus_ll, 1);
        // Item 1, then a touch on the right cell, leaves the left cell holding the second photo.
        touch(collage, 0.75f, 0.5f);
        assertEquals(second, editedFile(collage, 0.25f, 0.5f));

        touch(collage, 0.25f, 0.5f);
        tap(collage, R.id.menus_ll, 2);
        Intent edit = shadowOf(collage).getNextStartedActivity();
        // This time the Edit intent is launched by hand, and the collage is paused as it would be
        // when another screen opens.
        controller.pause();
        assertEquals(CollageEditorBaseActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<CollageEditorBaseActivity> opening = Robolectric.buildActivity(CollageEditorBaseActivity.class, edit);
        // visible() is held back so the touch below arrives before the surface has its photo.
        CollageEditorBaseActivity cell = opening.create().start().postCreate(null).resume().get();
        // A touch before the GL thread has added the photo picks nothing.
        touch(cell, 0.5f, 0.5f);
        // Only now is the editor made visible and the looper drained.
        opening.visible();
        shadowOf(getMainLooper()).idle();
        // The cell editor's third menu is Reso.
        assertEquals("Reso", menuName(cell, 2));
        cell.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        // Done in the cell editor writes the edited cell to a new file and returns it as
        // INTENT_FILE.
        File edited = (File) shadowOf(cell).getResultIntent().getSerializableExtra("INTENT_FILE");
        assertTrue(edited.exists());
        // The cell's result is delivered to the collage by hand, and the collage resumes;
        // afterwards the left cell sends the edited file.
        shadowOf(collage).receiveResult(edit, shadowOf(cell).getResultCode(), shadowOf(cell).getResultIntent());
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(edited, editedFile(collage, 0.25f, 0.5f));

        collage.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        // Done on the collage writes the output file given to Photos.editor and starts the next
        // screen with it.
        assertNotNull(BitmapFactory.decodeFile(output.getPath()));
        assertEquals(output, shadowOf(collage).getNextStartedActivity().getSerializableExtra("INTENT_FILE"));
        assertTrue(collage.isFinishing());
    }

    @Test
    public void templateOpensAnEmptyCollageThatTakesCameraShots() {
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((TabHost) templates.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // After switching to tab 1, the third template is labelled "2 - 1".
        shadowOf(getMainLooper()).idle();
        GridView grid = templates.findViewById(R.id.ops_gv);
        assertEquals("2 - 1", ((TextView) grid.getChildAt(2).findViewById(R.id.operation_tv)).getText().toString());
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        Intent open = shadowOf(templates).getNextStartedActivity();
        assertEquals(PhotoCollageBaseActivity.class.getName(), open.getComponent().getClassName());
        // Grid position 2 opens template index 1 of type 1, so position and index differ. The
        // files array has two slots although no photo was chosen.
        assertEquals(1, open.getIntExtra("INTENT_TEMPLATE_INDEX", -1));
        assertEquals(1, open.getIntExtra("INTENT_TEMPLATE_TYPE", -1));
        assertEquals(2, ((Object[]) open.getSerializableExtra("INTENT_FILES")).length);

        ActivityController<PhotoCollageBaseActivity> controller = Robolectric.buildActivity(PhotoCollageBaseActivity.class, open).setup();
        shadowOf(getMainLooper()).idle();
        PhotoCollageBaseActivity collage = controller.get();
        // A touch in the top half selects an empty cell, whose second menu is Camera.
        touch(collage, 0.5f, 0.25f);
        assertEquals("Camera", menuName(collage, 1));
        tap(collage, R.id.menus_ll, 1);
        Intent camera = shadowOf(collage).getNextStartedActivity();
        controller.pause();
        assertEquals(CameraBaseActivity.class.getName(), camera.getComponent().getClassName());
        // The camera is started in collage mode, so it hands the shot back instead of opening the
        // gallery.
        assertTrue(camera.getBooleanExtra("INTENT_CAMERA_FOR_COLLAGE", false));

        // The shot comes back as INTENT_FILE and fills the cell that was selected.
        shadowOf(collage).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", first));
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(first, editedFile(collage, 0.5f, 0.25f));
    }

    @Test
    public void backClosesAnEmptyCollageAndAsksOtherwise() {
        // An array of two null slots counts as empty, so back closes the screen at once.
        Intent empty = new Intent().putExtra("INTENT_FILES", new File[2]).putExtra("INTENT_FILE", new File(dir, "e.jpg"));
        PhotoCollageBaseActivity blank = Robolectric.buildActivity(PhotoCollageBaseActivity.class, empty).setup().get();
        blank.onBackPressed();
        assertTrue(blank.isFinishing());

        PhotoCollageBaseActivity full = Photos.editor(PhotoCollageBaseActivity.class, new File(dir, "f.jpg"), first).get();
        full.onBackPressed();
        assertFalse(full.isFinishing());
        // With a photo loaded, back asks first and the screen stays open.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(full.isFinishing());
        // Clicking a button closes the dialog, so it is shown again before the positive button is
        // tried.
        ask.show();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(full.isFinishing());
    }

    @Test
    public void photoCountIsCappedByTextureUnits() {
        File[] many = new File[16];
        for (int i = 0; i < many.length; i++) {
            many[i] = first;
        }
        // Sixteen copies of one file are passed, and the layout count is compared with what the
        // generator gives for 14 photos.
        PhotoCollageBaseActivity collage = Photos.editor(PhotoCollageBaseActivity.class, new File(dir, "m.jpg"), many).get();
        tap(collage, R.id.menus_ll, 0);
        // 16 units leave 14 photos, which only the generated grids fit.
        assertEquals(TemplateGenerator.loadGrids(14, 0).size(), count(collage, R.id.operations_ll));
    }

    @Test
    public void templateCountsPerPhotoNumber() {
        // Two photos give 6 splits and 2 grids; seven give no split; ten give 18 grids, the first
        // with 10 parts.
        assertEquals(6, TemplateGenerator.loadSplits(2, 0).size());
        assertEquals(0, TemplateGenerator.loadSplits(7, 0).size());
        assertEquals(2, TemplateGenerator.loadGrids(2, 0).size());
        assertEquals(18, TemplateGenerator.loadGrids(10, 0).size());
        // In the unfiltered split list, position 2 has index 2 and position 3 has index 0.
        assertEquals(2, ((ISplit) TemplateGenerator.loadSplits().get(2)).getIndex());
        assertEquals(0, ((ISplit) TemplateGenerator.loadSplits().get(3)).getIndex());
        assertEquals(10, ((ISplit) TemplateGenerator.loadGrids(10, 0).get(0)).getPartCount());
        RectF column = new R57().getViewPort(2);
        // Viewport 2 of R57 must satisfy top = 1 - top - bottom; for example, a top of 0.2 passes
        // only with a bottom of 0.6.
        assertEquals(column.top, 1 - column.top - column.bottom, 1e-6);
    }

    @Test
    public void freeCollageOpensWithoutPhotos() {
        File output = new File(dir, "blank.jpg");
        Intent intent = new Intent().putExtra("INTENT_FILE", output);
        // Given only an output file and no photos, the free editor still opens.
        PhotoCollageFBaseActivity free = Robolectric.buildActivity(PhotoCollageFBaseActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        tap(free, R.id.menus_ll, 0);
        assertEquals("Pattern", menuName(free, 2));
        free.getActionBarView().findViewById(R.id.action_random).performClick();
        free.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        // Random and then Done still write an image that decodes.
        assertNotNull(BitmapFactory.decodeFile(output.getPath()));
    }

    @Test
    public void freeCollageStoresItsBackgroundAndFrame() {
        File output = new File(dir, "free.jpg");
        PhotoCollageFBaseActivity free = Photos.editor(PhotoCollageFBaseActivity.class, output, first, second).get();
        // With photos, menus 2 and 3 read Effect and Text, while the blank case showed Pattern at
        // 2 after menu 0.
        assertEquals("Effect", menuName(free, 2));
        assertEquals("Text", menuName(free, 3));

        tap(free, R.id.menus_ll, 1);
        tap(free, R.id.operations_ll, 7);
        // Item 7 under menu 1 is stored as foreground frame 7.
        assertEquals(7, CfManager.getInstance().getPrefValue("PREF_FREE_COLLAGE_FG_FRAME", 0));

        tap(free, R.id.menus_ll, 0);
        assertEquals("Pattern", menuName(free, 2));
        tap(free, R.id.menus_ll, 2);
        tap(free, R.id.operations_ll, 9);
        // Pattern item 9 stores 0x01000009 as the background colour.
        assertEquals(0x01000009, CfManager.getInstance().getPrefValue("PREF_FREE_COLLAGE_BG_COLOR", 0));
        tap(free, R.id.menus_ll, 0);
        tap(free, R.id.operations_ll, 3);
        // Item 3 under menu 0 is stored as background frame 3.
        assertEquals(3, CfManager.getInstance().getPrefValue("PREF_FREE_COLLAGE_BG_FRAME", 0));

        View random = free.getActionBarView().findViewById(R.id.action_random);
        // With photos loaded, the random action is shown; Done then writes a decodable output and
        // closes the editor.
        assertEquals(View.VISIBLE, random.getVisibility());
        random.performClick();
        free.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(BitmapFactory.decodeFile(output.getPath()));
        assertTrue(free.isFinishing());
    }
}
