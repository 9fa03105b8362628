/*
 * Stores four Firebase settings sent from the web layer in the private "dmt_native"
 * SharedPreferences, then resolves the call with no data.
 */
package com.evrilia.teo;

import android.content.Context;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/** DMT Native Bridge: speichert die Firebase-Einstellungen, die DmtApp beim nächsten Start liest. */
@CapacitorPlugin(name = "DmtNative")
public class DmtNativePlugin extends Plugin {
    /**
     * Reachable from JS as DmtNative.setFirebaseConfig; the keys appId, apiKey, projectId and
     * senderId map to fb_app, fb_key, fb_project and fb_sender.
     */
    @PluginMethod
    public void setFirebaseConfig(PluginCall call) {
        // Written before resolving; a missing value (null) removes its key.
        getContext().getSharedPreferences("dmt_native", Context.MODE_PRIVATE).edit()
            .putString("fb_app",     call.getString("appId"))
            .putString("fb_key",     call.getString("apiKey"))
            .putString("fb_project", call.getString("projectId"))
            .putString("fb_sender",  call.getString("senderId"))
            .commit();
        // commit() writes synchronously, so the values are stored before JS gets its answer.
        call.resolve();
    }
}
