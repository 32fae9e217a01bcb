/*
 * Lists garbage types as trashList, each entry a trash name with its int id. Unlike most replies
 * here it has no status field, and the accessors are plain field reads and writes.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * Reply of GetRefuseType: the garbage types GarbageTypeActivity lists (type 24).
 */
public class RefuseTypeBean {

    private List<TrashListBean> trashList;

    public List<TrashListBean> getTrashList() {
        return trashList;
    }

    public void setTrashList(List<TrashListBean> trashList) {
        this.trashList = trashList;
    }

    public static class TrashListBean {
        private String trashName;
        /**
         * An unset trashId reads as 0.
         */
        private int trashId;

        public String getTrashName() {
            return trashName;
        }

        public void setTrashName(String trashName) {
            this.trashName = trashName;
        }

        public int getTrashId() {
            return trashId;
        }

        public void setTrashId(int trashId) {
            this.trashId = trashId;
        }
    }
}
