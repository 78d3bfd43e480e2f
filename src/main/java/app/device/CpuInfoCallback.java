package app.device;

import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer to the device-info report. A successful reply sets SP_DEVICE_INFO in the given
 * "DeviceInfo" preferences, so the report is not sent again; a failure leaves it unset.
 */
public final class CpuInfoCallback implements Callback {
    public final SharedPreferences preferences;

    public CpuInfoCallback(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            preferences.edit().putBoolean("SP_DEVICE_INFO", true).apply();
        }
        response.close();
    }
}
