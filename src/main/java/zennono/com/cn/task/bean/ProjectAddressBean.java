/*
 * Holds the site-address reply as an int status and a single address string, with plain accessors
 * and no checks.
 */
package zennono.com.cn.task.bean;

/**
 * 工地地址（GetBuildingSiteAddress）
 */
public class ProjectAddressBean {

    private int status;
    private String address;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
