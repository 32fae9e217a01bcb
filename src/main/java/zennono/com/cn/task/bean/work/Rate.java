/*
 * Holds one checkable option: an id, a caption to show and a checked flag that starts false.
 */
package zennono.com.cn.task.bean.work;

/**
 * 可勾选的一项：id、显示的名称、是否选中
 */
public class Rate {

    private int id;
    private String caption;
    /**
     * Nothing here ties this flag to other items, so single or multiple choice is up to the
     * caller.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
