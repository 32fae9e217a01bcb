package zennono.com.cn.task;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name, scoped by the application id prefix.
     */
    public static final String JPUSH_MESSAGE = "zennono.com.cn.task.permission.JPUSH_MESSAGE";
  }
}
