/*
 * Bean for one scoring line within a quality assessment record, holding its id, two score values,
 * descriptive text and an issue count. It has no logic beyond getters, setters and toString, and
 * it is nested inside ZhilLianKaoHeEntity.scoreList, so it implements Serializable so that the
 * outer entity can be serialized along with its list.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import java.io.Serializable;

public class ScoreListEntity implements Serializable {

    /**
     * The int fields default to 0 when a value is never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int scoreId;
    /**
     * Kept separately from currentScore; nothing in this class computes one from the other or
     * checks that currentScore stays within allScore.
     */
    private int allScore;
    private int currentScore;
    /**
     * The three String fields stay null until they are set, and toString then prints them as
     * 'null' inside the quotes.
     */
    private String scoreName;
    private String scoreContent;
    private String scoreStandard;
    /**
     * A plain stored count that is not derived from any list held here.
     */
    private int issueCount;

    public int getScoreId() {
        return scoreId;
    }

    public void setScoreId(int scoreId) {
        this.scoreId = scoreId;
    }

    public int getAllScore() {
        return allScore;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public String getScoreContent() {
        return scoreContent;
    }

    public void setScoreContent(String scoreContent) {
        this.scoreContent = scoreContent;
    }

    public String getScoreStandard() {
        return scoreStandard;
    }

    public void setScoreStandard(String scoreStandard) {
        this.scoreStandard = scoreStandard;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    @Override
    public String toString() {
        return "ScoreListEntity{" +
                "scoreId=" + scoreId +
                ", allScore=" + allScore +
                ", currentScore=" + currentScore +
                ", scoreName='" + scoreName + '\'' +
                ", scoreContent='" + scoreContent + '\'' +
                ", scoreStandard='" + scoreStandard + '\'' +
                ", issueCount=" + issueCount +
                '}';
    }
}
