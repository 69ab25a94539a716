/*
 * Drives the colour editor activity under Robolectric against a generated JPEG and checks its
 * results. It taps the menu and operation strips, the action bar buttons, the slider and the
 * dialogs, then checks the saved output, the border colour preference and the number of parts the
 * surface draws. Private fields of the editor and its helper are read by reflection, so renaming
 * helper, surfaceView, overlays, curSplit, curFrame or inputFiles breaks these tests. Every test
 * gets a fresh editor from openEditor, and after each click the main looper is idled so posted
 * work has run before the asserts. The last two tests build ColorPartOverlay and GeneralFC
 * directly, without the activity.
 */
package com.renvorix.instacolor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.split.GeneralFC;
import com.elberia.corephoto.surface.operation.split.ISplit;
import com.renvorix.instacolor.surface.overlay.ColorPartOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColorEditorTest {
    /**
     * Folder that holds both the input photo and the saved output; the app's external cache dir is
     * used.
     */
    private File dir;
    /**
     * Path the editor is told to write on Done; it is checked by decoding it back.
     */
    private File output;
    /**
     * Kept beside the activity so a test can pause and resume the editor around a delivered
     * result.
     */
    private ActivityController<ColorEditorActivity> controller;
    private ColorEditorActivity editor;

    @Before
    public void openEditor() throws Exception {
        dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        output = new File(dir, "out.jpg");
        // Photos builds the editor with output as its target and a freshly written JPEG as its
        // input.
        controller = Photos.editor(ColorEditorActivity.class, output, Photos.jpeg(dir, "photo.jpg"));
        editor = controller.get();
    }

    /** Taps entry i of the strip under the id: the menu bar or the open operation list. */
    private void tap(int stripId, int i) {
        // The strip's first child is a scroll container whose first child holds the entries in
        // order, so i counts from 0 across that inner row.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) editor.findViewById(stripId)).getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(i).performClick();
        // Idling runs whatever the click posted, so callers can assert right after tapping.
        shadowOf(getMainLooper()).idle();
    }

    private Object helper() {
        // Reflection on the private field: the string must match the field name in the activity,
        // or every surface and split check fails.
        return ReflectionHelpers.getField(editor, "helper");
    }

    /** The parts the surface draws now. */
    private int surfaceParts() {
        // Each overlay on the helper's surface view is one drawn part, so the list size is the
        // visible part count.
        List<?> overlays = ReflectionHelpers.getField(ReflectionHelpers.getField(helper(), "surfaceView"), "overlays");
        return overlays.size();
    }

    private int helperSplitParts() {
        ISplit split = ReflectionHelpers.getField(helper(), "curSplit");
        return split.getPartCount();
    }

    private int borderColor() {
        // 0xffffff is only the fallback when the preference is unset; tests that need a known
        // start value set it first.
        return CfManager.getInstance().getPrefValue("PREF_BORDER_COLOR", 0xffffff);
    }

    @Test
    public void doneSavesTheColouredPhoto() {
        // The progress view must be hidden before saving starts.
        assertEquals(View.GONE, editor.findViewById(R.id.process_tv).getVisibility());

        editor.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();

        // A decodable bitmap at the output path proves an image was actually written, not just an
        // empty file created.
        assertNotNull(BitmapFactory.decodeFile(output.getPath()));
        // After saving, the editor opens the gallery on the saved file, returns RESULT_OK and
        // finishes itself.
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(output, gallery.getSerializableExtra("INTENT_FILE"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void menusListLayoutsFramesAndPatterns() {
        // Menu 0 opens the layout list, whose inner row must hold 17 entries; layout 1 is then
        // picked.
        tap(R.id.menus_ll, 0);
        ViewGroup layouts = (ViewGroup) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.operations_ll)).getChildAt(0)).getChildAt(0);
        assertEquals(17, layouts.getChildCount());
        tap(R.id.operations_ll, 1);

        // Menu 2 opens the frame list with 62 entries, and frame index 4 is picked from it.
        tap(R.id.menus_ll, 2);
        ViewGroup frames = (ViewGroup) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.operations_ll)).getChildAt(0)).getChildAt(0);
        assertEquals(62, frames.getChildCount());
        tap(R.id.operations_ll, 4);

        // Back is pressed between the two selections, and the test then reopens menus 1 and 2 and
        // picks frame 4 again before checking the exact stored value.
        editor.onBackPressed();
        tap(R.id.menus_ll, 1);
        tap(R.id.menus_ll, 2);
        tap(R.id.operations_ll, 4);
        assertEquals(0x01000004, borderColor());
    }

    @Test
    public void colourIsStoredWithoutAlphaAndRandomKeepsPatterns() {
        // Seed a colour whose top byte is 0, so any change to the stored value shows up.
        CfManager.getInstance().setPrefValue("PREF_BORDER_COLOR", 0x336699);
        // Menu 1 is tapped twice; the dialog checked next is simply the latest one shown.
        tap(R.id.menus_ll, 1);
        tap(R.id.menus_ll, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Confirming without picking must store the seeded value unchanged, with no alpha byte
        // added.
        assertEquals(0x336699, borderColor());

        View random = editor.getActionBarView().findViewById(R.id.action_random);
        assertEquals(View.VISIBLE, random.getVisibility());
        random.performClick();
        shadowOf(getMainLooper()).idle();
        // With a top byte of 0 before, Random must leave it 0.
        assertEquals(0, borderColor() >>> 24);
        // Random must not add or drop drawn parts: the surface count has to match the split's part
        // count.
        assertEquals(helperSplitParts(), surfaceParts());

        // Now seed a top byte of 1 with empty low bits to check the other mode of Random.
        CfManager.getInstance().setPrefValue("PREF_BORDER_COLOR", 0x01000000);
        random.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, borderColor() >>> 24);
        assertEquals(helperSplitParts(), surfaceParts());
        // In this mode Random keeps the top byte at 1 and keeps the low 24 bits below 97.
        assertTrue((borderColor() & 0xffffff) < 97);
    }

    @Test
    public void borderSliderSetsRadiusAndWidth() {
        // Menu 1 and then menu 0 bring up the slider and the name spinner used below.
        tap(R.id.menus_ll, 1);
        tap(R.id.menus_ll, 0);
        SeekBar bar = editor.findViewById(R.id.operation_sb);
        Spinner names = editor.findViewById(R.id.operation_names_spin);
        bar.setProgress(50);
        // Progress 50 gives radius 0.1, a ratio of 1/500.
        assertEquals(0.1f, CfManager.getInstance().getPrefValue("PREF_BG_BORDER_RADIUS", 0f), 1e-6);

        // Spinner entry 1 switches the same slider to border width.
        names.setSelection(1);
        shadowOf(getMainLooper()).idle();
        bar.setProgress(30);
        // Progress 30 gives width 0.03, a ratio of 1/1000, so the two settings use different
        // scales.
        assertEquals(0.03f, CfManager.getInstance().getPrefValue("PREF_BG_BORDER_WIDTH", 0f), 1e-6);

        names.setSelection(0);
        shadowOf(getMainLooper()).idle();
        // Switching back to entry 0 must put the slider back at 50, recovered from the stored
        // radius of 0.1.
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void changeLoadsTheNewPhotoAndKeepsLayoutAndFrame() throws Exception {
        File other = Photos.jpeg(dir, "other.jpg");
        // Layout 3 and frame 3 are chosen first, giving 9 drawn parts that must survive the photo
        // change.
        tap(R.id.menus_ll, 0);
        tap(R.id.operations_ll, 3);
        tap(R.id.menus_ll, 2);
        tap(R.id.operations_ll, 3);
        assertEquals(9, surfaceParts());

        // Change starts a picker; the started intent is reused below as the request being
        // answered.
        editor.getActionBarView().findViewById(R.id.action_change).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // The result is delivered while paused and followed by resume, the order a real return
        // from the picker takes.
        controller.pause();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        controller.resume();
        shadowOf(getMainLooper()).idle();

        File[] inputs = ReflectionHelpers.getField(helper(), "inputFiles");
        // Only the first input is replaced with the picked file.
        assertEquals(other, inputs[0]);
        assertEquals(9, surfaceParts());
        IOperation frame = ReflectionHelpers.getField(helper(), "curFrame");
        // The frame picked at index 3 must still be the current one, named F-4, after the reload.
        assertEquals("F-4", frame.getName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back must not close the editor at once; it asks with the quit-without-saving message,
        // and only the positive button finishes.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.str_quit_without_saving), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void mixedColourSplitsIntoChannels() {
        ColorPartOverlay part = new ColorPartOverlay(10, 10, 10, 10, 3);
        // Each channel byte is divided by 256, not 255: 0xFF gives 255/256, 0x80 gives 128/256,
        // 0x00 gives 0.
        part.setMixedColor(0xFF8000);
        assertEquals(255 / 256f, (float) ReflectionHelpers.getField(part, "red"), 1e-6);
        assertEquals(128 / 256f, (float) ReflectionHelpers.getField(part, "green"), 1e-6);
        assertEquals(0f, (float) ReflectionHelpers.getField(part, "blue"), 1e-6);
    }

    @Test
    public void splitViewportsAndHits() {
        // A 2 by 2 split gives 4 parts, each 0.47 wide with a 0.02 margin, so the second row or
        // column starts at 0.02 + 0.47 + 0.02 = 0.51.
        GeneralFC grid = new GeneralFC(2, 2);
        assertEquals(4, grid.getPartCount());
        // The last two values are 0.47 for every part, so they hold the part's size rather than
        // its right and bottom edges.
        assertEquals(new RectF(0.02f, 0.02f, 0.47f, 0.47f), grid.getViewPort(0));
        assertEquals(new RectF(0.02f, 0.51f, 0.47f, 0.47f), grid.getViewPort(1));
        assertEquals(new RectF(0.51f, 0.02f, 0.47f, 0.47f), grid.getViewPort(2));
        // Touch y grows downward, the parts' upward: the top left touch is part 1.
        assertEquals(1, grid.getIndex(0.2f, 0.2f));
        assertEquals(2, grid.getIndex(0.8f, 0.8f));
        // The centre falls in the gap between 0.49 and 0.51 that belongs to no part, so the lookup
        // returns -1.
        assertEquals(-1, grid.getIndex(0.5f, 0.5f));
    }
}
