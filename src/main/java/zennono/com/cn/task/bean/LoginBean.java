/*
 * Carries the login result, meaning the token, the permission list and the account's server
 * address, as one Serializable object. The permission list is declared only as List, so
 * serializing the bean also needs the list object set into it to be serializable. Accessors read
 * and write fields directly.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录信息，登录成功后整个存入 PreUtils（"LoginBean"）
 */
public class LoginBean implements Serializable {

    private String token;
    /*用户权限数组*/
    private List<String> levelList;
    /*账号所在服务器的地址*/
    private String apiUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<String> levelList) {
        this.levelList = levelList;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
}
