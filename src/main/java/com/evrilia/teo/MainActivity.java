/*
 * Hosts the Capacitor bridge activity and registers DmtNativePlugin with it during creation, so
 * the web layer can call the plugin.
 */
package com.evrilia.teo;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plugin VOR super.onCreate() registrieren

        // DMT Native Bridge
        registerPlugin(DmtNativePlugin.class);

        super.onCreate(savedInstanceState);
    }
}
