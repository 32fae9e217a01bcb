/*
 * Logs each OkHttp request's method and URL at debug level, then passes the request on unchanged.
 */
package zennono.com.cn.task.common.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印每个请求的请求行
 */
public class HttpInterceptor implements Interceptor {
    private static final String TAG = "HttpInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        // Returning proceed's response keeps the call chain intact, and the body is never read
        // here.
        return chain.proceed(request);
    }
}
