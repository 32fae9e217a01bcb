/*
 * Passes JSON parsing for request results on to JsonUtil.string2Object.
 */
package zennono.com.cn.task.utils;

public class HttpUtils {

    /**
     * 把接口返回的 json 字符串解析成对象，失败时返回 null
     */
    public static <T> T parseJsonStr2Object(String json, Class<T> clazz) {
        return JsonUtil.string2Object(json, clazz);
    }
}
