/*
 * Builds and caches the Retrofit service proxies for the data service and the ERP backend, which
 * share one OkHttp client, and supplies a transformer that moves request work off the main thread.
 * Callers get a proxy from getHttpService or getHttpErpService, call an endpoint, apply
 * schedulers() with compose, and subscribe one of the response observers.
 */
package zennono.com.cn.task.common.http;

import zennono.com.cn.task.common.APIConstants;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 8;
    /**
     * One client serves both backends, so every request passes through HttpInterceptor and has an
     * 8 second limit each for connecting, reading and writing.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HttpInterceptor())
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).build();
    private static Retrofit retrofit;
    private static HttpService httpService;
    private static Retrofit retrofitErp;//erp
    private static HttpErpService httpErpService;

    /**
     * Synchronized so concurrent first callers build only one Retrofit; since API_DATA_URL is
     * constant, the proxy is never rebuilt.
     */
    private static synchronized HttpService getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIConstants.API_DATA_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            httpService = retrofit.create(HttpService.class);
        }
        return httpService;
    }

    public static HttpService getHttpService() {
        return getRetrofit();
    }

    private static synchronized HttpErpService getErpRetrofit() {
        if (retrofitErp == null || !retrofitErp.baseUrl().toString().equals(APIConstants.getErpUrl())) {
            retrofitErp = new Retrofit.Builder()
                    .baseUrl(APIConstants.getErpUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            httpErpService = retrofitErp.create(HttpErpService.class);
        }
        return httpErpService;
    }

    public static HttpErpService getHttpErpService() {
        return getErpRetrofit();
    }

    /**
     * Requests subscribe on the IO scheduler and results are delivered on the Android main thread,
     * so observer callbacks can touch views directly.
     */
    public static <T> ObservableTransformer<T, T> schedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
