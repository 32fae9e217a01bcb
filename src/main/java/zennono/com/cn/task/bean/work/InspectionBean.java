/*
 * Holds a code-list reply: an int code and a flat list of DataBean items, each just an id and a
 * name.
 */
package zennono.com.cn.task.bean.work;

import java.util.List;

/**
 * 码表（getCodeList）：检查、保洁、报修项目，code 200 为成功
 */
public class InspectionBean {

    /**
     * Named code rather than status as in other beans; an absent code leaves 0, which differs from
     * 200.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
