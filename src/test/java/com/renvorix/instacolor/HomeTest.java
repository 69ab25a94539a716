package com.renvorix.instacolor;

import android.widget.TextView;

import com.elberia.corephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startShowsVersionAndCopyright() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Version 1.0", ((TextView) home.findViewById(R.id.btn_version)).getText().toString());
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " Renvorix",
                ((TextView) home.findViewById(R.id.btn_copyright)).getText().toString());
    }
}
