/*
 * Stores values in the private preferences file "config": any object as Base64 text of its Java
 * serialization, and string lists as JSON arrays. A null context falls back to the application
 * context, and the save methods remove the key when given null. The read methods catch failures
 * and return null or an empty list.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import zennono.com.cn.task.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * SharedPreferences 工具类：对象用 Java 序列化后 Base64 存储，字符串列表存成 json 数组
 */
public class PreUtils {
    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // A null context is replaced by the context from MyApplication.getApp, so callers without
        // a Context can still use these methods.
        Context ctx = context != null ? context : MyApplication.getApp();
        return ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象，value 为 null 时删除
     */
    public static void saveObject(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The value and everything it references must be Serializable; otherwise the exception
            // lands in the catch below and nothing is saved.
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the Base64 text on a single line, and getObject decodes with the same
            // flag.
            editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取对象，没有或读取失败时返回 null
     */
    public static Object getObject(Context context, String key) {
        String str = getSp(context).getString(key, null);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // If the stored class has changed since saving, for example through a different
            // serialVersionUID, readObject throws and null is returned.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveCollection(Collection<String> values, Context context, String key) {
        // Copying into an ArrayList lets any Collection, such as a Set, be saved; the stored order
        // is the collection's iteration order.
        saveArrayListByKey(values == null ? null : new ArrayList<>(values), context, key);
    }

    public static void saveArrayListByKey(List<String> list, Context context, String key) {
        if (list == null) {
            getSp(context).edit().remove(key).apply();
            return;
        }
        // Example: the list a, b is stored as the text ["a","b"].
        getSp(context).edit().putString(key, JSON.toJSONString(list)).apply();
    }

    /**
     * 读取 saveCollection / saveArrayListByKey 存的列表，没有时返回空列表
     */
    public static ArrayList<String> loadArrayListByKey(Context context, String key) {
        // A new list is returned even on failure, so callers can add to it without checking for
        // null.
        ArrayList<String> list = new ArrayList<>();
        String str = getSp(context).getString(key, null);
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        try {
            List<String> saved = JSON.parseArray(str, String.class);
            if (saved != null) {
                list.addAll(saved);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }
}
