/*
 * Replacement for Firebase Remote Config, whose server can't be had here. The parameters come from
 * a local JSON file named by the system property "remoteconfig.file": each top-level key is a
 * parameter, and its value (text, or JSON handed on as its text) is the parameter's value. With no
 * property or no file there are no parameters, and getString answers "" as the real client does
 * for an absent one. The fetch interval is accepted and not applied: a local file costs nothing.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private volatile JSONObject active = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the file and activates its parameters. The task fails when the file can't be read or
     * is not a JSON object; the active parameters then stay as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        try {
            File file = path == null ? null : new File(path);
            active = file == null || !file.exists() ? new JSONObject()
                    : new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        return active.optString(key, "");
    }
}
