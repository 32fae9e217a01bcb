/*
 * Adapts an RxJava observer for HTTP calls: onStart runs the start hook, each emitted item is read
 * as a BaseResponse and routed to success when its code is "0" or to error with its message
 * otherwise, and a thrown error becomes a short message passed to error. onFinish runs only from
 * onComplete, so it does not run after a failure.
 */
package zennono.com.cn.task.common.http;

import android.net.ParseException;
import android.text.TextUtils;

import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.utils.Logger;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 对网络请求的错误进行处理，然后回调结果
 */
public abstract class HttpResponse<T> extends DisposableObserver<T> {
    // 对应HTTP的状态码-客户端请求错误
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    // 对应HTTP的状态码-服务端错误
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    @Override
    protected void onStart() {
        super.onStart();
        start();
    }

    @Override
    public void onNext(T t) {
        // Every emitted item must be a BaseResponse; any other type throws ClassCastException
        // here.
        BaseResponse baseResponse = (BaseResponse) t;
        // TextUtils.equals tolerates null, so a missing code goes to error rather than throwing.
        if(TextUtils.equals(baseResponse.getCode(),"0")){
            success(t);
        }else {
            error(baseResponse.getMsg());
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg = "";

        // The specific types are checked before RuntimeException because Gson's JsonParseException
        // is a RuntimeException and would otherwise be reported as a server error.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            httpException.code();
            msg = "网络错误";
        } else if (e instanceof ConnectException) {
            msg = "连接错误";
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            msg = "解析错误";
        } else if (e instanceof RuntimeException) {
            Logger.e("HttpResponse", e.getMessage());
            msg = "服务器返回的错误";
        } else {
            msg = "未知错误";
        }
        // Every branch sets a message, so subclasses always get a non-empty string.
        error(msg);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void start() {}// 开始

    public void onFinish() {}// 完成

    public abstract void success(T t);// 成功

    public abstract void error(String msg);// 失败
}
