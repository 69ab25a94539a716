package com.renvorix.instacolor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.MultiPhotoPickerActivity;
import com.elberia.corephoto.R;
import com.renvorix.instalib.MoreActivity;
import com.renvorix.instalib.PhotoCollageBaseActivity;
import com.renvorix.instalib.PhotoCollageFBaseActivity;
import com.renvorix.instalib.TemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void start() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null when the tap started nothing, which the empty-result tests rely on.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsVersionAndCopyright() {
        assertEquals("Version 1.0", ((TextView) home.findViewById(R.id.btn_version)).getText().toString());
        // The year is read from the current calendar, so the expected text follows the clock.
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " Renvorix",
                ((TextView) home.findViewById(R.id.btn_copyright)).getText().toString());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(GalleryActivity.class.getName(), click(R.id.btn_local_gallery).getComponent().getClassName());
        assertEquals(TemplateActivity.class.getName(), click(R.id.btn_template).getComponent().getClassName());
        assertEquals(MoreActivity.class.getName(), click(R.id.btn_more).getComponent().getClassName());

        // The camera is started for a result with request code 101, which routes its answer back
        // to the editor flow.
        click(R.id.btn_camera);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CameraBaseActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(101, camera.requestCode);

        // The free collage first opens the multi-picker with its multiple-pick action and request
        // code 103.
        click(R.id.btn_free_collage);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MultiPhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("ACTION_MULTIPLE_PICK", pick.intent.getAction());
        assertEquals(103, pick.requestCode);

        // The gallery button wraps a GET_CONTENT request in a chooser.
        Intent gallery = click(R.id.btn_gallery);
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The store link carries the app's package id.
        assertEquals(Uri.parse("market://details?id=com.renvorix.instacolor"), click(R.id.btn_rate).getData());
        assertEquals("https://www.facebook.com/pages/renvorix", click(R.id.btn_fb).getData().toString());
        // Share and contact both go through a chooser, so the text and mail extras sit on the
        // inner intent.
        Intent share = click(R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("InstaColor https://play.google.com/store/apps/details?id=com.renvorix.instacolor",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = click(R.id.btn_contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] { "feedback@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void bannerSlotHoldsTheAd() {
        // The banner slot must hold exactly one child once the screen is set up.
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.adv_ll)).getChildCount());
    }

    @Test
    public void pickedPhotoOpensTheColorEditor() {
        // The file does not need to exist; only its URI is passed on to the editor.
        File picked = new File(home.getCacheDir(), "picked.jpg");
        shadowOf(home).receiveResult(click(R.id.btn_gallery), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertOpensEditorOn(picked);

        File shot = new File(home.getCacheDir(), "shot.jpg");
        // The camera reports its file in the INTENT_FILE extra instead of a data URI, and it must
        // lead to the same editor.
        shadowOf(home).receiveResult(click(R.id.btn_camera), Activity.RESULT_OK, new Intent().putExtra("INTENT_FILE", shot));
        assertOpensEditorOn(shot);
    }

    /**
     * The editor gets a one-element input array with the source, plus a fresh .jpg output inside a
     * folder named InstaColor.
     */
    private void assertOpensEditorOn(File source) {
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ColorEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertArrayEquals(new File[] { source }, (Object[]) editor.getSerializableExtra("INTENT_FILES"));
        File output = (File) editor.getSerializableExtra("INTENT_FILE");
        assertEquals("InstaColor", output.getParentFile().getName());
        assertTrue(output.getName().endsWith(".jpg"));
    }

    @Test
    public void pickWithoutUriOnlyShowsTheToast() {
        // RESULT_OK with no data URI shows the error toast and starts nothing.
        shadowOf(home).receiveResult(click(R.id.btn_gallery), Activity.RESULT_OK, new Intent());
        assertEquals("Error: Uri is empty, Please email us to fix it", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A cancelled result with null data must also start nothing.
        shadowOf(home).receiveResult(click(R.id.btn_gallery), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void multiPickOpensThePlainOrTheFreeCollage() {
        // These paths are never read here; they are only wrapped into File objects in the same
        // order.
        String[] paths = { "/sdcard/a.jpg", "/sdcard/b.jpg" };
        // The plain collage button and the free collage button lead to different collage screens
        // for the same picked paths.
        assertEquals(PhotoCollageBaseActivity.class.getName(), pickMany(R.id.btn_collage, paths).getComponent().getClassName());
        Intent free = pickMany(R.id.btn_free_collage, paths);
        assertEquals(PhotoCollageFBaseActivity.class.getName(), free.getComponent().getClassName());
        assertArrayEquals(new File[] { new File(paths[0]), new File(paths[1]) },
                (Object[]) free.getSerializableExtra("INTENT_FILES"));

        // An empty path array starts no screen at all.
        assertNull(pickMany(R.id.btn_collage, new String[0]));
    }

    private Intent pickMany(int button, String[] paths) {
        shadowOf(home).receiveResult(click(button), Activity.RESULT_OK, new Intent().putExtra("INTENT_PATHS", paths));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // The first back only shows the press-again toast.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.str_twice_to_exit), ShadowToast.getTextOfLatestToast());

        // Advancing 2100 ms moves past the two-second window, so the next back counts as a first
        // press again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // A back press within the window of the previous one finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreScreenFillsBothSlots() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(1, ((android.view.ViewGroup) more.findViewById(R.id.adv_ll)).getChildCount());
        // The second slot's first child must be visible, not only present.
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) more.findViewById(R.id.adv2_ll)).getChildAt(0).getVisibility());
    }
}
