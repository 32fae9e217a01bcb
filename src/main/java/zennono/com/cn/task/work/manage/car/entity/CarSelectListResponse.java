/*
 * Response carrying the car selection search results in searchList on top of BaseResponse. The
 * getter returns the stored list itself, which stays null until it is set, and toString prints
 * only searchList.
 */
package zennono.com.cn.task.work.manage.car.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

public class CarSelectListResponse extends BaseResponse{
    List<CarSelectListEntity> searchList;

    public List<CarSelectListEntity> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<CarSelectListEntity> searchList) {
        this.searchList = searchList;
    }

    @Override
    public String toString() {
        return "CarSelectListResponse{" +
                "searchList=" + searchList +
                '}';
    }
}
