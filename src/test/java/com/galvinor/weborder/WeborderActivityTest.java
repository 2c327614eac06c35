/*
 * Robolectric tests that start the app's launcher activity and check how its WebView loads the
 * site, keeps links inside, handles the back key and reacts to an empty site address. launch must
 * run before anything else, because it fills the shared activity, WebView and shadow fields that
 * every assertion reads.
 */
package com.galvinor.weborder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.webkit.WebView;
import com.galvinor.weborder.pizzatime.WeborderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WeborderActivityTest {
    private Activity activity;
    private WebView web;
    private ShadowWebView shadow;

    /**
     * Returns empty text only for mobile_web_url, so the activity sees a blank site address while
     * every other string resolves normally.
     */
    public static class EmptyUrl extends WeborderActivity {
        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public CharSequence getText(int id) {
                    return id == R.string.mobile_web_url ? "" : super.getText(id);
                }
            };
        }
    }

    private void launch(Class<? extends Activity> type) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must name WeborderActivity; a subclass passed as type is still started
        // with that same intent.
        assertEquals(WeborderActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs the activity through its start-up lifecycle, so the WebView has already been
        // configured and loaded when this returns.
        activity = Robolectric.buildActivity(type, launch).setup().get();
        web = activity.findViewById(R.id.webview);
        shadow = shadowOf(web);
    }

    private void pressBack() {
        // Sends a complete press, down then up, as a real back key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startsLoadsSiteAndKeepsLinksAndBackInside() {
        launch(WeborderActivity.class);
        assertEquals(activity.getString(R.string.mobile_web_url), shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("Weborder Mobile App(Android) version 1.02", web.getSettings().getUserAgentString());
        // A true result means the client handled the link itself, and the next assertion shows it
        // was loaded into this same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/menu"));
        assertEquals("http://localhost/menu", shadow.getLastLoadedUrl());
        // With history, back calls goBack once and the activity stays open; without history, back
        // finishes it.
        shadow.setCanGoBack(true);
        pressBack();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyUrlShowsErrorPage() {
        launch(EmptyUrl.class);
        // With a blank address no URL is loaded; HTML data is loaded instead.
        assertNull(shadow.getLastLoadedUrl());
        assertEquals("text/html", shadow.getLastLoadData().mimeType);
    }
}
