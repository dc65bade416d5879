package com.valdarix.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.valdarix.BuildConfig;
import com.valdarix.utils.Log;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the version file at EXTRA_URL, a JSON object such as {"version": 3.12}, on the
 * service's worker thread. A version above this app's is saved as the store version, so the
 * update dialog shows on the next check. The service stops itself when the file is handled.
 */
public class DownloadUpdateFileService extends IntentService {

    private static final String TAG = DownloadUpdateFileService.class.getSimpleName();
    public static final String EXTRA_URL = "extra_url";

    public DownloadUpdateFileService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_URL) == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.d(TAG, "version file not loaded, code " + response.code());
                return;
            }
            float version = (float) new JSONObject(response.body().string()).getDouble("version");
            float appVersion = Float.parseFloat(BuildConfig.VERSION_NAME);
            Log.d(TAG, "version file " + version + " app version " + appVersion);
            if (version > appVersion) {
                SharedPreferenceHelper.savePlayMarketVersion(this, version);
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            Log.d(TAG, "version file not read " + e);
        }
    }
}
