/*
 * Bean for one quality assessment record, as returned in ZhilLianKaoHeListResponse. It carries
 * record metadata such as id, level, report name and date, type and object, together with overall
 * score values and a list of per-item ScoreListEntity rows. Every member is a plain field with a
 * getter and setter, so callers must keep any link between the totals and the item list
 * themselves. Being Serializable lets a whole record, nested list included, pass through Java
 * serialization, as long as the list implementation is serializable too.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 质量考核ZX的考核实体
 */
public class ZhilLianKaoHeEntity implements Serializable {

    /**
     * Null until set; an empty list and a null list are both stored unchanged.
     */
    private List<ScoreListEntity> scoreList;
    private int recordId;
    private int addIssue;
    private int level;
    private String reportName;
    /**
     * The date is held as a String exactly as received, with no parsing or format check in this
     * class.
     */
    private String reportDate;
    private String typeName;
    private int typeId;
    private String objectName;
    /**
     * Stored independently of scoreList; nothing here sums the per-item allScore values into this
     * field.
     */
    private int allScore;
    /**
     * Likewise not derived from the items' currentScore values, so a caller that edits scoreList
     * must update this field itself.
     */
    private int currentScore;

    public void setScoreList(List<ScoreListEntity> scoreList) {
        this.scoreList = scoreList;
    }
    public List<ScoreListEntity> getScoreList() {
        return scoreList;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
    public int getRecordId() {
        return recordId;
    }

    public void setAddIssue(int addIssue) {
        this.addIssue = addIssue;
    }
    public int getAddIssue() {
        return addIssue;
    }

    public void setLevel(int level) {
        this.level = level;
    }
    public int getLevel() {
        return level;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
    public String getReportName() {
        return reportName;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
    public String getReportDate() {
        return reportDate;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public String getTypeName() {
        return typeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
    public int getTypeId() {
        return typeId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    public String getObjectName() {
        return objectName;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }
    public int getAllScore() {
        return allScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }
    public int getCurrentScore() {
        return currentScore;
    }

    @Override
    public String toString() {
        // Appends scoreList through its own toString, which in turn prints every ScoreListEntity,
        // so the output grows with the number of items.
        return "ZhilLianKaoHeEntity{" +
                "scoreList=" + scoreList +
                ", recordId=" + recordId +
                ", addIssue=" + addIssue +
                ", level=" + level +
                ", reportName='" + reportName + '\'' +
                ", reportDate='" + reportDate + '\'' +
                ", typeName='" + typeName + '\'' +
                ", typeId=" + typeId +
                ", objectName='" + objectName + '\'' +
                ", allScore=" + allScore +
                ", currentScore=" + currentScore +
                '}';
    }
}
