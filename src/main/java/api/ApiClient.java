package api;

import android.os.Handler;
import android.os.Looper;

import com.example.mp3cutter.Class.MyApplication;
import com.google.gson.JsonObject;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Retrofit client of the more-apps server; its base URL is the more_apps_base_url setting.
 */
public class ApiClient {

    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.more_apps_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callers touch views in their callbacks; Retrofit picks the main thread by
                    // itself only on a device.
                    .callbackExecutor(mainHandler::post)
                    .build();
            service = retrofit.create(ApiService.class);
        }
        return service;
    }

    public interface ApiService {
        /**
         * The catalogue {"data":[{"themes":[...]}]}; the body's toString() is its JSON text.
         */
        @GET("more_apps.json")
        Call<JsonObject> getMoreApps();
    }
}
