/*
 * Holds the base addresses of the two backends; only the ERP address can change at runtime, and
 * HttpUtils reads it each time it hands out the ERP service.
 */
package zennono.com.cn.task.common;

public class APIConstants {
    public static final String API_DATA_URL = "http://data.service.example/";//大数据地址
    public static final String API_ERP_URL = "http://api.service.example/";
    public static final String API_ERP_URL_TEST = "http://203.0.113.10/";
    private static final boolean PROFILE_ACTIVE_TEST = true;
    public volatile static String erpUrl = "http://203.0.113.10/";

    public static String getErpUrl() {
        return erpUrl;
    }

    // 去掉末尾的斜杠后统一补上一个
    public static void setErpUrl(String url) {
        APIConstants.erpUrl = url.replaceAll("/$", "")+"/";
    }

    /**
     * Built once when the class loads, so a later setErpUrl call does not change this value.
     */
    public static String GetApiUrls = getErpUrl() + "appapi/app/GetApiUrls";
}
