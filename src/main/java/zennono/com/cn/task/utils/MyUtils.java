/*
 * Assorted helpers: reading the query parameters of a scanned code, checking JSON with fastjson,
 * filtering spaces out of input fields, and deciding when to hide the soft keyboard after a touch.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class MyUtils {

    /**
     * 解析公厕二维码：内容形如 [地址?]code=..&toiletId=..&time=..&sign=..，
     * 依次返回 code、toiletId、time、sign，缺少任何一项返回 null
     */
    public static ArrayList<String> ParsBarCode(String barCode) {
        if (TextUtils.isEmpty(barCode)) {
            return null;
        }
        // With no '?', indexOf returns -1 and the whole string is treated as the query.
        String query = barCode.substring(barCode.indexOf('?') + 1);
        // Adding a scheme and host gives Uri a hierarchical form, which getQueryParameter needs in
        // order to split and URL-decode the query.
        Uri uri = Uri.parse("http://qr/?" + query);
        ArrayList<String> list = new ArrayList<>();
        // The array order fixes the list order. For example, "a?code=1&toiletId=2&time=3&sign=4"
        // gives [1, 2, 3, 4], and the same text without sign returns null.
        for (String name : new String[]{"code", "toiletId", "time", "sign"}) {
            String value = uri.getQueryParameter(name);
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            list.add(value);
        }
        return list;
    }

    /**
     * 是否是合法的 json 对象或数组
     */
    public static boolean isJSONValid(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            Object object = JSON.parse(json);
            return object instanceof com.alibaba.fastjson.JSONObject || object instanceof com.alibaba.fastjson.JSONArray;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 禁止输入空格，并限制最大长度
     */
    public static void setEditTextInputSpace(EditText editText, int maxLength) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted span is examined. Returning null accepts it unchanged, and
                // returning a string replaces it, so pasting "a b" inserts "ab".
                String text = source.subSequence(start, end).toString();
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                }
                return null;
            }
        };
        // setFilters replaces every filter already on the field, including a length limit set in
        // the layout, which is why the length filter is added here. Filters run in order, so
        // spaces are removed before the length is checked.
        editText.setFilters(new InputFilter[]{noSpace, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 点击的位置不在当前获得焦点的输入框内时返回 true
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are exclusive, so a touch exactly on the edge of the field counts as
            // outside it.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // Views that are not an EditText never ask for the keyboard to be hidden.
        return false;
    }

    /**
     * 隐藏软键盘，键盘原来是打开的返回 true
     */
    public static boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            // hideSoftInputFromWindow returns true only when the keyboard was showing and has now
            // been hidden.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }
}
