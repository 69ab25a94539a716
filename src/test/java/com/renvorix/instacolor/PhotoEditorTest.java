/*
 * Robolectric tests that drive the photo editor and the alignment screen as a user would, through
 * the menu strips, text dialogs, touches on the surface and action bar buttons. They then check
 * the written file, the activity result and any next screen started. A last test checks overlay
 * hit tests with plain numbers. Each helper idles the main looper after acting, so work posted by
 * the click or touch runs before the next assertion.
 */
package com.renvorix.instacolor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elberia.corephoto.PhotoAlignmentBaseActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.Overlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /**
     * Rewritten before each test; the editor test compares its length before and after saving to
     * see that the save wrote over it.
     */
    private File photo;

    @Before
    public void photo() throws Exception {
        // Writes a 40 by 30 JPEG of one colour (Photos.jpeg's default) into the folder AppUtils
        // reports, so each test starts from a fresh file.
        photo = Photos.jpeg(Photos.rootFolder(RuntimeEnvironment.getApplication()), "20260101_080000.jpg");
    }

    /**
     * The strip's first child is a scroller whose first child holds the items, so i is the item's
     * index in that row; an index past the end gives a null child and throws.
     */
    private static void tap(Activity activity, int stripId, int i) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(stripId)).getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(i).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the label of item i in the menus strip, which tells the tests which set of menus is
     * showing.
     */
    private static String menuName(Activity activity, int i) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.menus_ll)).getChildAt(0);
        return ((TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(i).findViewById(R.id.operation_tv)).getText().toString();
    }

    /**
     * A down and an up at the same spot and the same time make a tap with no movement; the view
     * must already be laid out, or both land at 0,0.
     */
    private static void touchCentre(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Expects the latest dialog to be an AlertDialog whose own view is an EditText, and confirms
     * it with the positive button.
     */
    private static void typeText(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editAddTextAndSaveOverThePhoto() {
        long before = photo.length();
        Intent edit = new Intent().putExtra("INTENT_FILES", new File[] { photo }).putExtra("INTENT_FILE", photo)
                .putExtra("INTENT_DONE_TO_FINISH", true);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, edit).setup().get();
        shadowOf(getMainLooper()).idle();
        // At start the first menu reads Effect.
        assertEquals("Effect", menuName(editor, 0));

        tap(editor, R.id.menus_ll, 0);
        tap(editor, R.id.operations_ll, 3);
        tap(editor, R.id.menus_ll, 1);
        tap(editor, R.id.operations_ll, 5);
        // Taken before the ratio change, so later reads and touches use this same view.
        View surface = ((ViewGroup) editor.findViewById(R.id.center_rl)).getChildAt(0);
        tap(editor, R.id.menus_ll, 2);
        tap(editor, R.id.operations_ll, 3);
        // Menu 2, item 3 is expected to give the surface a 16:9 shape, for example 320 by 180,
        // within 0.01.
        assertEquals(16 / 9f, surface.getWidth() / (float) surface.getHeight(), 0.01);
        tap(editor, R.id.menus_ll, 3);
        typeText("Hello");

        // Touching the centre selects the text just added, which brings a Size item at menu index
        // 4.
        touchCentre(surface);
        assertEquals("Size", menuName(editor, 4));
        tap(editor, R.id.menus_ll, 4);
        ((SeekBar) editor.findViewById(R.id.operation_sb)).setProgress(50);
        // Closing and reopening Size must keep the progress at 50, so the value is stored rather
        // than reset.
        tap(editor, R.id.menus_ll, 4);
        assertEquals(50, ((SeekBar) editor.findViewById(R.id.operation_sb)).getProgress());

        // Reads private fields by name, so renaming curOverlay or operations breaks this test.
        Object shown = ReflectionHelpers.getField(surface, "curOverlay");
        Object picked = ReflectionHelpers.getField(shown, "operations");
        View random = editor.getActionBarView().findViewById(R.id.action_random);
        assertEquals(View.VISIBLE, random.getVisibility());
        random.performClick();
        shadowOf(getMainLooper()).idle();
        Object helper = ReflectionHelpers.getField(editor, "helper");
        Object[] randomed = ReflectionHelpers.getField(shown, "operations");
        // After the random action the overlay holds exactly the helper's current effect and frame,
        // in that order, in a new array.
        assertArrayEquals(new Object[] { ReflectionHelpers.getField(helper, "curEffect"), ReflectionHelpers.getField(helper, "curFrame") }, randomed);
        assertNotSame(picked, randomed);
        ((EditorBaseGLSV) surface).setOperation();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((Object[]) ReflectionHelpers.getField(shown, "operations")).length);

        // With INTENT_DONE_TO_FINISH set, done saves over the input photo, returns RESULT_OK with
        // that file and finishes.
        editor.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(photo.length() != before);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(photo, shadowOf(editor).getResultIntent().getSerializableExtra("INTENT_FILE"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backLeavesTheTextMenuBeforeAskingToQuit() {
        PhotoEditorActivity editor = Photos.editor(PhotoEditorActivity.class, photo, photo).get();
        tap(editor, R.id.menus_ll, 3);
        // An empty entry is made before the real one, so the empty case passes through the same
        // dialog.
        typeText("");
        tap(editor, R.id.menus_ll, 3);
        typeText("Hi");
        // Kept to show that the first back press opens no new dialog.
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        touchCentre(((ViewGroup) editor.findViewById(R.id.center_rl)).getChildAt(0));
        // With the text selected, the menus change and the first reads Edit.
        assertEquals("Edit", menuName(editor, 0));

        // The first back only leaves the text menus.
        editor.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Effect", menuName(editor, 0));
        assertEquals(textDialog, ShadowDialog.getLatestDialog());
        // The second back asks before quitting and does not finish on its own.
        editor.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.str_quit_without_saving), shadowOf(quit).getMessage().toString());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void alignmentSavesAndOpensTheNextScreen() {
        // With INTENT_DEST_ACTIVITY and no done-to-finish, done opens the editor on the aligned
        // file instead of returning.
        Intent intent = new Intent().putExtra("INTENT_FILES", new File[] { photo })
                .putExtra("INTENT_FILE", new File(photo.getParentFile(), "aligned.jpg"))
                .putExtra("INTENT_DEST_ACTIVITY", PhotoEditorActivity.class).putExtra("INTENT_FINISH_ITSELF", false);
        ActivityController<PhotoAlignmentBaseActivity> controller = Robolectric.buildActivity(PhotoAlignmentBaseActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        PhotoAlignmentBaseActivity alignment = controller.get();
        // The operations strip holds only a hint label here.
        TextView hint = (TextView) ((ViewGroup) alignment.findViewById(R.id.operations_ll)).getChildAt(0);
        assertEquals(alignment.getString(R.string.alignment_bottom_text), hint.getText().toString());
        assertEquals(View.VISIBLE, alignment.getActionBarView().findViewById(R.id.action_change).getVisibility());
        assertEquals(View.GONE, alignment.getActionBarView().findViewById(R.id.action_random).getVisibility());

        alignment.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        // The saved file is handed on as the first input, and the screen stays open until the
        // editor answers.
        Intent next = shadowOf(alignment).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), next.getComponent().getClassName());
        File saved = ((File[]) next.getSerializableExtra("INTENT_FILES"))[0];
        assertTrue(saved.exists());
        assertFalse(alignment.isFinishing());

        // An OK result from the editor closes the alignment screen.
        shadowOf(alignment).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(alignment.isFinishing());
    }

    @Test
    public void alignmentReturnsWhenDoneToFinish() {
        // With INTENT_DONE_TO_FINISH, done returns a result and starts no further screen.
        Intent intent = new Intent().putExtra("INTENT_FILES", new File[] { photo }).putExtra("INTENT_FILE", photo)
                .putExtra("INTENT_DONE_TO_FINISH", true);
        PhotoAlignmentBaseActivity alignment = Robolectric.buildActivity(PhotoAlignmentBaseActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        alignment.getActionBarView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(alignment).getResultCode());
        assertTrue(alignment.isFinishing());
        assertEquals(null, shadowOf(alignment).getNextStartedActivity());
    }

    /** A square 100 pixel image in a 200 by 100 display. */
    private static Overlay squareIn200x100(int drawMode) {
        // The anonymous subclass sets the image size in its initializer, after the constructor and
        // before computeRatio reads it.
        Overlay overlay = new OpenGLOverlay("", 0, 200, 100, 0, drawMode) {
            {
                imageWidth = 100;
                imageHeight = 100;
            }
        };
        overlay.computeRatio();
        return overlay;
    }

    @Test
    public void overlayRatiosAndHits() {
        // Fit scales by the tighter side, 100/100 = 1, so the 100 pixel square spans 50 each way
        // round a centre of 0: 49 is inside, 51 is not.
        Overlay fit = squareIn200x100(Overlay.DRAW_FIT);
        assertTrue(fit.containsPoint(49, 49));
        assertFalse(fit.containsPoint(51, 0));

        // Fill scales by the looser side, 200/100 = 2, so the square spans 100 each way: 99 is
        // inside, 101 is not.
        Overlay fill = squareIn200x100(Overlay.DRAW_FILL);
        assertTrue(fill.containsPoint(99, 99));
        assertFalse(fill.containsPoint(101, 0));

        // Moving the centre to 100 shifts the span to 0 through 200: 199 is inside, -1 is not.
        fill.setCenterX(100);
        assertTrue(fill.containsPoint(199, 0));
        assertFalse(fill.containsPoint(-1, 0));
    }
}
