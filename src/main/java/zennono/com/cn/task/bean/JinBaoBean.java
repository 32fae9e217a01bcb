/*
 * Models a nested reply: an outer status, a list of groups each carrying its own status, and
 * within each group a list of warning records. Data is reached top-down: the outer bean's list,
 * then each group's Warnlist, then the record fields. Every getter returns the stored reference
 * unchanged, so editing a returned list edits the tree. Only the innermost record implements
 * Serializable, so one warning can be serialized and passed on by itself, but a group or the whole
 * reply cannot.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

public class JinBaoBean {

    /**
     * This status describes the whole reply. Each group and each warning record has its own status
     * field, and no code here links the three, so each must be read at its own level.
     */
    private int status;
    /**
     * Null until set; check for it before iterating.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int status;
        /**
         * The field is spelled with a capital W while the accessors are getWarnlist and
         * setWarnlist, so anything that reads fields by name sees the capitalised form.
         */
        private List<WarnlistBean> Warnlist;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<WarnlistBean> getWarnlist() {
            return Warnlist;
        }

        public void setWarnlist(List<WarnlistBean> Warnlist) {
            this.Warnlist = Warnlist;
        }

        /**
         * No serialVersionUID is declared, so the runtime derives one from the class shape, and
         * any field change breaks reading back copies serialized earlier.
         */
        public static class WarnlistBean implements Serializable{

            private int Status;
            private int MenuId;
            /**
             * MenuId, MenuId1 and MenuId2 are three independent ints; nothing here ties them
             * together, and each reads 0 when never set.
             */
            private int MenuId1;
            private int MenuId2;
            private int HandlerType;
            /**
             * WarnTime, Created and Modified are stored as strings, not date types, so ordering
             * them or doing time arithmetic needs parsing by the caller.
             */
            private String WarnTime;
            private String WarnType;
            private String CompanyName;
            /**
             * ClickURL is stored as given; nothing here checks its form or whether it is null.
             */
            private String ClickURL;
            private int CreatorId;
            private String Creator;
            private String Created;
            /**
             * Id reads 0 when never set, so an unset record cannot be told apart from a record
             * whose id is really 0.
             */
            private int Id;
            private String Modifier;
            private int ModifierId;
            private String Modified;
            private String WarnContent;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getMenuId() {
                return MenuId;
            }

            public void setMenuId(int MenuId) {
                this.MenuId = MenuId;
            }

            public int getMenuId1() {
                return MenuId1;
            }

            public void setMenuId1(int MenuId1) {
                this.MenuId1 = MenuId1;
            }

            public int getMenuId2() {
                return MenuId2;
            }

            public void setMenuId2(int MenuId2) {
                this.MenuId2 = MenuId2;
            }

            public int getHandlerType() {
                return HandlerType;
            }

            public void setHandlerType(int HandlerType) {
                this.HandlerType = HandlerType;
            }

            public String getWarnTime() {
                return WarnTime;
            }

            public void setWarnTime(String WarnTime) {
                this.WarnTime = WarnTime;
            }

            public String getWarnType() {
                return WarnType;
            }

            public void setWarnType(String WarnType) {
                this.WarnType = WarnType;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getClickURL() {
                return ClickURL;
            }

            public void setClickURL(String ClickURL) {
                this.ClickURL = ClickURL;
            }

            public int getCreatorId() {
                return CreatorId;
            }

            public void setCreatorId(int CreatorId) {
                this.CreatorId = CreatorId;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String Created) {
                this.Created = Created;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getModifier() {
                return Modifier;
            }

            public void setModifier(String Modifier) {
                this.Modifier = Modifier;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int ModifierId) {
                this.ModifierId = ModifierId;
            }

            public String getModified() {
                return Modified;
            }

            public void setModified(String Modified) {
                this.Modified = Modified;
            }

            public String getWarnContent() {
                return WarnContent;
            }

            public void setWarnContent(String WarnContent) {
                this.WarnContent = WarnContent;
            }
        }
    }
}
