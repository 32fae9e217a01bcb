/*
 * Holds the people who can ride along with a vehicle. Each FollowListBean pairs a display name
 * with its numeric id, and the outer list is null until a parser or setFollowList fills it.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 跟车人员列表（GetRiderInfo）
 */
public class RiderInfoBean {

    private List<FollowListBean> followList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    public static class FollowListBean {

        private String followName;
        /**
         * This is a primitive int, so a reply without it leaves 0.
         */
        private int followId;

        public String getFollowName() {
            return followName;
        }

        public void setFollowName(String followName) {
            this.followName = followName;
        }

        public int getFollowId() {
            return followId;
        }

        public void setFollowId(int followId) {
            this.followId = followId;
        }
    }
}
