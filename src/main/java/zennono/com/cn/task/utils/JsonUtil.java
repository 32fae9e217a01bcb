/*
 * Checks and parses JSON strings with Gson. Both methods treat empty input and parse failures as a
 * negative answer instead of throwing.
 */
package zennono.com.cn.task.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonUtil {

    /**
     * 判断字符串是否是合法的 json（对象或数组）
     */
    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // A bare string or number parses without error but is rejected here, so only objects
            // and arrays pass.
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * json 转对象，格式不对时返回 null
     */
    public static <T> T string2Object(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson throws JsonSyntaxException, a RuntimeException, on malformed text; the catch
            // below turns that into null.
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
