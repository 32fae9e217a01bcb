/*
 * A serializable bean pairing a picture's numeric id with its picture string; it is the element
 * type of DeductionItemEntity's picture list.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import java.io.Serializable;

/**
 * 问题的图片
 */
public class PictureList implements Serializable {
    private int pictureId;
    private String picture;

    public int getPictureId() {
        return pictureId;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
