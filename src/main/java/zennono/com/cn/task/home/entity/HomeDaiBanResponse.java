/*
 * Response model for a list of to-do items: it adds one list field to the shared base response,
 * and each item carries an integer id, an integer type and a text content, all read and written
 * through plain getters and setters.
 */
package zennono.com.cn.task.home.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 首页待办列表（GetBacklogLists）返回数据
 */
public class HomeDaiBanResponse extends BaseResponse {
    /**
     * Stays null until set, so callers should check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 待办事项
     */
    public static class ListBean {
        private int id;
        private int type;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
