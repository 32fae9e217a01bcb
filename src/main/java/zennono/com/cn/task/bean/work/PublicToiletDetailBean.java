/*
 * Wraps a single toilet record in a response envelope of success flag, code and message, with the
 * record itself in the nested data type and its pictures as a list of file name and path pairs.
 * Every value inside the record, including counts, areas, costs, coordinates and flag-like fields,
 * is kept as a String, so no parsing, range check or default conversion happens here. All three
 * types are plain mutable holders whose getters return the stored reference and whose setters
 * overwrite it.
 */
package zennono.com.cn.task.bean.work;

import java.io.Serializable;
import java.util.List;

public class PublicToiletDetailBean implements Serializable{

    /**
     * Field names start with a capital letter; Data stays null until set, so callers reading
     * getData() must check it before touching the record.
     */
    private DataBean Data;
    /**
     * A primitive boolean defaults to false, so an envelope whose flag was never set reads as
     * unsuccessful.
     */
    private boolean IsSuccess;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit code of 0.
     */
    private int Code;
    private String Message;

    public DataBean getData() {
        return Data;
    }

    /**
     * The parameter shares the field's exact name, so the this. prefix is what makes the
     * assignment reach the field instead of the parameter.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Named isIsSuccess because the boolean getter prefix is added in front of a field already
     * called IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Serializable along with the envelope and the image type, so a whole detail object can go
     * through Java serialization as long as the list implementation it holds is itself
     * serializable.
     */
    public static class DataBean implements Serializable{

        private String Id;
        private String Alias;
        private String ToiletNo;
        private String BuildDate;
        private String StartDate;
        private String ToiletLevel;
        private String ToiletLevelName;
        private String SpecificCategoryName;
        private String PropertyCategoryName;
        private String Ownership;
        private String NatureName;
        private String FacilityOwnerName;
        /**
         * Cost and the three area fields are strings; Double.parseDouble on "12.5" gives 12.5, but
         * null throws NullPointerException and an empty or non-numeric string throws
         * NumberFormatException, so callers must guard before doing sums.
         */
        private String Cost;
        private String TotalAreas;
        private String BuildAreas;
        private String UsingAreas;
        /**
         * Pit and stand counts are strings too; adding "3" and "2" as strings concatenates to
         * "32", so convert with Integer.parseInt before totalling them.
         */
        private String ManPitCount;
        private String StandCount;
        private String WomanPitCount;
        /**
         * Open and close times are unparsed strings; comparing them with compareTo orders
         * characters, which matches time order only if both use the same zero-padded format.
         */
        private String OpenTime;
        private String CloseTime;
        private String ManagementName;
        private String ManaCompany;
        private String OperCompany;
        private String SewageTypeName;
        private String IndoorFacility;
        private String GuideNumber;
        private String ChargePermit;
        private String Contacter;
        private String Charges;
        private String Quantity;
        private String CleaningTypeName;
        /**
         * HasIndependentDisabled, HasThird, Is24Hour and IsSmart are strings rather than booleans,
         * so checking them means comparing text; null and an empty string are separate cases that
         * an equals test must handle.
         */
        private String HasIndependentDisabled;
        private String HasThird;
        private String YearOperationCost;
        private String Is24Hour;
        private String IsSmart;
        private String CompanyName;
        private String StreetName;
        private String Committee;
        private String DistrictName;
        private String Address;
        /**
         * Latitude and Longitude are strings; parsing "31.23" with Double.parseDouble yields 31.23
         * for map use, but a null or blank value throws, and no range such as -90 to 90 is
         * enforced here.
         */
        private String Latitude;
        private String Longitude;
        private String ToiletCategoryName;
        /**
         * The image list stays null until set and is returned as the same reference, so a caller
         * must handle null before iterating, and any edit to the returned list changes this
         * record.
         */
        private List<ImagesBean> Images;

        /**
         * Accessors here are not in field order; each pair still reads and writes exactly the
         * field of its own name.
         */
        public String getToiletCategoryName() {
            return ToiletCategoryName;
        }

