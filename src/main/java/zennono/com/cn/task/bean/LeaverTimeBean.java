package zennono.com.cn.task.bean;

/**
 * 请假时长(请假申请页只声明了这个字段)
 */
public class LeaverTimeBean {
}
