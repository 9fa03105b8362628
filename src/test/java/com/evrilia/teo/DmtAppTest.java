/*
 * Runs under Robolectric: each test sends Firebase settings through the DmtNative plugin as the
 * web app would, reruns DmtApp.onCreate as the next start, and checks whether a FirebaseApp was
 * created with those options.
 */
package com.evrilia.teo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.getcapacitor.*;
import com.google.firebase.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DmtAppTest {
    final DmtApp app = (DmtApp) RuntimeEnvironment.getApplication();
    final Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();

    // The web app's call, then the next start; returns the answer sent to JS.
    String sendAndRestart(String options) throws Exception {
        // The bridge's message handler is registered on the WebView as androidBridge; taking it
        // from the shadow lets the call reply through it.
        Object web = shadowOf(bridge.getWebView()).getJavascriptInterface("androidBridge");
        // Every test sends the same appId and apiKey and appends further keys from options, so
        // that text must begin with a comma.
        bridge.getPlugin("DmtNative").invoke("setFirebaseConfig", new PluginCall((MessageHandler) web,
            "DmtNative", "7", "setFirebaseConfig", new JSObject("{appId:'1:1:android:1',apiKey:'k'" + options + "}")));
        shadowOf(Looper.getMainLooper()).idle();
        // onCreate runs again on the already created application, reading what the plugin stored.
        app.onCreate();
        return shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
    }

    /**
     * Deletes every FirebaseApp after each test so one test's app never shows up in the next
     * test's getApps or getInstance.
     */
    @After public void clearFirebase() { FirebaseApp.clearInstancesForTest(); }

    @Test public void start() {
        assertNotNull(bridge.getPlugin("DmtNative"));
    }

    @Test public void storedConfigStartsFirebase() throws Exception {
        // With all four values sent, the call reports success and the started app's options equal
        // them, e.g. senderId '1' becomes the GCM sender id.
        assertTrue(sendAndRestart(",projectId:'p',senderId:'1'").contains("\"success\":true"));
        assertEquals(new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k")
            .setProjectId("p").setGcmSenderId("1").build(), FirebaseApp.getInstance().getOptions());
    }

    @Test public void missingValueStartsWithoutFirebase() throws Exception {
        // Without senderId, fb_sender stays absent, and the restart must create no FirebaseApp.
        sendAndRestart(",projectId:'p'");
        assertTrue(FirebaseApp.getApps(app).isEmpty());
    }
}
