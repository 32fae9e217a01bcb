/*
 * Carries the emergency plans offered for selection: a status plus a list of PlanModelListBean
 * entries. Each entry has an int id, a name, a plan number and the plan's full text.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 应急预案列表（GetEmergencyPlanList）
 */
public class SelectYuanBean {
    private int status;
    private List<PlanModelListBean> planModelList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PlanModelListBean> getPlanModelList() {
        return planModelList;
    }

    public void setPlanModelList(List<PlanModelListBean> planModelList) {
        this.planModelList = planModelList;
    }

    /**
     * Only the entries implement Serializable, not the outer bean, so a single chosen plan can be
     * written through Java serialization, for example into an Intent extra.
     */
    public static class PlanModelListBean implements Serializable {
        /**
         * Id : 1
         * Name : 暴雨积水应急预案
         * Number : YA-2024-01
         * Content : 预案内容
         */
        private int Id;
        private String Name;
        /**
         * Number is text, not a numeric type, because it holds a code with letters and dashes like
         * the sample above.
         */
        private String Number;
        private String Content;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
