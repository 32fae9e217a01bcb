/*
 * Carries one device switching command: a wgMac string, an addr string, an int epNo and an on
 * flag, each with a plain getter and setter; epNo is 0 and on is false until set.
 */
package zennono.com.cn.task.bean;

public class ControlDeviceBean {

    private String wgMac;
    private String addr;
    private int epNo;
    private boolean on;

    public String getWgMac() {
        return wgMac;
    }

    public void setWgMac(String wgMac) {
        this.wgMac = wgMac;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getEpNo() {
        return epNo;
    }

    public void setEpNo(int epNo) {
        this.epNo = epNo;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
