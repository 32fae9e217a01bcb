/*
 * Plain serializable holder with public fields for one work-management icon entry: a label, a
 * picture id and three string ids.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;

public class WorkManageIconBean implements Serializable{
    /*工作管理图标跳转 - --------要显示的名字*/
    public String lableName;
    /*工作管理图标跳转-----要显示的名字所对应的图片*/
    public int picName;
    /*工作管理图标跳转-----要显示的名字所对应的id*/
    public String limitsManageId;
    /*最近使用图标跳转 - --------对应的id*/
    public String recentId;
    /*工作管理图标跳转----------要显示的名字所对应的id*/
    public String limitsWorkId;


}
