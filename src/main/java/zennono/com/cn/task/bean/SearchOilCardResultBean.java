/*
 * Holds the oil cards a keyword search returned. Each OilCardListBean carries a card's name and
 * numeric id, and the list field is null until a parser or setOilCardList fills it.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * Reply of GetOilCardByKeyword: the oil cards SelectOilCardActivity lists.
 */
public class SearchOilCardResultBean {

    private List<OilCardListBean> oilCardList;

    public List<OilCardListBean> getOilCardList() {
        return oilCardList;
    }

    public void setOilCardList(List<OilCardListBean> oilCardList) {
        this.oilCardList = oilCardList;
    }

    public static class OilCardListBean {
        private String oilCardName;
        /**
         * This is a primitive int, so a card entry missing its id reads as 0 rather than null.
         */
        private int oilCardId;

        public String getOilCardName() {
            return oilCardName;
        }

        public void setOilCardName(String oilCardName) {
            this.oilCardName = oilCardName;
        }

        public int getOilCardId() {
            return oilCardId;
        }

        public void setOilCardId(int oilCardId) {
            this.oilCardId = oilCardId;
        }
    }
}
