/*
 * Sets up the default Firebase app when the process starts, using four values read from the
 * private "dmt_native" preferences, so it exists before any activity runs. Nothing is initialised
 * if a Firebase app is already registered or if any value is missing. Any error thrown is caught
 * and ignored, so app startup continues without Firebase.
 */
package com.evrilia.teo;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * DMT Native — Application-Klasse
 * Initialisiert Firebase aus den gespeicherten Einstellungen, BEVOR die MainActivity startet.
 */
public class DmtApp extends Application {
    @Override public void onCreate() {
        super.onCreate();
        try {
            if (!FirebaseApp.getApps(this).isEmpty()) return; // bereits initialisiert

            SharedPreferences prefs = getSharedPreferences("dmt_native", MODE_PRIVATE);
            String app    = prefs.getString("fb_app",     null);
            String apiKey = prefs.getString("fb_key",     null);
            String proj   = prefs.getString("fb_project", null);
            String snd    = prefs.getString("fb_sender",  null);

            // All four keys must be present; a partly saved configuration leaves Firebase
            // uninitialised rather than built with missing fields.
            if (app != null && apiKey != null && proj != null && snd != null) {
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(app)
                    .setApiKey(apiKey)
                    .setProjectId(proj)
                    .setGcmSenderId(snd)
                    .build());
            }
        } catch (Throwable ignored) {}
    }
}
