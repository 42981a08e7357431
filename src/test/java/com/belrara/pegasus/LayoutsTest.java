/*
 * Inflates every layout file in the app's resource folder with an activity's inflater and collects
 * each failure, so one run reports them all instead of stopping at the first.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belrara.pegasus.views.activities.GuideActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 3: every layout of the app inflates under the app's theme, with an activity's inflater.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The guide activity serves only as the source of the app's theme and inflater.
        Activity activity = Robolectric.buildActivity(GuideActivity_.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // The R.layout field named like the file gives the resource id, and attaching to a
                // FrameLayout gives the root real layout params.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true);
            } catch (Exception | Error e) {
                failed.add(name + ": " + e);
            }
        }
        // Comparing the list's text puts every failure into the assertion message.
        assertEquals("[]", failed.toString());
    }
}