        public void setToiletCategoryName(String toiletCategoryName) {
            // Parameters use a lower-case first letter while fields start upper-case, so the bare
            // field name on the left already means the field and no this. is needed; changing a
            // parameter to match the field's case would turn this into a self-assignment that
            // leaves the field unset.
            ToiletCategoryName = toiletCategoryName;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getToiletLevel() {
            return ToiletLevel;
        }

        public void setToiletLevel(String toiletLevel) {
            ToiletLevel = toiletLevel;
        }

        public String getIsSmart() {
            return IsSmart;
        }

        public void setIsSmart(String isSmart) {
            IsSmart = isSmart;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getStreetName() {
            return StreetName;
        }

        public void setStreetName(String streetName) {
            StreetName = streetName;
        }

        public String getCommittee() {
            return Committee;
        }

        public void setCommittee(String committee) {
            Committee = committee;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAlias() {
            return Alias;
        }

        public void setAlias(String alias) {
            Alias = alias;
        }

        public String getToiletNo() {
            return ToiletNo;
        }

        public void setToiletNo(String toiletNo) {
            ToiletNo = toiletNo;
        }

        public String getBuildDate() {
            return BuildDate;
        }

        public void setBuildDate(String buildDate) {
            BuildDate = buildDate;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getToiletLevelName() {
            return ToiletLevelName;
        }

        public void setToiletLevelName(String toiletLevelName) {
            ToiletLevelName = toiletLevelName;
        }

        public String getSpecificCategoryName() {
            return SpecificCategoryName;
        }

        public void setSpecificCategoryName(String specificCategoryName) {
            SpecificCategoryName = specificCategoryName;
        }

        public String getPropertyCategoryName() {
            return PropertyCategoryName;
        }

        public void setPropertyCategoryName(String propertyCategoryName) {
            PropertyCategoryName = propertyCategoryName;
        }

        public String getOwnership() {
            return Ownership;
        }

        public void setOwnership(String ownership) {
            Ownership = ownership;
        }

        public String getNatureName() {
            return NatureName;
        }

        public void setNatureName(String natureName) {
            NatureName = natureName;
        }

        public String getFacilityOwnerName() {
            return FacilityOwnerName;
        }

        public void setFacilityOwnerName(String facilityOwnerName) {
            FacilityOwnerName = facilityOwnerName;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String cost) {
            Cost = cost;
        }

        public String getTotalAreas() {
            return TotalAreas;
        }

        public void setTotalAreas(String totalAreas) {
            TotalAreas = totalAreas;
        }

        public String getBuildAreas() {
            return BuildAreas;
        }

        public void setBuildAreas(String buildAreas) {
            BuildAreas = buildAreas;
        }

        public String getUsingAreas() {
            return UsingAreas;
        }

        public void setUsingAreas(String usingAreas) {
            UsingAreas = usingAreas;
        }

        public String getManPitCount() {
            return ManPitCount;
        }

        public void setManPitCount(String manPitCount) {
            ManPitCount = manPitCount;
        }

        public String getStandCount() {
            return StandCount;
        }

        public void setStandCount(String standCount) {
            StandCount = standCount;
        }

        public String getWomanPitCount() {
            return WomanPitCount;
        }

        public void setWomanPitCount(String womanPitCount) {
            WomanPitCount = womanPitCount;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String openTime) {
            OpenTime = openTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String closeTime) {
            CloseTime = closeTime;
        }

        public String getManagementName() {
            return ManagementName;
        }

        public void setManagementName(String managementName) {
            ManagementName = managementName;
        }

        public String getManaCompany() {
            return ManaCompany;
        }

        public void setManaCompany(String manaCompany) {
            ManaCompany = manaCompany;
        }

        public String getOperCompany() {
            return OperCompany;
        }

        public void setOperCompany(String operCompany) {
            OperCompany = operCompany;
        }

        public String getSewageTypeName() {
            return SewageTypeName;
        }

        public void setSewageTypeName(String sewageTypeName) {
            SewageTypeName = sewageTypeName;
        }

        public String getIndoorFacility() {
            return IndoorFacility;
        }

        public void setIndoorFacility(String indoorFacility) {
            IndoorFacility = indoorFacility;
        }

        public String getGuideNumber() {
            return GuideNumber;
        }

        public void setGuideNumber(String guideNumber) {
            GuideNumber = guideNumber;
        }

        public String getChargePermit() {
            return ChargePermit;
        }

        public void setChargePermit(String chargePermit) {
            ChargePermit = chargePermit;
        }

        public String getContacter() {
            return Contacter;
        }

        public void setContacter(String contacter) {
            Contacter = contacter;
        }

        public String getCharges() {
            return Charges;
        }

        public void setCharges(String charges) {
            Charges = charges;
        }

        public String getQuantity() {
            return Quantity;
        }

        public void setQuantity(String quantity) {
            Quantity = quantity;
        }

        public String getCleaningTypeName() {
            return CleaningTypeName;
        }

        public void setCleaningTypeName(String cleaningTypeName) {
            CleaningTypeName = cleaningTypeName;
        }

        public String getHasIndependentDisabled() {
            return HasIndependentDisabled;
        }

        public void setHasIndependentDisabled(String hasIndependentDisabled) {
            HasIndependentDisabled = hasIndependentDisabled;
        }

        public String getHasThird() {
            return HasThird;
        }

        public void setHasThird(String hasThird) {
            HasThird = hasThird;
        }

        public String getYearOperationCost() {
            return YearOperationCost;
        }

        public void setYearOperationCost(String yearOperationCost) {
            YearOperationCost = yearOperationCost;
        }

        public String getIs24Hour() {
            return Is24Hour;
        }

        public void setIs24Hour(String is24Hour) {
            Is24Hour = is24Hour;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> images) {
            Images = images;
        }

        /**
         * Each image is just a file name and a file path as given; nothing here joins them, checks
         * that the file exists or builds a URL.
         */
        public static class ImagesBean implements Serializable{

            private String FileName;
            private String FilePath;

            public String getFileName() {
                return FileName;
            }

            /**
             * Like the envelope, its setters take parameters named exactly as the fields, so the
             * this. prefix is required for the assignment to take effect.
             */
            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }
        }
    }
}
