package com.elnetix.driver;

import android.os.Handler;
import android.os.Looper;

import com.elnetix.driver.api.ApiService;
import com.elnetix.driver.utility.TokenPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rt.printerlibrary.printer.RTPrinter;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide state: the single instance, and the Retrofit client for the REST API, whose base
 * URL is the api_base_url setting.
 */
public class Application extends android.app.Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static Application instance;

    private ApiService apiService;

    /**
     * The receipt printer connected last, or null while none is.
     */
    private RTPrinter rtPrinter;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs, so getInstance returns this object from here on.
        instance = this;
        TokenPreferences.init(this);
    }

    /**
     * Built on first use and shared afterwards. Gson is lenient so a reply with a stray token
     * still parses. Answers are delivered on the main thread, as Retrofit does on a device.
     */
    public synchronized ApiService getApiService() {
        if (apiService == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getString(R.string.api_base_url))
                    .client(client)
                    .callbackExecutor(new Executor() {
                        // Bound to the main looper, so callbacks reach the main thread whichever
                        // thread first asked for the service.
                        private final Handler mainHandler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public RTPrinter getRtPrinter() {
        return rtPrinter;
    }

    /**
     * Pass null when the printer goes away, so getRtPrinter reports that none is connected.
     */
    public void setRtPrinter(RTPrinter rtPrinter) {
        this.rtPrinter = rtPrinter;
    }
}
