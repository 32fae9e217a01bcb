/*
 * Adds the current user's role list to BaseResponse; each entry carries only an integer role id.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 当前用户的角色（GetUserRoles）返回数据
 */
public class GetUserRolesResponse extends BaseResponse {
    /**
     * Left null until it is set, so callers must check it before iterating.
     */
    private List<RoleList> roleList;

    public List<RoleList> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleList> roleList) {
        this.roleList = roleList;
    }

    /**
     * 角色
     */
    public static class RoleList {
        private int roleId;

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }
    }
}
