/*
 * Checks ContentActivity's web view when the activity starts with no extras, and how the activity
 * handles back presses.
 */
package com.fenvetia.inchrist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenvetia.inchrist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity
     * and web view.
     */
    private final ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
    private final WebView web = activity.findViewById(R.id.web_daily_head_line);

    @Test
    public void missingExtraLeavesThePageBlankAndLinksStayInside() {
        ShadowWebView shadow = shadowOf(web);
        // With no loadurl extra, nothing is loaded.
        assertNull(shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        // Returning true means the activity handles the link itself, and the next line expects it
        // to open the link in the same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://page.example/next"));
        assertEquals("http://page.example/next", shadow.getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        // Two entries make goBack possible. The test expects the first back press to step back and
        // the second, with no history left, to finish the activity.
        shadowOf(web).pushEntryToHistory("http://page.example/1");
        shadowOf(web).pushEntryToHistory("http://page.example/2");
        pressBack();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Both halves are sent because Activity's default back handling acts on the key-up that
        // follows a tracked key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
