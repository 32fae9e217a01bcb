/*
 * Plain holder for five text values describing one vehicle exception: car number, type, start,
 * stop and detail text. Each value has a getter and a setter with no checks, so any value,
 * including null, is stored as given.
 */
package zennono.com.cn.task.work.manage.car.entity;

public class CarExceptionEntity {
    private String carNum;
    private String exceptionType;
    private String startContent;
    private String stopContent;
    private String detailContent;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getStartContent() {
        return startContent;
    }

    public void setStartContent(String startContent) {
        this.startContent = startContent;
    }

    public String getStopContent() {
        return stopContent;
    }

    public void setStopContent(String stopContent) {
        this.stopContent = stopContent;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes, so a null field appears as 'null'.
        return "CarExceptionEntity{" +
                "carNum='" + carNum + '\'' +
                ", exceptionType='" + exceptionType + '\'' +
                ", startContent='" + startContent + '\'' +
                ", stopContent='" + stopContent + '\'' +
                ", detailContent='" + detailContent + '\'' +
                '}';
    }
}
