/*
 * Plain holder with public fields for one home-page shortcut entry.
 */
package zennono.com.cn.task.bean;

public class HomeFragmentRecentBean {
    /*首页快捷  ---------要显示的名字*/
    public String lableName;
    /*首页快捷------要显示的名字所对应的图片*/
    public int picName;
    /*首页快捷------要显示的名字所对应的key*/
    public String keyName;
}
