/*
 * Holds the home-page counts reply: an int status and a list of ListBean, each carrying four int
 * counts for backlog items, reminders, notices and warnings. Neither class is Serializable, and
 * the accessors only read and write fields.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 首页待办、提醒、公告、报警数目（GetAllCount）
 */
public class HomeMessageBean {
    private int status;
    /**
     * The counts sit inside a list, so a reader has to take an element rather than read them off
     * this object; the class sets no rule on how many elements the list holds or whether it is
     * empty.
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
        private int backlogCount;
        private int remindCount;
        private int noticeBulletinCount;
        private int warnCount;

        public int getBacklogCount() {
            return backlogCount;
        }

        public void setBacklogCount(int backlogCount) {
            this.backlogCount = backlogCount;
        }

        public int getRemindCount() {
            return remindCount;
        }

        public void setRemindCount(int remindCount) {
            this.remindCount = remindCount;
        }

        public int getNoticeBulletinCount() {
            return noticeBulletinCount;
        }

        public void setNoticeBulletinCount(int noticeBulletinCount) {
            this.noticeBulletinCount = noticeBulletinCount;
        }

        public int getWarnCount() {
            return warnCount;
        }

        public void setWarnCount(int warnCount) {
            this.warnCount = warnCount;
        }
    }
}
