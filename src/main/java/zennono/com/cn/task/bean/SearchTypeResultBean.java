/*
 * Wraps a status code and the items found by a search by type. Each SearchListBean holds an int id
 * and a name.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 按类型搜索的结果，每一项是 id 和名称
 */
public class SearchTypeResultBean {

    /**
     * Kept beside the list and not checked by this class; an absent field leaves 0.
     */
    private int status;
    private List<SearchListBean> searchList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    public static class SearchListBean {

        /**
         * The id is an int here, unlike SearchResultBean, which keeps its id as a String.
         */
        private int itemId;
        private String itemName;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
