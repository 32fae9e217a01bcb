/*
 * A serializable pair of an id and a display name for one row of a selection list. Equality and
 * hash depend on itemId alone, so contains and hash sets treat two rows with the same id but
 * different names as one.
 */
package zennono.com.cn.task.work.manage.car.entity;

import android.text.TextUtils;
import java.io.Serializable;

/**
 * 选择列表的一项（车辆、公司、模板等）
 */
public class CarSelectListEntity implements Serializable {
    private String itemId;
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    // 同一车辆（itemId 相同）只选一次
    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, so any two items without an id match each
        // other.
        return o instanceof CarSelectListEntity && TextUtils.equals(itemId, ((CarSelectListEntity) o).itemId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return itemId == null ? 0 : itemId.hashCode();
    }
}
