/*
 * Keeps app settings and session values in the default SharedPreferences under fixed string keys,
 * through one lazily created shared instance. When a key is missing, getters return empty string,
 * 0 or false, and null for the park watcher. The park watcher is stored as Gson JSON and parsed
 * back on read. Setters use apply, so later reads see the value at once while the disk write
 * happens in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melrero.parkmanage.data.ParkWatcher;
import com.google.gson.Gson;

/**
 * 偏好设置存储
 */

public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The first caller's context
     * is kept, and later contexts are ignored.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public String getCity() {
        return preferences.getString("city", "");
    }

    public boolean isLargeCar() {
        return preferences.getBoolean("largeCar", false);
    }

    public int getParkId() {
        // Returns 0 when nothing is saved, so a stored 0 looks the same as no value.
        return preferences.getInt("parkId", 0);
    }

    public String getParkName() {
        return preferences.getString("parkName", "");
    }

    public String getProvince() {
        return preferences.getString("province", "");
    }

    public int getUserId() {
        // Returns 0 when no user id is saved.
        return preferences.getInt("userId", 0);
    }

    public ParkWatcher getParkWatcher() {
        String watcher = preferences.getString("parkWatcher", "");
        // An empty string means nothing is stored, so the result is null.
        if (!TextUtils.isEmpty(watcher)) {
            Gson gson = new Gson();
            return gson.fromJson(watcher, ParkWatcher.class);
        }
        return null;
    }

    public void setInChannelId(int channelId) {
        preferences.edit().putInt("inChannelId", channelId).apply();
    }

    public void setOutChannelId(int channelId) {
        preferences.edit().putInt("outChannelId", channelId).apply();
    }

    public void setParkId(int parkId) {
        preferences.edit().putInt("parkId", parkId).apply();
    }

    public void setParkName(String parkName) {
        preferences.edit().putString("parkName", parkName).apply();
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public String getToken() {
        // Returns an empty string when no token has been saved.
        return preferences.getString("token", "");
    }

    public void setUserId(int userId) {
        preferences.edit().putInt("userId", userId).apply();
    }

    public void setParkWatcher(ParkWatcher watcher) {
        Gson gson = new Gson();
        // Gson writes a null watcher as the text "null", and reading that text back yields null.
        preferences.edit().putString("parkWatcher", gson.toJson(watcher)).apply();
    }
}
