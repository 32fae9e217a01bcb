/*
 * Holds the public toilet list: an int Code and a Data wrapper. Its List holds one ListBean per
 * toilet with the id, alias, address, district and street.
 */
package zennono.com.cn.task.bean.work;

import java.util.List;

/**
 * 公厕列表（getToiletList），Code 200 为成功
 */
public class PublicToiletBean {

    /**
     * Names here start with capitals to copy the reply's keys; a missing Code leaves 0.
     */
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A field named List does not hide the java.util.List type, because Java keeps type names
         * and variable names apart. That is why List<ListBean> still compiles as the type on the
         * following lines.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            /**
             * An absent Id reads as 0.
             */
            private int Id;
            private String Alias;
            private String Address;
            private String DistrictName;
            private String StreetName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getAlias() {
                return Alias;
            }

            public void setAlias(String Alias) {
                this.Alias = Alias;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getDistrictName() {
                return DistrictName;
            }

            public void setDistrictName(String DistrictName) {
                this.DistrictName = DistrictName;
            }

            public String getStreetName() {
                return StreetName;
            }

            public void setStreetName(String StreetName) {
                this.StreetName = StreetName;
            }
        }
    }
}
