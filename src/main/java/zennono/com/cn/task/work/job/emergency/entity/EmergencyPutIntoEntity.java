/*
 * Describes one resource input record for an emergency task. It holds an id, a date, a work time
 * kept as text, and lists of assigned employees and vehicles; each list element pairs an id with a
 * display name. EmergencyPutIntoResponse carries a list of these records. The sample shows Id 0
 * and both lists null, so readers must handle a null list as well as an empty one.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import java.io.Serializable;
import java.util.List;

public class EmergencyPutIntoEntity implements Serializable {

    /**
     * Id : 0
     * Date : 当前日期
     * WorkTime : 8
     * EmployeeModelList : null
     * VehicleModelList : null
     */

    private int Id;
    private String Date;
    /**
     * WorkTime is a String even though the sample value is 8, so any arithmetic on it needs an
     * explicit parse such as Integer.parseInt.
     */
    private String WorkTime;
    /**
     * The list type and the field share the name EmployeeModelList; inside this class the bare
     * name refers to the field in expressions and to the nested type in declarations.
     */
    private List<EmployeeModelList> EmployeeModelList;
    private List<VehicleModelList> VehicleModelList;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public List<EmployeeModelList> getEmployeeModelList() {
        return EmployeeModelList;
    }

    public void setEmployeeModelList(List<EmployeeModelList> employeeModelList) {
        EmployeeModelList = employeeModelList;
    }

    public List<VehicleModelList> getVehicleModelList() {
        return VehicleModelList;
    }

    public void setVehicleModelList(List<VehicleModelList> vehicleModelList) {
        VehicleModelList = vehicleModelList;
    }

    @Override
    public String toString() {
        return "EmergencyPutIntoEntity{" +
                "Id=" + Id +
                ", Date='" + Date + '\'' +
                ", WorkTime='" + WorkTime + '\'' +
                ", EmployeeModelList=" + EmployeeModelList +
                ", VehicleModelList=" + VehicleModelList +
                '}';
    }

    /**
     * Declared as an inner class, not static, so an instance can only be created through an
     * enclosing record, e.g. record.new EmployeeModelList(). Serializing it also serializes that
     * enclosing record.
     */
    public class EmployeeModelList implements Serializable {
        /**
         * EmployeeId : 0
         * EmployeeName
         */

        private int EmployeeId;
        private String EmployeeName;

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        @Override
        public String toString() {
            return "EmployeeModelList{" +
                    "EmployeeId=" + EmployeeId +
                    ", EmployeeName='" + EmployeeName + '\'' +
                    '}';
        }
    }

    /**
     * Also an inner class, so a vehicle entry needs an enclosing EmergencyPutIntoEntity in the
     * same way, e.g. record.new VehicleModelList().
     */
    public class VehicleModelList implements Serializable {
        /**
         * VehicleId : 0
         * VehicleName
         */

        private int VehicleId;
        private String VehicleName;

        public void setVehicleId(int VehicleId) {
            this.VehicleId = VehicleId;
        }

        public int getVehicleId() {
            return VehicleId;
        }

        public void setVehicleName(String VehicleName) {
            this.VehicleName = VehicleName;
        }

        public String getVehicleName() {
            return VehicleName;
        }

        @Override
        public String toString() {
            return "VehicleModelList{" +
                    "VehicleId=" + VehicleId +
                    ", VehicleName='" + VehicleName + '\'' +
                    '}';
        }
    }
}
