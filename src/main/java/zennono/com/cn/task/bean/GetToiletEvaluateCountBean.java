/*
 * Wraps a status with one nested object holding three separate integer tallies, named bad, good
 * and fine, each read and written through plain accessors.
 */
package zennono.com.cn.task.bean;

public class GetToiletEvaluateCountBean {

    private int status;
    /**
     * Null until set, so a caller must check it before reading any tally.
     */
    private ToiletEvaluateCountBean toiletEvaluateCount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ToiletEvaluateCountBean getToiletEvaluateCount() {
        return toiletEvaluateCount;
    }

    public void setToiletEvaluateCount(ToiletEvaluateCountBean toiletEvaluateCount) {
        this.toiletEvaluateCount = toiletEvaluateCount;
    }

    /**
     * The three counts are independent ints and no total is stored; a caller who needs one adds
     * them, for example 2 bad, 5 good and 3 fine give 10.
     */
    public static class ToiletEvaluateCountBean {

        private int count_bad;
        private int count_good;
        private int count_fine;

        public int getCount_bad() {
            return count_bad;
        }

        public void setCount_bad(int count_bad) {
            this.count_bad = count_bad;
        }

        public int getCount_good() {
            return count_good;
        }

        public void setCount_good(int count_good) {
            this.count_good = count_good;
        }

        public int getCount_fine() {
            return count_fine;
        }

        public void setCount_fine(int count_fine) {
            this.count_fine = count_fine;
        }
    }
}
