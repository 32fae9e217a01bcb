/*
 * Models a nested reply of reminder records: an outer status, a list of groups each with its own
 * status, and in each group a list of reminder records. Every level implements Serializable, so
 * the whole tree can be written with Java serialization, as long as each actual List object and
 * its contents are serializable too. All accessors store and return references unchanged, so a
 * list obtained from a getter is the bean's own list, and changing it changes the bean. No value
 * is parsed, checked or derived at any level.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared at any level, so the runtime computes one per class from its
 * shape, and changing a field in any of the three classes stops older serialized copies from
 * reading back.
 */
public class TiXinBean implements Serializable{

    /**
     * The outer status, each group's status and each record's Status are separate fields that no
     * code here relates to one another.
     */
    private int status;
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

    public static class ListBean  implements Serializable{

        private int status;
        /**
         * Null until set, and its field name starts with a capital R while the accessors use
         * getRemindlist and setRemindlist.
         */
        private List<RemindlistBean> Remindlist;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<RemindlistBean> getRemindlist() {
            return Remindlist;
        }

        public void setRemindlist(List<RemindlistBean> Remindlist) {
            this.Remindlist = Remindlist;
        }

        /**
         * Each reminder record is a flat set of ints and strings with plain accessors; the int
         * fields read 0 and the strings read null when never set.
         */
        public static class RemindlistBean implements Serializable{

            private int Status;
            /**
             * MenuId, MenuId1 and MenuId2 are independent ints with no rule linking them in this
             * code.
             */
            private int MenuId;
            private int MenuId1;
            private int MenuId2;
            private int HandlerType;
            /**
             * RemindTime, Created and Modified stay strings; any comparison by time needs the
             * caller to parse them first.
             */
            private String RemindTime;
            /**
             * Stored exactly as given; nothing checks its format.
             */
            private String ClickURL;
            private int CreatorId;
            private String Creator;
            private String Created;
            /**
             * Id defaults to 0, the same as a real id of 0, so the two cannot be distinguished.
             */
            private int Id;
            private String Modifier;
            private int ModifierId;
            private String Modified;
            private String RemindType;
            private String RemindContent;
            private String CompanyName;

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

            public String getRemindTime() {
                return RemindTime;
            }

            public void setRemindTime(String RemindTime) {
                this.RemindTime = RemindTime;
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

            public String getRemindType() {
                return RemindType;
            }

            public void setRemindType(String RemindType) {
                this.RemindType = RemindType;
            }

            public String getRemindContent() {
                return RemindContent;
            }

            public void setRemindContent(String RemindContent) {
                this.RemindContent = RemindContent;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }
        }
    }
}
