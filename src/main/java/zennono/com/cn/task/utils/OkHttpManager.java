/*
 * Sends POST requests asynchronously through one shared OkHttpClient, with the body built as a
 * form, a multipart form with files, or JSON. Every public method ends in enqueue, which runs the
 * call, reads the body and parses it as a fastjson object. It then hands either that object or a
 * Chinese error message to HttpCallBack. Both outcomes are posted to the main looper, so callbacks
 * may update views; a null callBack is allowed and simply drops the result.
 */
package zennono.com.cn.task.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：异步发送，返回体按 json 对象解析，回调都在主线程
 */
public class OkHttpManager {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private static OkHttpManager instance;
    /**
     * One client serves every request, so connections and threads are pooled across calls.
     */
    private final OkHttpClient client;

    private OkHttpManager() {
        // Connecting waits at most 10 seconds, and a read or write may stall for at most 20
        // seconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /**
     * Both methods are invoked on the main thread: onResponse with the parsed body object,
     * onFailure with a message ready to show to the user.
     */
    public interface HttpCallBack {
        void onResponse(JSONObject jsonObject);

        void onFailure(String errorMsg);
    }

    /**
     * 表单提交
     */
    public void post(List<Param> params, String url, HttpCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Param param : params) {
                // A null value is sent as an empty field, because FormBody.Builder.add does not
                // accept null.
                builder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        enqueue(url, builder.build(), callBack);
    }

    /**
     * 表单加文件提交，文件放在 file 字段，为 null 的文件跳过
     */
    public void post(List<Param> params, List<File> files, String url, HttpCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Param param : params) {
                builder.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    // Every file is sent under the same part name "file", so the server receives
                    // them as repeated parts, each carrying the file's own name.
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
                }
            }
        }
        enqueue(url, builder.build(), callBack);
    }

    /**
     * json 提交
     */
    public void postJson(String url, Map<String, Object> params, HttpCallBack callBack) {
        // fastjson serializes the map into the request body, which is sent with a UTF-8 JSON
        // content type.
        enqueue(url, RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONString(params)), callBack);
    }

    private void enqueue(String url, RequestBody body, final HttpCallBack callBack) {
        Request request;
        try {
            // Request.Builder.url throws a RuntimeException for a null or malformed URL. Catching
            // it turns the problem into a failure callback instead of an exception on the caller's
            // thread.
            request = new Request.Builder().url(url).post(body).build();
        } catch (RuntimeException e) {
            deliverFailure(callBack, "请求地址错误");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts, no network and cancelled calls all arrive here as an IOException.
                deliverFailure(callBack, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // A non-2xx status is reported together with its code, for example
                    // "服务器响应失败(500)", and the body is not read.
                    if (!response.isSuccessful()) {
                        deliverFailure(callBack, "服务器响应失败(" + response.code() + ")");
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    deliverFailure(callBack, "网络连接失败");
                    return;
                } finally {
                    // finally closes the response on every path, including the early returns, so
                    // its connection goes back to the pool.
                    response.close();
                }
                JSONObject jsonObject = null;
                try {
                    // An empty body makes parseObject return null, and text that is not JSON
                    // throws; both cases end in the format error below.
                    jsonObject = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    // 不是 json 对象
                }
                if (jsonObject == null) {
                    deliverFailure(callBack, "服务器返回数据格式不正确");
                    return;
                }
                // A final copy is needed because the anonymous Runnable can only capture
                // effectively final locals, and jsonObject is assigned twice.
                final JSONObject result = jsonObject;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Failures found on the calling thread, such as a bad URL, also go through the main looper, so
     * onFailure is never called from inside the post call itself.
     */
    private void deliverFailure(final HttpCallBack callBack, final String errorMsg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(errorMsg);
                }
            }
        });
    }
}
