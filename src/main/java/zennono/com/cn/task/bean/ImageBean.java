/*
 * Describes the picture data of a home-page notice as a list of NewImagesBean, each holding a
 * single filePath string; the accessors are plain reads and writes with no copying.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 公告图片（HomeGongGaoBean 的 pictures）
 */
public class ImageBean {
    private List<NewImagesBean> newImages;

    public List<NewImagesBean> getNewImages() {
        return newImages;
    }

    public void setNewImages(List<NewImagesBean> newImages) {
        this.newImages = newImages;
    }

    public static class NewImagesBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
