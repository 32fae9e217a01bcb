/*
 * Holds the signed-in user's identity: user, group and company, each as an id with its name. It is
 * Serializable, so it can be stored as a whole and read back. The ids are ints that default to 0
 * when absent from the source data.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;

/**
 * 当前用户的基本信息（selfInfo），存入 PreUtils（"BaseInfoBean"）
 */
public class BaseInfoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or retyping fields changes the computed
     * one, and copies stored earlier will no longer deserialize.
     */
    private int userId;
    private String userName;
    private int groupId;
    private String groupName;
    private int companyId;
    private String companyName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
