/*
 * Holds one result as a mutable tree of plain objects: an outer record with a success flag, an int
 * code, a text message and one DataBean, where DataBean carries a single detail record with
 * location text, coordinates, opening times, counts, flags and workflow numbers, one CompanyBean
 * and many related lists, and CompanyBean carries an organisation record followed by a long run of
 * untyped lists. There is no logic anywhere: each getter returns its field unchanged and each
 * setter overwrites it, so data flows only by a caller filling the tree through setters and
 * reading it back through getters. No field has an initialiser, so until set every reference field
 * is null, every int 0, every double 0.0 and every boolean false. No method is synchronised, and
 * nested objects and lists are held by reference rather than copied, so one instance shared
 * between holders or threads shows every later change made through any of them.
 */
package zennono.com.cn.task.bean.work;

import java.util.List;

/**
 * No constructor is declared, so only the implicit public no-argument one exists; a fresh instance
 * reports IsSuccess false, Code 0, and null for Message and Data until the setters run.
 */
public class ToiletMingxiBean {

    /**
     * Primitive boolean, so it cannot be null: an envelope that was never filled reads false,
     * exactly like one explicitly marked unsuccessful, and a caller cannot tell the two apart from
     * this field alone.
     */
    private boolean IsSuccess;
    /**
     * Primitive int defaulting to 0, so an unset envelope and one set to 0 look the same; it is
     * unrelated to the String field also called Code in CompanyBean, which has a different type
     * and lives in a different object.
     */
    private int Code;
    /**
     * Plain text with no length or content checks; it stays null on a fresh instance, so a caller
     * that prints or compares it must handle null first.
     */
    private String Message;
    /**
     * The only link from the envelope to the detail record; it is null until setData is called, so
     * a chain such as getData().getId() throws NullPointerException on an envelope whose Data was
     * never set.
     */
    private DataBean Data;

    /**
     * Under the JavaBeans naming rules, an "is" getter on a boolean defines a readable property,
     * and the name left after the prefix, "IsSuccess", decapitalises to the property name
     * "isSuccess" because its second letter is lower case.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Overwrites the flag with whatever is passed; no other field is touched, so Code and Message
     * are not reset or checked when the flag changes.
     */
    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns the stored int; 0 both when the envelope was never filled and when 0 was set
     * explicitly.
     */
    public int getCode() {
        return Code;
    }

    /**
     * Replaces the code; any int is accepted, negatives included, since nothing here restricts the
     * range.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored reference, which may be null on a fresh instance.
     */
    public String getMessage() {
        return Message;
    }

    /**
     * Stores the reference as given; passing null clears a previous message.
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the same DataBean instance that was stored, not a copy, so setters called on the
     * returned object change the record this envelope holds; for example getData().setStatus(2)
     * makes a later getData().getStatus() return 2.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the given DataBean by reference and accepts null; replacing it detaches the previous
     * record from this envelope, though anyone else still holding that old instance keeps it
     * unchanged.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it needs no enclosing ToiletMingxiBean instance and can be created
     * on its own as new ToiletMingxiBean.DataBean(); its fields mix primitives that always hold a
     * value with Object fields that may be null or of any runtime type.
     */
    public static class DataBean {

        /**
         * Primitive int key of the record; reads 0 until set, so 0 cannot serve as a reliable
         * "absent" marker if real records may also carry 0.
         */
        private int Id;
        /**
         * Held separately from the Company field below: setCompany does not copy the nested
         * company's Id into this field, and setCompanyId does not touch the nested object, so the
         * two can disagree unless the caller keeps them in step.
         */
        private int CompanyId;
        /**
         * Location and naming text fields; each is an independent String, none is derived from
         * another, and each is null until set.
         */
        private String Alias;
        private String CompanyName;
        private String Committee;
        private String Address;
        private String DistrictName;
        private String StreetName;
        /**
         * Longitude and Latitude are primitive doubles defaulting to 0.0, so a record whose
         * coordinates were never set reports the point (0.0, 0.0) rather than null; a caller
         * placing records on a map must treat that pair with care, because it looks like a real
         * position.
         */
        private double Longitude;
        private double Latitude;
        /**
         * Primitive int, 0 until set; nothing here checks it for uniqueness among records.
         */
        private int ToiletNo;
        /**
         * Text field kept apart from the int IsSetArea further down; setting one never updates the
         * other, so their values can contradict each other.
         */
        private String SetArea;
        private String SetPitArea;
        /**
         * Declared as Object, so it can hold null, a number, a string or any other value; it is
         * stored independently of the int AuditId, and neither setter touches the other field.
         */
        private Object Audit;
        /**
         * Primitive int code stored independently of the String ToiletTypeName; changing one
         * through its setter leaves the other as it was.
         */
        private int ToiletType;
        /**
         * Declared as Object, unlike the int ToiletType above, so it may be null or any type; the
         * matching text lives in ToiletLevelName and is not derived from this value.
         */
        private Object ToiletLevel;
        /**
         * The area and count fields from here through UnisexPitCount are all Object, so none has a
         * numeric default: each is null until set, and a caller summing, say, ManPitCount and
         * WomanPitCount must test each with instanceof Number before calling intValue, because a
         * cast to Integer throws ClassCastException when another type was stored.
         */
        private Object TotalAreas;
        private Object UsingAreas;
        private Object ManPitCount;
        private Object StandCount;
        private Object WomanPitCount;
        private Object UnisexPitCount;
        /**
         * Primitive boolean stored independently of OpenTime and CloseTime; nothing here clears
         * the times when it is true or requires them when it is false.
         */
        private boolean Is24Hour;
        /**
         * Opening and closing times are held as plain Strings; nothing here parses them, checks
         * their format or ensures that the close time comes after the open time.
         */
        private String OpenTime;
        private String CloseTime;
        /**
         * Object fields for the managing and operating parties, the contact, the cost and the
         * remark; each may be null or any type, so readers must check before casting.
         */
        private Object ManaCompany;
        private Object OperCompany;
        private Object Contacter;
        private Object Cost;
        private Object Remark;
        /**
         * Creation and modification records pair an int id with a String name and a String
         * timestamp; the timestamps are never parsed here, so sorting them as text is only correct
         * if every value uses the same fixed-width format.
         */
        private int CreatorId;
        private String Creator;
        private String Created;
        private int ModifierId;
        private String Modifier;
        private String Modified;
        /**
         * Primitive int, 0 until set; it is separate from UseStatus below, and neither setter
         * updates the other.
         */
        private int Status;
        /**
         * Primitive int despite its Is prefix, so it is not a boolean and its getter is
         * getIsSetArea rather than an is-style accessor.
         */
        private int IsSetArea;
        /**
         * Object, so it can be null, unlike the int Id fields elsewhere in this record.
         */
        private Object AreaId;
        /**
         * Single String values, separate from the Images list of ImagesBean entries and from the
         * PitImage and PitImages fields; setting any one of these does not affect the others.
         */
        private String Marker;
        private String Image;
        /**
         * Object, so it may be null, a Boolean or any other value; it is unrelated in code to the
         * String SetPitArea field above.
         */
        private Object IsSerPitArea;
        private Object PitImage;
        /**
         * Each administrative level is held twice: an int id (AdminDistrict, AdminRegion) and an
         * Object (District, Region); no setter keeps the pair consistent, and DistrictName holds
         * separate text.
         */
        private int AdminDistrict;
        private Object District;
        private int AdminRegion;
        private Object Region;
        /**
         * Object fields, so each may be null; FacilityOwnerName and FacilityOwnership are stored
         * independently of this one.
         */
        private Object FacilityOwner;
        /**
         * Primitive int code; ToiletSpecificCategory, ToiletCategoryName, SpecificCategoryName and
         * ToiletPropertyCategory are separate fields that no setter here derives from it.
         */
        private int ToiletCategory;
        private Object ToiletSpecificCategory;
        /**
         * Primitive int, 0 until set; nothing here restricts it to a range.
         */
        private int ToiletStar;
        /**
         * Primitive int, independent of Status above.
         */
        private int UseStatus;
        private Object BuildAreas;
        private Object GuideNumber;
        private Object FacilityOwnership;
        private Object HasUnisexPit;
        /**
         * A primitive boolean, while the neighbouring HasUnisexPit, HasIndependentDisabled,
         * IsCivilized and IsSmart are Objects; those can be null and so carry a third "unknown"
         * state, whereas this one always reads true or false.
         */
        private boolean HasGeneral;
        /**
         * Primitive int code; CleaningTypeName is an Object stored separately, and CleaningCompany
         * holds its own value, so none of the three is derived from the others.
         */
        private int CleaningType;
        private Object CleaningCompany;
        private Object Quantity;
        private Object HasIndependentDisabled;
        private Object IsCivilized;
        private Object IsSmart;
        /**
         * Primitive int stored independently of the Object Audit field; a fresh record has AuditId
         * 0 and Audit null.
         */
        private int AuditId;
        private Object Source;
        /**
         * Primitive int, although its neighbours IndoorFacility and ChargePermit are booleans; its
         * getter is getDisabledEqui.
         */
        private int DisabledEqui;
        private boolean IndoorFacility;
        /**
         * Primitive boolean stored separately from the Object Charges; nothing here requires
         * Charges to be set when this is true.
         */
        private boolean ChargePermit;
        private Object Charges;
        /**
         * Seat counts are Objects and may be null, unlike the int counts elsewhere in this record.
         */
        private Object ManSeatCount;
        private Object WomanSeatCount;
        /**
         * Primitive boolean, false until set; its getter is isIsPlan, which gives the bean
         * property "isPlan".
         */
        private boolean IsPlan;
        /**
         * Object field whose name contains an underscore; its getter getApp_Area gives the bean
         * property name "app_Area".
         */
        private Object App_Area;
        /**
         * Five workflow ints, all 0 until set; CompanyBean declares five fields with the same
         * names, but they are separate fields in a separate object and are never synchronised with
         * these.
         */
        private int FlowDataId;
        private int FlowBusinessId;
        private int FlowId;
        private int FlowNodeNo;
        private int FlowRollbackTimes;
        /**
         * Object here; CompanyBean declares its own Object RegionLocale together with an int
         * RegionLocaleId, and neither object reads the other's value.
         */
        private Object RegionLocale;
        private Object Nature;
        private Object Ownership;
        private Object JdName;
        /**
         * BuildDate is an Object while StartDate below is a String, so the two dates need
         * different handling by callers: one may hold any type, the other only text.
         */
        private Object BuildDate;
        private Object FacilityOwnerName;
        private String StartDate;
        /**
         * Object fields from here through NatureName hold names and codes that no code here links
         * to their int or Object counterparts; each is null until set.
         */
        private Object YearOperationCost;
        private Object ManagementName;
        private Object SewageType;
        private Object PropertyCategoryName;
        private Object ToiletLevelName;
        private Object CleaningTypeName;
        private String ToiletTypeName;
        private Object SewageTypeName;
        private Object NatureName;
        /**
         * The one nested company record; it is null until setCompany is called, so
         * getCompany().getName() throws NullPointerException on a record without a company.
         */
        private CompanyBean Company;
        private Object SpecificCategoryName;
        /**
         * Every related list from here through Weeklies is declared List<?>: a caller can read
         * elements only as Object and cannot add anything but null through this reference, so
         * filling them means building a typed list first and passing it to the setter.
         */
        private List<?> Toilet_DeviceManagement;
        private List<?> Toilet_WorkVolume;
        private List<?> ToiletManagementChecks;
        private List<?> ToiletRepairRecords;
        private List<?> ToiletCleanUps;
        private List<?> ToiletSelfChecks;
        private List<?> PitAreas;
        private List<?> Patrols;
        private List<?> PatrolAdministrations;
        private List<?> DailyPatrols;
        private List<?> PitImages;
        private List<?> Evaluates;
        private List<?> TeamDailyCheckMges;
        private List<?> ToiletCollections;
        private List<?> ToiletCosts;
        private List<?> Weeklies;
        /**
         * The only list in this record with a concrete element type, so callers read ImagesBean
         * entries directly without casting; it is null until setImages is called.
         */
        private List<ImagesBean> Images;

        /**
         * Under the JavaBeans naming rules this getter yields the property name "app_Area",
         * decapitalising only the first letter and keeping the underscore.
         */
        public Object getApp_Area() {
            return App_Area;
        }

        public void setApp_Area(Object App_Area) {
            this.App_Area = App_Area;
        }

        /**
         * Returns the stored CompanyBean itself; changes made through the returned object are
         * visible through this record as well.
         */
        public CompanyBean getCompany() {
            return Company;
        }

        /**
         * Stores the reference as given and does not copy its Id into CompanyId; passing null
         * detaches the company.
         */
        public void setCompany(CompanyBean Company) {
            this.Company = Company;
        }

        public Object getRegionLocale() {
            return RegionLocale;
        }

        public void setRegionLocale(Object RegionLocale) {
            this.RegionLocale = RegionLocale;
        }

        /**
         * String name stored independently of the nested Company object's own Name field; the two
         * are not kept in step.
         */
        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public Object getJdName() {
            return JdName;
        }

        public void setJdName(Object JdName) {
            this.JdName = JdName;
        }

        public String getSetArea() {
            return SetArea;
        }

        public void setSetArea(String SetArea) {
            this.SetArea = SetArea;
        }

        public String getSetPitArea() {
            return SetPitArea;
        }

        public void setSetPitArea(String SetPitArea) {
            this.SetPitArea = SetPitArea;
        }

        public Object getAudit() {
            return Audit;
        }

        public void setAudit(Object Audit) {
            this.Audit = Audit;
        }

        /**
         * Reads ToiletCategoryName, which is declared below these accessors; Java allows a field
         * to be declared anywhere in the class body, and with no initialisers the position has no
         * effect.
         */
        public String getToiletCategoryName() {
            return ToiletCategoryName;
        }

        public void setToiletCategoryName(String ToiletCategoryName) {
            this.ToiletCategoryName = ToiletCategoryName;
        }

        /**
         * Declared after the methods that use it; null until set, and not derived from the int
         * ToiletCategory.
         */
        private String ToiletCategoryName;

        /**
         * Returns the text stored by setToiletTypeName only; it does not look anything up from the
         * int ToiletType.
         */
        public String getToiletTypeName() {
            return ToiletTypeName;
        }

        public void setToiletTypeName(String ToiletTypeName) {
            this.ToiletTypeName = ToiletTypeName;
        }

        /**
         * Returns an Object, so a caller expecting text must check for null and for String before
         * casting.
         */
        public Object getPropertyCategoryName() {
            return PropertyCategoryName;
        }

        public void setPropertyCategoryName(Object PropertyCategoryName) {
            this.PropertyCategoryName = PropertyCategoryName;
        }

        public Object getToiletLevelName() {
            return ToiletLevelName;
        }

        public void setToiletLevelName(Object ToiletLevelName) {
            this.ToiletLevelName = ToiletLevelName;
        }

        public Object getSpecificCategoryName() {
            return SpecificCategoryName;
        }

        public void setSpecificCategoryName(Object SpecificCategoryName) {
            this.SpecificCategoryName = SpecificCategoryName;
        }

        /**
         * Returns the stored text; it is not read from the Object District or the int
         * AdminDistrict.
         */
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

        public Object getNatureName() {
            return NatureName;
        }

        public void setNatureName(Object NatureName) {
            this.NatureName = NatureName;
        }

        public Object getFacilityOwnerName() {
            return FacilityOwnerName;
        }

        public void setFacilityOwnerName(Object FacilityOwnerName) {
            this.FacilityOwnerName = FacilityOwnerName;
        }

        public Object getManagementName() {
            return ManagementName;
        }

        public void setManagementName(Object ManagementName) {
            this.ManagementName = ManagementName;
        }

        public Object getSewageTypeName() {
            return SewageTypeName;
        }

        public void setSewageTypeName(Object SewageTypeName) {
            this.SewageTypeName = SewageTypeName;
        }

        public Object getCleaningTypeName() {
            return CleaningTypeName;
        }

        public void setCleaningTypeName(Object CleaningTypeName) {
            this.CleaningTypeName = CleaningTypeName;
        }

        /**
         * Returns the stored int key, 0 on a record that was never filled.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Returns the stored int even when Company holds a CompanyBean with a different Id.
         */
        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCommittee() {
            return Committee;
        }

        public void setCommittee(String Committee) {
            this.Committee = Committee;
        }

        /**
         * Returns the int id; the Object District, returned by the next getter, is stored
         * separately.
         */
        public int getAdminDistrict() {
            return AdminDistrict;
        }

        public void setAdminDistrict(int AdminDistrict) {
            this.AdminDistrict = AdminDistrict;
        }

        public Object getDistrict() {
            return District;
        }

        public void setDistrict(Object District) {
            this.District = District;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAlias() {
            return Alias;
        }

        public void setAlias(String Alias) {
            this.Alias = Alias;
        }

        /**
         * On a fresh record both this and getLatitude return 0.0, which is a real coordinate, so
         * callers must track separately whether the coordinates were ever filled.
         */
        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public Object getNature() {
            return Nature;
        }

        public void setNature(Object Nature) {
            this.Nature = Nature;
        }

        public Object getOwnership() {
            return Ownership;
        }

        public void setOwnership(Object Ownership) {
            this.Ownership = Ownership;
        }

        public Object getBuildDate() {
            return BuildDate;
        }

        public void setBuildDate(Object BuildDate) {
            this.BuildDate = BuildDate;
        }

        /**
         * Returns the int code only; the readable form is whatever was last given to
         * setToiletTypeName.
         */
        public int getToiletType() {
            return ToiletType;
        }

        public void setToiletType(int ToiletType) {
            this.ToiletType = ToiletType;
        }

        public Object getToiletLevel() {
            return ToiletLevel;
        }

        public void setToiletLevel(Object ToiletLevel) {
            this.ToiletLevel = ToiletLevel;
        }

        public Object getCost() {
            return Cost;
        }

        public void setCost(Object Cost) {
            this.Cost = Cost;
        }

        public Object getTotalAreas() {
            return TotalAreas;
        }

        public void setTotalAreas(Object TotalAreas) {
            this.TotalAreas = TotalAreas;
        }

        public Object getUsingAreas() {
            return UsingAreas;
        }

        public void setUsingAreas(Object UsingAreas) {
            this.UsingAreas = UsingAreas;
        }

        /**
         * Returns an Object that is null until set; for example ((Number)
         * getManPitCount()).intValue() works when an Integer or Long was stored but throws
         * ClassCastException for a String and NullPointerException for null.
         */
        public Object getManPitCount() {
            return ManPitCount;
        }

        public void setManPitCount(Object ManPitCount) {
            this.ManPitCount = ManPitCount;
        }

        public Object getStandCount() {
            return StandCount;
        }

        public void setStandCount(Object StandCount) {
            this.StandCount = StandCount;
        }

        public Object getWomanPitCount() {
            return WomanPitCount;
        }

        public void setWomanPitCount(Object WomanPitCount) {
            this.WomanPitCount = WomanPitCount;
        }

        /**
         * Returns the text as stored; when Is24Hour is true this may still hold a stale value set
         * earlier.
         */
        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        /**
         * Reads Management, declared further down at the end of this block; ManagementName is a
         * separate field not derived from it.
         */
        public Object getManagement() {
            return Management;
        }

        public void setManagement(Object Management) {
            this.Management = Management;
        }

        public Object getSewageType() {
            return SewageType;
        }

        public void setSewageType(Object SewageType) {
            this.SewageType = SewageType;
        }

        /**
         * Declared after its accessors and before the next getter; the space before the semicolon
         * is ordinary whitespace with no effect.
         */
        private Object Management ;
        /**
         * Returns a primitive int, so an unset value reads 0.
         */
        public int getDisabledEqui() {
            return DisabledEqui;
        }

        public void setDisabledEqui(int DisabledEqui) {
            this.DisabledEqui = DisabledEqui;
        }

        public boolean isIndoorFacility() {
            return IndoorFacility;
        }

        public void setIndoorFacility(boolean IndoorFacility) {
            this.IndoorFacility = IndoorFacility;
        }

        /**
         * Returns the primitive flag; it is false both when never set and when explicitly set
         * false.
         */
        public boolean isChargePermit() {
            return ChargePermit;
        }

        public void setChargePermit(boolean ChargePermit) {
            this.ChargePermit = ChargePermit;
        }

        /**
         * Returns an Object that is null until set, even when ChargePermit is true.
         */
        public Object getCharges() {
            return Charges;
        }

        public void setCharges(Object Charges) {
            this.Charges = Charges;
        }

        public Object getManaCompany() {
            return ManaCompany;
        }

        public void setManaCompany(Object ManaCompany) {
            this.ManaCompany = ManaCompany;
        }

        public Object getOperCompany() {
            return OperCompany;
        }

        public void setOperCompany(Object OperCompany) {
            this.OperCompany = OperCompany;
        }

        public Object getContacter() {
            return Contacter;
        }

        public void setContacter(Object Contacter) {
            this.Contacter = Contacter;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(int CreatorId) {
            this.CreatorId = CreatorId;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        /**
         * Returns the creation time as plain text; callers must parse it themselves, and nothing
         * here guarantees a format.
         */
        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        public int getModifierId() {
            return ModifierId;
        }

        public void setModifierId(int ModifierId) {
            this.ModifierId = ModifierId;
        }

        public String getModifier() {
            return Modifier;
        }

        public void setModifier(String Modifier) {
            this.Modifier = Modifier;
        }

        public String getModified() {
            return Modified;
        }

        public void setModified(String Modified) {
            this.Modified = Modified;
        }

        /**
         * Returns the int status, 0 until set; it is independent of getUseStatus.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Although its name begins with Is, this returns an int, so callers compare it with
         * numbers rather than reading it as true or false.
         */
        public int getIsSetArea() {
            return IsSetArea;
        }

        public void setIsSetArea(int IsSetArea) {
            this.IsSetArea = IsSetArea;
        }

        public Object getAreaId() {
            return AreaId;
        }

        public void setAreaId(Object AreaId) {
            this.AreaId = AreaId;
        }

        /**
         * Returns a single String, separate from the Images list and from PitImage and PitImages.
         */
        public String getMarker() {
            return Marker;
        }

        public void setMarker(String Marker) {
            this.Marker = Marker;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public Object getIsSerPitArea() {
            return IsSerPitArea;
        }

        public void setIsSerPitArea(Object IsSerPitArea) {
            this.IsSerPitArea = IsSerPitArea;
        }

        public Object getPitImage() {
            return PitImage;
        }

        public void setPitImage(Object PitImage) {
            this.PitImage = PitImage;
        }

        /**
         * Returns the int number, 0 until set.
         */
        public int getToiletNo() {
            return ToiletNo;
        }

        public void setToiletNo(int ToiletNo) {
            this.ToiletNo = ToiletNo;
        }

        public int getAdminRegion() {
            return AdminRegion;
        }

        public void setAdminRegion(int AdminRegion) {
            this.AdminRegion = AdminRegion;
        }

        public Object getRegion() {
            return Region;
        }

        public void setRegion(Object Region) {
            this.Region = Region;
        }

        public Object getFacilityOwner() {
            return FacilityOwner;
        }

        public void setFacilityOwner(Object FacilityOwner) {
            this.FacilityOwner = FacilityOwner;
        }

        /**
         * Reads ToiletPropertyCategory, declared just below; it is an Object, separate from the
         * Object PropertyCategoryName.
         */
        public Object getToiletPropertyCategory() {
            return ToiletPropertyCategory;
        }

        public void setToiletPropertyCategory(Object ToiletPropertyCategory) {
            this.ToiletPropertyCategory = ToiletPropertyCategory;
        }

        /**
         * Declared after its accessors, like ToiletCategoryName and Management; field position in
         * the body does not change behaviour here.
         */
        private Object ToiletPropertyCategory;

        /**
         * Returns the int category only; the related names come from their own fields.
         */
        public int getToiletCategory() {
            return ToiletCategory;
        }

        public void setToiletCategory(int ToiletCategory) {
            this.ToiletCategory = ToiletCategory;
        }

        public Object getToiletSpecificCategory() {
            return ToiletSpecificCategory;
        }

        public void setToiletSpecificCategory(Object ToiletSpecificCategory) {
            this.ToiletSpecificCategory = ToiletSpecificCategory;
        }

        /**
         * Returns the stored int unchecked, so any value, including negatives, comes back as it
         * was set.
         */
        public int getToiletStar() {
            return ToiletStar;
        }

        public void setToiletStar(int ToiletStar) {
            this.ToiletStar = ToiletStar;
        }

        public int getUseStatus() {
            return UseStatus;
        }

        public void setUseStatus(int UseStatus) {
            this.UseStatus = UseStatus;
        }

        public Object getBuildAreas() {
            return BuildAreas;
        }

        public void setBuildAreas(Object BuildAreas) {
            this.BuildAreas = BuildAreas;
        }

        public Object getGuideNumber() {
            return GuideNumber;
        }

        public void setGuideNumber(Object GuideNumber) {
            this.GuideNumber = GuideNumber;
        }

        public Object getFacilityOwnership() {
            return FacilityOwnership;
        }

        public void setFacilityOwnership(Object FacilityOwnership) {
            this.FacilityOwnership = FacilityOwnership;
        }

        /**
         * Returns text, while getBuildDate returns an Object; each is handled on its own terms.
         */
        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public Object getYearOperationCost() {
            return YearOperationCost;
        }

        public void setYearOperationCost(Object YearOperationCost) {
            this.YearOperationCost = YearOperationCost;
        }

        /**
         * Returns the int code; getCleaningTypeName returns a separately stored Object.
         */
        public int getCleaningType() {
            return CleaningType;
        }

        public void setCleaningType(int CleaningType) {
            this.CleaningType = CleaningType;
        }

        public Object getCleaningCompany() {
            return CleaningCompany;
        }

        public void setCleaningCompany(Object CleaningCompany) {
            this.CleaningCompany = CleaningCompany;
        }

        public Object getQuantity() {
            return Quantity;
        }

        public void setQuantity(Object Quantity) {
            this.Quantity = Quantity;
        }

        public Object getHasIndependentDisabled() {
            return HasIndependentDisabled;
        }

        public void setHasIndependentDisabled(Object HasIndependentDisabled) {
            this.HasIndependentDisabled = HasIndependentDisabled;
        }

        public Object getIsCivilized() {
            return IsCivilized;
        }

        public void setIsCivilized(Object IsCivilized) {
            this.IsCivilized = IsCivilized;
        }

        /**
         * Under the JavaBeans naming rules the bean property from this getter is "is24Hour", since
         * only the first letter of "Is24Hour" is lowered.
         */
        public boolean isIs24Hour() {
            return Is24Hour;
        }

        public void setIs24Hour(boolean Is24Hour) {
            this.Is24Hour = Is24Hour;
        }

        public Object getIsSmart() {
            return IsSmart;
        }

        public void setIsSmart(Object IsSmart) {
            this.IsSmart = IsSmart;
        }

        /**
         * Returns the int id, independent of the Object returned by getAudit.
         */
        public int getAuditId() {
            return AuditId;
        }

        public void setAuditId(int AuditId) {
            this.AuditId = AuditId;
        }

        public Object getSource() {
            return Source;
        }

        public void setSource(Object Source) {
            this.Source = Source;
        }

        /**
         * Returns an Object that may be null; it is separate from the HasUnisexPit flag, so a
         * count can be present while the flag is null, or the other way round.
         */
        public Object getUnisexPitCount() {
            return UnisexPitCount;
        }

        public void setUnisexPitCount(Object UnisexPitCount) {
            this.UnisexPitCount = UnisexPitCount;
        }

        public Object getManSeatCount() {
            return ManSeatCount;
        }

        public void setManSeatCount(Object ManSeatCount) {
            this.ManSeatCount = ManSeatCount;
        }

        public Object getWomanSeatCount() {
            return WomanSeatCount;
        }

        public void setWomanSeatCount(Object WomanSeatCount) {
            this.WomanSeatCount = WomanSeatCount;
        }

        public Object getHasUnisexPit() {
            return HasUnisexPit;
        }

        public void setHasUnisexPit(Object HasUnisexPit) {
            this.HasUnisexPit = HasUnisexPit;
        }

        /**
         * Returns a primitive, so unlike getHasUnisexPit it never returns null.
         */
        public boolean isHasGeneral() {
            return HasGeneral;
        }

        public void setHasGeneral(boolean HasGeneral) {
            this.HasGeneral = HasGeneral;
        }

        /**
         * Bean property name "isPlan"; returns false until set.
         */
        public boolean isIsPlan() {
            return IsPlan;
        }

        public void setIsPlan(boolean IsPlan) {
            this.IsPlan = IsPlan;
        }

        /**
         * Returns this record's own workflow data id, not the one on the nested CompanyBean.
         */
        public int getFlowDataId() {
            return FlowDataId;
        }

        public void setFlowDataId(int FlowDataId) {
            this.FlowDataId = FlowDataId;
        }

        public int getFlowBusinessId() {
            return FlowBusinessId;
        }

        public void setFlowBusinessId(int FlowBusinessId) {
            this.FlowBusinessId = FlowBusinessId;
        }

        public int getFlowId() {
            return FlowId;
        }

        public void setFlowId(int FlowId) {
            this.FlowId = FlowId;
        }

        public int getFlowNodeNo() {
            return FlowNodeNo;
        }

        public void setFlowNodeNo(int FlowNodeNo) {
            this.FlowNodeNo = FlowNodeNo;
        }

        /**
         * Returns an int count, 0 until set; nothing here increments it.
         */
        public int getFlowRollbackTimes() {
            return FlowRollbackTimes;
        }

        public void setFlowRollbackTimes(int FlowRollbackTimes) {
            this.FlowRollbackTimes = FlowRollbackTimes;
        }

        /**
         * Returns the stored list or null; a for-each loop over a null result throws
         * NullPointerException, so callers check for null first.
         */
        public List<?> getPitAreas() {
            return PitAreas;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list are
         * visible through getPitAreas.
         */
        public void setPitAreas(List<?> PitAreas) {
            this.PitAreas = PitAreas;
        }

        /**
         * The underscore stays in the bean property name "toilet_DeviceManagement"; the getter
         * returns the stored List<?> unchanged.
         */
        public List<?> getToilet_DeviceManagement() {
            return Toilet_DeviceManagement;
        }

        public void setToilet_DeviceManagement(List<?> Toilet_DeviceManagement) {
            this.Toilet_DeviceManagement = Toilet_DeviceManagement;
        }

        public List<?> getToilet_WorkVolume() {
            return Toilet_WorkVolume;
        }

        public void setToilet_WorkVolume(List<?> Toilet_WorkVolume) {
            this.Toilet_WorkVolume = Toilet_WorkVolume;
        }

        /**
         * Returns this record's list; CompanyBean has its own ToiletCleanUps field, and the two
         * lists are not linked.
         */
        public List<?> getToiletCleanUps() {
            return ToiletCleanUps;
        }

        public void setToiletCleanUps(List<?> ToiletCleanUps) {
            this.ToiletCleanUps = ToiletCleanUps;
        }

        public List<?> getToiletManagementChecks() {
            return ToiletManagementChecks;
        }

        public void setToiletManagementChecks(List<?> ToiletManagementChecks) {
            this.ToiletManagementChecks = ToiletManagementChecks;
        }

        public List<?> getToiletRepairRecords() {
            return ToiletRepairRecords;
        }

        public void setToiletRepairRecords(List<?> ToiletRepairRecords) {
            this.ToiletRepairRecords = ToiletRepairRecords;
        }

        public List<?> getToiletSelfChecks() {
            return ToiletSelfChecks;
        }

        public void setToiletSelfChecks(List<?> ToiletSelfChecks) {
            this.ToiletSelfChecks = ToiletSelfChecks;
        }

        /**
         * Separate from the DailyPatrols field of the nested CompanyBean; setting one does not
         * fill the other.
         */
        public List<?> getDailyPatrols() {
            return DailyPatrols;
        }

        public void setDailyPatrols(List<?> DailyPatrols) {
            this.DailyPatrols = DailyPatrols;
        }

        public List<?> getPatrolAdministrations() {
            return PatrolAdministrations;
        }

        public void setPatrolAdministrations(List<?> PatrolAdministrations) {
            this.PatrolAdministrations = PatrolAdministrations;
        }

        /**
         * Returns the stored Patrols list, distinct from PatrolAdministrations and from the
         * Patrols field of CompanyBean.
         */
        public List<?> getPatrols() {
            return Patrols;
        }

        public void setPatrols(List<?> Patrols) {
            this.Patrols = Patrols;
        }

        public List<?> getTeamDailyCheckMges() {
            return TeamDailyCheckMges;
        }

        public void setTeamDailyCheckMges(List<?> TeamDailyCheckMges) {
            this.TeamDailyCheckMges = TeamDailyCheckMges;
        }

        /**
         * Returns the stored Weeklies list or null; element type is unknown at compile time, so
         * elements are read as Object.
         */
        public List<?> getWeeklies() {
            return Weeklies;
        }

        public void setWeeklies(List<?> Weeklies) {
            this.Weeklies = Weeklies;
        }

        public List<?> getToiletCosts() {
            return ToiletCosts;
        }

        public void setToiletCosts(List<?> ToiletCosts) {
            this.ToiletCosts = ToiletCosts;
        }

        /**
         * Returns this record's Evaluates list; CompanyBean's Evaluates list is a separate field.
         */
        public List<?> getEvaluates() {
            return Evaluates;
        }

        public void setEvaluates(List<?> Evaluates) {
            this.Evaluates = Evaluates;
        }

        public List<?> getToiletCollections() {
            return ToiletCollections;
        }

        public void setToiletCollections(List<?> ToiletCollections) {
            this.ToiletCollections = ToiletCollections;
        }

        /**
         * Returns the typed list as stored; for example after setImages(List.of(a, b)),
         * getImages().size() is 2 and getImages().get(0) is a, with no cast.
         */
        public List<ImagesBean> getImages() {
            return Images;
        }

        /**
         * Stores the reference without copying; if an unmodifiable list such as one from List.of
         * is passed, later attempts to add to it through getImages throw
         * UnsupportedOperationException.
         */
        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * Untyped List<?>, unlike getImages, so callers must cast each element to whatever type
         * was actually stored.
         */
        public List<?> getPitImages() {
            return PitImages;
        }

        public void setPitImages(List<?> PitImages) {
            this.PitImages = PitImages;
        }

        /**
         * One file entry: a name and a path held as two independent Strings; nothing here joins
         * them into one location or checks that either is non-null or non-empty.
         */
        public static class ImagesBean {

            private String FileName;
            private String FilePath;

            /**
             * Returns the stored name, which may be null.
             */
            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            /**
             * Returns the path text exactly as set; no normalisation or validation is done.
             */
            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }
        }

        /**
         * Static nested class, created without any outer instance as new
         * ToiletMingxiBean.DataBean.CompanyBean(); a handful of scalar fields are followed by a
         * long run of List<?> fields, each null until its setter runs.
         */
        public static class CompanyBean {

            /**
             * Primitive int id, 0 until set; ParentId below is an Object and so may be null, which
             * marks a missing parent differently from this field.
             */
            private int Id;
            private Object ParentId;
            /**
             * Name, AbsName, Prefix and Caption are separate fields; only Name and Caption are
             * Strings, and no value is derived from another.
             */
            private String Name;
            private Object AbsName;
            private Object Prefix;
            /**
             * A String here, while the outer envelope's Code is an int; code that reads both must
             * not treat them as one type.
             */
            private String Code;
            /**
             * Primitive int stored independently of the Object RegionLocale field below.
             */
            private int RegionLocaleId;
            private Object Description;
            /**
             * Primitive int, 0 until set; nothing here orders companies by it.
             */
            private int Sorting;
            private int CreatorId;
            /**
             * Object here, while DataBean declares Creator as a String; the same name carries
             * different types in the two records.
             */
            private Object Creator;
            private String Created;
            private int ModifierId;
            private Object Modifier;
            private String Modified;
            private int Status;
            /**
             * Object rather than boolean, so it can be null as well as true or false.
             */
            private Object IsMaster;
            private Object StreetId;
            /**
             * A single Object, whereas Company1 further down is a List<?>; the numbered names are
             * separate fields with different types.
             */
            private Object Company2;
            private String Caption;
            /**
             * Workflow ints, 0 until set, independent of the same-named fields in DataBean.
             */
            private int FlowDataId;
            private int FlowBusinessId;
            private int FlowId;
            private int FlowNodeNo;
            private int FlowRollbackTimes;
            private Object RegionLocale;
            /**
             * From here on each field is a List<?>, null until set; elements read only as Object
             * and nothing but null can be added through these references.
             */
            private List<?> ActionLogs;
            private List<?> Announcements;
            /**
             * Announcements, Announcements1 and Announcements2 are three independent lists;
             * filling one leaves the others null.
             */
            private List<?> Announcements1;
            private List<?> Announcements2;
            private List<?> Artalroadcleans;
            private List<?> AssessmentTemplates;
            /**
             * Numbered pairs such as AssessmentZHs and AssessmentZHs1, or AssessmentZXes and
             * AssessmentZXes1, are separate fields with separate accessors.
             */
            private List<?> AssessmentZHs;
            private List<?> AssessmentZHs1;
            private List<?> AssessmentZXes;
            private List<?> AssessmentZXes1;
            private List<?> Backlogs;
            private List<?> Barrows;
            private List<?> BudgetStatements;
            private List<?> BuildingRubbles;
            private List<?> BuildingSites;
            private List<?> Bulletins;
            private List<?> Cadres;
            private List<?> CarRules;
            private List<?> Carinsumanagements;
            private List<?> Carinsuspots;
            private List<?> Carsafetyinspects;
            private List<?> Carsafetyspots;
            private List<?> CertificateLevels;
            private List<?> Certificates;
            private List<?> CheapRecyclingBins;
            private List<?> Chemicals;
            private List<?> ClassSettings;
            private List<?> CleaningRanges;
            private List<?> CleaningVehicles;
            /**
             * A list, unlike the Object Company2 above, even though the names differ only by the
             * digit.
             */
            private List<?> Company1;
            private List<?> Company_WorkVolume;
            private List<?> Complaints;
            private List<?> CompreRefuseStations;
            private List<?> ConstructionWastes;
            private List<?> ContractApplies;
            private List<?> ContractApplyAnalys;
            private List<?> Cultures;
            private List<?> CustomerCompanies;
            /**
             * DailyPatrolManages and DailyPatrolManages1 are independent lists; DailyPatrols is a
             * third field.
             */
            private List<?> DailyPatrolManages;
            private List<?> DailyPatrolManages1;
            private List<?> DailyPatrols;
            private List<?> Departments;
            private List<?> DeviceManagements;
            /**
             * The underscore and the upper-case letters after it are kept in the bean property
             * name "device_GPS".
             */
            private List<?> Device_GPS;
            private List<?> DiGouYouRefuseStations;
            private List<?> Dispatches;
            private List<?> Documents;
            private List<?> DriverInsurances;
            private List<?> DustbinRooms;
            private List<?> Duties;
            private List<?> DutyUsers;
            private List<?> EmergContents;
            private List<?> EmergExercises;
            private List<?> EmergTrains;
            private List<?> EmergTreateds;
            private List<?> Emergencies;
            private List<?> EmergencyEventMessages;
            private List<?> EmergencyEvents;
            private List<?> EmergencyPlans;
            private List<?> EmergencyTasks;
            private List<?> EmpCertificates;
            private List<?> EmployeeSchedulings;
            private List<?> EmployeeShifts;
            private List<?> EmployeeWorkTeams;
            private List<?> Employees;
            private List<?> EquipmentApplies;
            private List<?> EquipmentBulletins;
            private List<?> EquipmentRepairs;
            private List<?> EquipmentTypes;
            private List<?> Equipments;
            private List<?> EvaluateEnums;
            private List<?> Evaluates;
            private List<?> ExposeGarbages;
            private List<?> ExposedRegisters;
            private List<?> ExposedTrashes;
            private List<?> Extinguishers;
            /**
             * Underscore-prefixed lists such as these keep their name unchanged as the bean
             * property, because the first two letters are both upper case.
             */
            private List<?> FA_Apply;
            private List<?> FA_Inventory;
            private List<?> FA_Purchase;
            private List<?> FA_Recycle;
            private List<?> FA_Register;
            private List<?> FA_Repair;
            private List<?> FA_Retire;
            private List<?> FA_Return;
            private List<?> FA_Transfer;
            private List<?> FecesStations;
            private List<?> Fires;
            private List<?> FixedAssets;
            private List<?> FlowHistories;
            private List<?> FlowTemplates;
            private List<?> Flows;
            private List<?> FocusDrivers;
            private List<?> ForestGarbageTrucks;
            private List<?> GPSEquipments;
            private List<?> GarbageRegisters;
            private List<?> GarbageRooms;
            private List<?> GarbageTrucks;
            private List<?> GarbageWeighings;
            private List<?> Gaspayments;
            /**
             * Both HK_ fields keep their full names as bean properties for the same two-capital
             * reason.
             */
            private List<?> HK_AlarmConfigure;
            private List<?> HK_SecondCompany;
            private List<?> Harmfuls;
            private List<?> HazardIdentifications;
            private List<?> HisInventories;
            private List<?> Hmj_Ledger;
            private List<?> Hmj_PicProblem;
            private List<?> Hmj_Responsibler;
            private List<?> HolidayManages;
            private List<?> Holidays;
            private List<?> IllSafEducations;
            private List<?> IncomeRecords;
            private List<?> Incomes;
            private List<?> IncreaseWorks;
            private List<?> Installations;
            private List<?> Instruments;
            private List<?> Integrities;
            private List<?> Inventories;
            private List<?> InventoryDetails;
            private List<?> InvoiceArrivals;
            private List<?> InvoiceInfoes;
            private List<?> InvoicePlans;
            private List<?> InvoiceReceiveds;
            private List<?> KitGarRegisters;
            private List<?> KitchenWastes;
            /**
             * A List<?>, distinct from the Object RegionLocale and the int RegionLocaleId above;
             * no code relates the three.
             */
            private List<?> LY_RegionLocale;
            private List<?> Labor_EmployeeChangeRecord;
            private List<?> Labor_EmployeeShanghai;
            private List<?> Labor_MonthlyReport;
            private List<?> Licenses;
            private List<?> Lines;
            private List<?> LoginHistories;
            private List<?> LogisticsRepairs;
            private List<?> Logoutsettings;
            private List<?> LoungeEquipments;
            private List<?> Lounges;
            private List<?> LowRecoveries;
            private List<?> MaintenanceGroups;
            private List<?> ManureRemovals;
            private List<?> MarketRefuseStations;
            private List<?> MatApprovals;
            private List<?> MatInStorages;
            private List<?> MatInventories;
            private List<?> MatOutApplies;
            private List<?> MatRepertories;
            private List<?> MatRepertoryWaters;
            private List<?> MatchElectricBoxes;
            private List<?> Materiels;
            private List<?> MuckTransportPlans;
            private List<?> MuckTransportTasks;
            /**
             * Each Muck_ field is a separate untyped list; the getter names keep the underscore.
             */
            private List<?> Muck_Contract;
            private List<?> Muck_ContractApply;
            private List<?> Muck_InvoiceInfo;
            private List<?> Muck_InvoicePlan;
            private List<?> Muck_ReviewReportApprove;
            private List<?> Muck_UndertakeContract;
            private List<?> Muck_UndertakeSquare;
            private List<?> Muck_UndertakeSquarePayAudit;
            private List<?> NeedRegPurchases;
            private List<?> NewsReminds;
            private List<?> NoticeBulletins;
            private List<?> OilCardRecharges;
            private List<?> OilCards;
            private List<?> ParkingLots;
            private List<?> Parkings;
            private List<?> PartsNames;
            private List<?> PartsTypes;
            private List<?> PatrolAdministrations;
            private List<?> Patrols;
            private List<?> PayCosts;
            private List<?> Penpickups;
            private List<?> PicProblemAudits;
            private List<?> PicProblemTypes;
            private List<?> PicProblems;
            private List<?> Positions;
            private List<?> ProblemProposals;
            private List<?> PublicGardens;
            private List<?> Purchases;
            /**
             * QY_ServiceContract and QY_ServiceContract1 are two independent lists.
             */
            private List<?> QY_ServiceContract;
            private List<?> QY_ServiceContract1;
            private List<?> QuInspProblems;
            private List<?> Questions;
            private List<?> ReceivingReports;
            private List<?> RefuseCompreEquipments;
            private List<?> RefuseCompres;
            private List<?> RefuseGroups;
            private List<?> RefuseStations;
            private List<?> RegPurchases;
            private List<?> Registereds;
            private List<?> RemindWarns;
            private List<?> Reminds;
            private List<?> RepairsUsers;
            private List<?> Residentials;
            private List<?> RiverCollections;
            private List<?> RiverCourses;
            private List<?> RiverInfomations;
            private List<?> RoadChecks;
            private List<?> RoadCleanings;
            private List<?> Roads;
            private List<?> Roles;
            private List<?> SaEducationActivities;
            private List<?> SafeProduceChecks;
            private List<?> SafeRisks;
            private List<?> ScheduledLogs;
            private List<?> ScooterAccidents;
            private List<?> ScooterInsurances;
            private List<?> ScooterMaintains;
            private List<?> ScooterRepairs;
            private List<?> ScooterYearinspecs;
            private List<?> Scooters;
            private List<?> SecondCompanies;
            private List<?> SecureActivities;
            private List<?> SecureDeparts;
            private List<?> SecureFunds;
            private List<?> SecureHardwares;
            private List<?> SecureMediaHardwares;
            private List<?> SecureMeetings;
            private List<?> SecurePositions;
            private List<?> SecurePremiums;
            private List<?> SecurityAssesses;
            private List<?> SecurityChecks;
            private List<?> SecurityFacilits;
            private List<?> SecurityPlans;
            private List<?> SecurityRecords;
            private List<?> SecuritySgins;
            private List<?> ShiftSchedules;
            private List<?> ShiftSettings;
            private List<?> ShipInsurances;
            private List<?> ShipMaintains;
            private List<?> Ships;
            private List<?> SpecialEquipments;
            private List<?> StorageInvoices;
            private List<?> SubjectReports;
            private List<?> Suppliers;
            private List<?> Tallies;
            private List<?> TaskChecks;
            private List<?> TeamDailyCheckMges;
            private List<?> TeamDailyChecks;
            private List<?> TimeCardCommands;
            private List<?> TimeCardMachines;
            /**
             * The toilet-named lists in this object are separate from the same-named lists in
             * DataBean; a record and its company can hold different lists under the same name.
             */
            private List<?> ToiletAudits;
            private List<?> ToiletCleanUps;
            private List<?> ToiletCosts;
            private List<?> ToiletManagementChecks;
            private List<?> ToiletManages;
            private List<?> ToiletPlans;
            private List<?> ToiletRepairRecords;
            private List<?> ToiletSelfChecks;
            private List<?> Toilets;
            private List<?> TrainAssessments;
            private List<?> TrainPlans;
            private List<?> TrainRecords;
            private List<?> TrainRewardPenalties;
            private List<?> TransferStationByAFs;
            private List<?> TransferStations;
            private List<?> TrashCanEquipments;
            private List<?> TrashCans;
            private List<?> Trolleys;
            private List<?> TruckCarClears;
            private List<?> UnitRefuseStations;
            private List<?> UnloadPoints;
            /**
             * Untyped list, null until set, read through getUsers.
             */
            private List<?> Users;
            private List<?> VegetableGarRegisters;
            private List<?> VegetableGarbages;
            private List<?> VehicleAccidents;
            private List<?> VehicleChecks;
            private List<?> VehicleDeviceManagements;
            private List<?> VehicleEquipments;
            private List<?> VehicleIllegals;
            private List<?> VehicleInsurances;
            private List<?> VehicleMaintains;
            private List<?> VehicleOilCards;
            private List<?> VehicleProblems;
            private List<?> VehicleRepairItems;
            private List<?> VehicleRepairManagements;
            private List<?> VehicleRepairReqs;
            private List<?> VehicleRepairs;
            private List<?> VehicleRosterings;
            private List<?> VehicleSchTypes;
            private List<?> VehicleScheduls;
            private List<?> VehicleUses;
            private List<?> Vehicles;
            private List<?> Villages;
            private List<?> Warehouses;
            private List<?> Warns;
            private List<?> WasteBinRefuseStations;
            private List<?> WasteRegisters;
            private List<?> WatersStations;
            private List<?> Weeklies;
            private List<?> WetRefuses;
            private List<?> WorkApplies;
            private List<?> WorkApplyTypes;
            private List<?> WorkClasses;
            private List<?> WorkCosts;
            private List<?> WorkDayClasses;
            private List<?> WorkHolidays;
            private List<?> WorkRolls;
            private List<?> WorkRules;
            private List<?> WorkTimeManages;
            private List<?> WorkTimeSets;
            private List<?> WorkUserClasses;
            private List<?> WorkVolumes;
            /**
             * Last declared field; the accessors that follow are not in declaration order, so a
             * field's accessor is found by name rather than position.
             */
            private List<?> Yields;

            /**
             * Returns this company's int id, which need not equal DataBean.CompanyId, since
             * nothing copies one into the other.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * Returns an Object that may be null; casting it to a number type throws if a
             * different type was stored.
             */
            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object ParentId) {
                this.ParentId = ParentId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getAbsName() {
                return AbsName;
            }

            public void setAbsName(Object AbsName) {
                this.AbsName = AbsName;
            }

            public Object getPrefix() {
                return Prefix;
            }

            public void setPrefix(Object Prefix) {
                this.Prefix = Prefix;
            }

            /**
             * Returns the company's String code; unrelated to the outer int Code.
             */
            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public int getRegionLocaleId() {
                return RegionLocaleId;
            }

            public void setRegionLocaleId(int RegionLocaleId) {
                this.RegionLocaleId = RegionLocaleId;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public int getSorting() {
                return Sorting;
            }

            public void setSorting(int Sorting) {
                this.Sorting = Sorting;
            }

            public int getCreatorId() {
                return CreatorId;
            }

            public void setCreatorId(int CreatorId) {
                this.CreatorId = CreatorId;
            }

            /**
             * Returns an Object, so a caller used to DataBean.getCreator returning a String must
             * check the type here.
             */
            public Object getCreator() {
                return Creator;
            }

            public void setCreator(Object Creator) {
                this.Creator = Creator;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String Created) {
                this.Created = Created;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int ModifierId) {
                this.ModifierId = ModifierId;
            }

            public Object getModifier() {
                return Modifier;
            }

            public void setModifier(Object Modifier) {
                this.Modifier = Modifier;
            }

            public String getModified() {
                return Modified;
            }

            public void setModified(String Modified) {
                this.Modified = Modified;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * May return null, TRUE, FALSE or any other stored object, since the field is untyped.
             */
            public Object getIsMaster() {
                return IsMaster;
            }

            public void setIsMaster(Object IsMaster) {
                this.IsMaster = IsMaster;
            }

            public Object getStreetId() {
                return StreetId;
            }

            public void setStreetId(Object StreetId) {
                this.StreetId = StreetId;
            }

            /**
             * Returns a single Object; its counterpart getCompany1 returns a list instead.
             */
            public Object getCompany2() {
                return Company2;
            }

            public void setCompany2(Object Company2) {
                this.Company2 = Company2;
            }

            /**
             * Returns the caption text, which is stored separately from Name.
             */
            public String getCaption() {
                return Caption;
            }

            public void setCaption(String Caption) {
                this.Caption = Caption;
            }

            public int getFlowDataId() {
                return FlowDataId;
            }

            public void setFlowDataId(int FlowDataId) {
                this.FlowDataId = FlowDataId;
            }

            public int getFlowBusinessId() {
                return FlowBusinessId;
            }

            public void setFlowBusinessId(int FlowBusinessId) {
                this.FlowBusinessId = FlowBusinessId;
            }

            public int getFlowId() {
                return FlowId;
            }

            public void setFlowId(int FlowId) {
                this.FlowId = FlowId;
            }

            public int getFlowNodeNo() {
                return FlowNodeNo;
            }

            public void setFlowNodeNo(int FlowNodeNo) {
                this.FlowNodeNo = FlowNodeNo;
            }

            public int getFlowRollbackTimes() {
                return FlowRollbackTimes;
            }

            public void setFlowRollbackTimes(int FlowRollbackTimes) {
                this.FlowRollbackTimes = FlowRollbackTimes;
            }

            /**
             * Returns this company's own Object, not the one held by the enclosing DataBean.
             */
            public Object getRegionLocale() {
                return RegionLocale;
            }

            public void setRegionLocale(Object RegionLocale) {
                this.RegionLocale = RegionLocale;
            }

            /**
             * Returns the stored list or null; callers check for null before reading size or
             * iterating.
             */
            public List<?> getActionLogs() {
                return ActionLogs;
            }

            public void setActionLogs(List<?> ActionLogs) {
                this.ActionLogs = ActionLogs;
            }

            public List<?> getAnnouncements() {
                return Announcements;
            }

            public void setAnnouncements(List<?> Announcements) {
                this.Announcements = Announcements;
            }

            /**
             * Returns only the list set through setAnnouncements1, never the contents of
             * Announcements or Announcements2.
             */
            public List<?> getAnnouncements1() {
                return Announcements1;
            }

            public void setAnnouncements1(List<?> Announcements1) {
                this.Announcements1 = Announcements1;
            }

            public List<?> getAnnouncements2() {
                return Announcements2;
            }

            public void setAnnouncements2(List<?> Announcements2) {
                this.Announcements2 = Announcements2;
            }

            public List<?> getArtalroadcleans() {
                return Artalroadcleans;
            }

            public void setArtalroadcleans(List<?> Artalroadcleans) {
                this.Artalroadcleans = Artalroadcleans;
            }

            public List<?> getBulletins() {
                return Bulletins;
            }

            public void setBulletins(List<?> Bulletins) {
                this.Bulletins = Bulletins;
            }

            public List<?> getCadres() {
                return Cadres;
            }

            public void setCadres(List<?> Cadres) {
                this.Cadres = Cadres;
            }

            public List<?> getCarinsumanagements() {
                return Carinsumanagements;
            }

            public void setCarinsumanagements(List<?> Carinsumanagements) {
                this.Carinsumanagements = Carinsumanagements;
            }

            public List<?> getCarinsuspots() {
                return Carinsuspots;
            }

            public void setCarinsuspots(List<?> Carinsuspots) {
                this.Carinsuspots = Carinsuspots;
            }

            public List<?> getCarsafetyinspects() {
                return Carsafetyinspects;
            }

            public void setCarsafetyinspects(List<?> Carsafetyinspects) {
                this.Carsafetyinspects = Carsafetyinspects;
            }

            public List<?> getCarsafetyspots() {
                return Carsafetyspots;
            }

            public void setCarsafetyspots(List<?> Carsafetyspots) {
                this.Carsafetyspots = Carsafetyspots;
            }

            public List<?> getCertificates() {
                return Certificates;
            }

            public void setCertificates(List<?> Certificates) {
                this.Certificates = Certificates;
            }

            public List<?> getCertificateLevels() {
                return CertificateLevels;
            }

            public void setCertificateLevels(List<?> CertificateLevels) {
                this.CertificateLevels = CertificateLevels;
            }

            public List<?> getCheapRecyclingBins() {
                return CheapRecyclingBins;
            }

            public void setCheapRecyclingBins(List<?> CheapRecyclingBins) {
                this.CheapRecyclingBins = CheapRecyclingBins;
            }

            public List<?> getChemicals() {
                return Chemicals;
            }

            public void setChemicals(List<?> Chemicals) {
                this.Chemicals = Chemicals;
            }

            public List<?> getClassSettings() {
                return ClassSettings;
            }

            public void setClassSettings(List<?> ClassSettings) {
                this.ClassSettings = ClassSettings;
            }

            public List<?> getCleaningRanges() {
                return CleaningRanges;
            }

            public void setCleaningRanges(List<?> CleaningRanges) {
                this.CleaningRanges = CleaningRanges;
            }

            public List<?> getCleaningVehicles() {
                return CleaningVehicles;
            }

            public void setCleaningVehicles(List<?> CleaningVehicles) {
                this.CleaningVehicles = CleaningVehicles;
            }

            /**
             * Bean property name "company_WorkVolume"; DataBean's Toilet_WorkVolume is a different
             * field in a different object.
             */
            public List<?> getCompany_WorkVolume() {
                return Company_WorkVolume;
            }

            public void setCompany_WorkVolume(List<?> Company_WorkVolume) {
                this.Company_WorkVolume = Company_WorkVolume;
            }

            public List<?> getDispatches() {
                return Dispatches;
            }

            public void setDispatches(List<?> Dispatches) {
                this.Dispatches = Dispatches;
            }

            public List<?> getEquipmentBulletins() {
                return EquipmentBulletins;
            }

            public void setEquipmentBulletins(List<?> EquipmentBulletins) {
                this.EquipmentBulletins = EquipmentBulletins;
            }

            public List<?> getEquipmentTypes() {
                return EquipmentTypes;
            }

            public void setEquipmentTypes(List<?> EquipmentTypes) {
                this.EquipmentTypes = EquipmentTypes;
            }

            public List<?> getEvaluateEnums() {
                return EvaluateEnums;
            }

            public void setEvaluateEnums(List<?> EvaluateEnums) {
                this.EvaluateEnums = EvaluateEnums;
            }

            /**
             * Flows, FlowHistories and FlowTemplates are separate lists and are not linked to the
             * int workflow fields above.
             */
            public List<?> getFlows() {
                return Flows;
            }

            public void setFlows(List<?> Flows) {
                this.Flows = Flows;
            }

            public List<?> getFlowHistories() {
                return FlowHistories;
            }

            public void setFlowHistories(List<?> FlowHistories) {
                this.FlowHistories = FlowHistories;
            }

            public List<?> getFlowTemplates() {
                return FlowTemplates;
            }

            public void setFlowTemplates(List<?> FlowTemplates) {
                this.FlowTemplates = FlowTemplates;
            }

            public List<?> getGarbageRooms() {
                return GarbageRooms;
            }

            public void setGarbageRooms(List<?> GarbageRooms) {
                this.GarbageRooms = GarbageRooms;
            }

            /**
             * Name kept as "Hmj_Ledger" for the bean property, since its first two letters are
             * upper and lower case respectively only after decapitalising, giving "hmj_Ledger".
             */
            public List<?> getHmj_Ledger() {
                return Hmj_Ledger;
            }

            public void setHmj_Ledger(List<?> Hmj_Ledger) {
                this.Hmj_Ledger = Hmj_Ledger;
            }

            public List<?> getHmj_PicProblem() {
                return Hmj_PicProblem;
            }

            public void setHmj_PicProblem(List<?> Hmj_PicProblem) {
                this.Hmj_PicProblem = Hmj_PicProblem;
            }

            public List<?> getHmj_Responsibler() {
                return Hmj_Responsibler;
            }

            public void setHmj_Responsibler(List<?> Hmj_Responsibler) {
                this.Hmj_Responsibler = Hmj_Responsibler;
            }

            public List<?> getHolidays() {
                return Holidays;
            }

            public void setHolidays(List<?> Holidays) {
                this.Holidays = Holidays;
            }

            public List<?> getLines() {
                return Lines;
            }

            public void setLines(List<?> Lines) {
                this.Lines = Lines;
            }

            public List<?> getParkingLots() {
                return ParkingLots;
            }

            public void setParkingLots(List<?> ParkingLots) {
                this.ParkingLots = ParkingLots;
            }

            public List<?> getReceivingReports() {
                return ReceivingReports;
            }

            public void setReceivingReports(List<?> ReceivingReports) {
                this.ReceivingReports = ReceivingReports;
            }

            public List<?> getSecureMediaHardwares() {
                return SecureMediaHardwares;
            }

            public void setSecureMediaHardwares(List<?> SecureMediaHardwares) {
                this.SecureMediaHardwares = SecureMediaHardwares;
            }

            public List<?> getSubjectReports() {
                return SubjectReports;
            }

            public void setSubjectReports(List<?> SubjectReports) {
                this.SubjectReports = SubjectReports;
            }

            public List<?> getTeamDailyChecks() {
                return TeamDailyChecks;
            }

            public void setTeamDailyChecks(List<?> TeamDailyChecks) {
                this.TeamDailyChecks = TeamDailyChecks;
            }

            /**
             * Returns this company's list, which is not merged with DataBean.getToiletCleanUps.
             */
            public List<?> getToiletCleanUps() {
                return ToiletCleanUps;
            }

            public void setToiletCleanUps(List<?> ToiletCleanUps) {
                this.ToiletCleanUps = ToiletCleanUps;
            }

            public List<?> getToiletManagementChecks() {
                return ToiletManagementChecks;
            }

            public void setToiletManagementChecks(List<?> ToiletManagementChecks) {
                this.ToiletManagementChecks = ToiletManagementChecks;
            }

            public List<?> getToiletRepairRecords() {
                return ToiletRepairRecords;
            }

            public void setToiletRepairRecords(List<?> ToiletRepairRecords) {
                this.ToiletRepairRecords = ToiletRepairRecords;
            }

            public List<?> getToiletSelfChecks() {
                return ToiletSelfChecks;
            }

            public void setToiletSelfChecks(List<?> ToiletSelfChecks) {
                this.ToiletSelfChecks = ToiletSelfChecks;
            }

            public List<?> getTransferStations() {
                return TransferStations;
            }

            public void setTransferStations(List<?> TransferStations) {
                this.TransferStations = TransferStations;
            }

            public List<?> getWorkRules() {
                return WorkRules;
            }

            public void setWorkRules(List<?> WorkRules) {
                this.WorkRules = WorkRules;
            }

            public List<?> getRoadCleanings() {
                return RoadCleanings;
            }

            public void setRoadCleanings(List<?> RoadCleanings) {
                this.RoadCleanings = RoadCleanings;
            }

            /**
             * Returns the List<?> Company1, not the Object returned by getCompany2.
             */
            public List<?> getCompany1() {
                return Company1;
            }

            public void setCompany1(List<?> Company1) {
                this.Company1 = Company1;
            }

            public List<?> getSecureMeetings() {
                return SecureMeetings;
            }

            public void setSecureMeetings(List<?> SecureMeetings) {
                this.SecureMeetings = SecureMeetings;
            }

            public List<?> getTrainAssessments() {
                return TrainAssessments;
            }

            public void setTrainAssessments(List<?> TrainAssessments) {
                this.TrainAssessments = TrainAssessments;
            }

            public List<?> getTrainPlans() {
                return TrainPlans;
            }

            public void setTrainPlans(List<?> TrainPlans) {
                this.TrainPlans = TrainPlans;
            }

            public List<?> getTrainRecords() {
                return TrainRecords;
            }

            public void setTrainRecords(List<?> TrainRecords) {
                this.TrainRecords = TrainRecords;
            }

            public List<?> getTrainRewardPenalties() {
                return TrainRewardPenalties;
            }

            public void setTrainRewardPenalties(List<?> TrainRewardPenalties) {
                this.TrainRewardPenalties = TrainRewardPenalties;
            }

            public List<?> getCompreRefuseStations() {
                return CompreRefuseStations;
            }

            public void setCompreRefuseStations(List<?> CompreRefuseStations) {
                this.CompreRefuseStations = CompreRefuseStations;
            }

            public List<?> getConstructionWastes() {
                return ConstructionWastes;
            }

            public void setConstructionWastes(List<?> ConstructionWastes) {
                this.ConstructionWastes = ConstructionWastes;
            }

            public List<?> getContractApplies() {
                return ContractApplies;
            }

            public void setContractApplies(List<?> ContractApplies) {
                this.ContractApplies = ContractApplies;
            }

            public List<?> getContractApplyAnalys() {
                return ContractApplyAnalys;
            }

            public void setContractApplyAnalys(List<?> ContractApplyAnalys) {
                this.ContractApplyAnalys = ContractApplyAnalys;
            }

            public List<?> getCultures() {
                return Cultures;
            }

            public void setCultures(List<?> Cultures) {
                this.Cultures = Cultures;
            }

            /**
             * The same name as DataBean.getDailyPatrols, but reads a different field in a
             * different object.
             */
            public List<?> getDailyPatrols() {
                return DailyPatrols;
            }

            public void setDailyPatrols(List<?> DailyPatrols) {
                this.DailyPatrols = DailyPatrols;
            }

            public List<?> getDailyPatrolManages() {
                return DailyPatrolManages;
            }

            public void setDailyPatrolManages(List<?> DailyPatrolManages) {
                this.DailyPatrolManages = DailyPatrolManages;
            }

            /**
             * Returns the list stored under the numbered name only.
             */
            public List<?> getDailyPatrolManages1() {
                return DailyPatrolManages1;
            }

            public void setDailyPatrolManages1(List<?> DailyPatrolManages1) {
                this.DailyPatrolManages1 = DailyPatrolManages1;
            }

            public List<?> getDepartments() {
                return Departments;
            }

            public void setDepartments(List<?> Departments) {
                this.Departments = Departments;
            }

            public List<?> getDiGouYouRefuseStations() {
                return DiGouYouRefuseStations;
            }

            public void setDiGouYouRefuseStations(List<?> DiGouYouRefuseStations) {
                this.DiGouYouRefuseStations = DiGouYouRefuseStations;
            }

            public List<?> getDocuments() {
                return Documents;
            }

            public void setDocuments(List<?> Documents) {
                this.Documents = Documents;
            }

            public List<?> getDriverInsurances() {
                return DriverInsurances;
            }

            public void setDriverInsurances(List<?> DriverInsurances) {
                this.DriverInsurances = DriverInsurances;
            }

            public List<?> getDustbinRooms() {
                return DustbinRooms;
            }

            public void setDustbinRooms(List<?> DustbinRooms) {
                this.DustbinRooms = DustbinRooms;
            }

            public List<?> getEmergContents() {
                return EmergContents;
            }

            public void setEmergContents(List<?> EmergContents) {
                this.EmergContents = EmergContents;
            }

            public List<?> getEmergencies() {
                return Emergencies;
            }

            public void setEmergencies(List<?> Emergencies) {
                this.Emergencies = Emergencies;
            }

            public List<?> getEmergExercises() {
                return EmergExercises;
            }

            public void setEmergExercises(List<?> EmergExercises) {
                this.EmergExercises = EmergExercises;
            }

            public List<?> getEmergTrains() {
                return EmergTrains;
            }

            public void setEmergTrains(List<?> EmergTrains) {
                this.EmergTrains = EmergTrains;
            }

            public List<?> getEmergTreateds() {
                return EmergTreateds;
            }

            public void setEmergTreateds(List<?> EmergTreateds) {
                this.EmergTreateds = EmergTreateds;
            }

            public List<?> getEmpCertificates() {
                return EmpCertificates;
            }

            public void setEmpCertificates(List<?> EmpCertificates) {
                this.EmpCertificates = EmpCertificates;
            }

            public List<?> getEmployeeSchedulings() {
                return EmployeeSchedulings;
            }

            public void setEmployeeSchedulings(List<?> EmployeeSchedulings) {
                this.EmployeeSchedulings = EmployeeSchedulings;
            }

            public List<?> getEmployeeShifts() {
                return EmployeeShifts;
            }

            public void setEmployeeShifts(List<?> EmployeeShifts) {
                this.EmployeeShifts = EmployeeShifts;
            }

            public List<?> getEmployeeWorkTeams() {
                return EmployeeWorkTeams;
            }

            public void setEmployeeWorkTeams(List<?> EmployeeWorkTeams) {
                this.EmployeeWorkTeams = EmployeeWorkTeams;
            }

            public List<?> getEquipments() {
                return Equipments;
            }

            public void setEquipments(List<?> Equipments) {
                this.Equipments = Equipments;
            }

            public List<?> getEquipmentApplies() {
                return EquipmentApplies;
            }

            public void setEquipmentApplies(List<?> EquipmentApplies) {
                this.EquipmentApplies = EquipmentApplies;
            }

            public List<?> getEquipmentRepairs() {
                return EquipmentRepairs;
            }

            public void setEquipmentRepairs(List<?> EquipmentRepairs) {
                this.EquipmentRepairs = EquipmentRepairs;
            }

            public List<?> getExposedRegisters() {
                return ExposedRegisters;
            }

            public void setExposedRegisters(List<?> ExposedRegisters) {
                this.ExposedRegisters = ExposedRegisters;
            }

            public List<?> getExposedTrashes() {
                return ExposedTrashes;
            }

            public void setExposedTrashes(List<?> ExposedTrashes) {
                this.ExposedTrashes = ExposedTrashes;
            }

            public List<?> getExtinguishers() {
                return Extinguishers;
            }

            public void setExtinguishers(List<?> Extinguishers) {
                this.Extinguishers = Extinguishers;
            }

            public List<?> getFires() {
                return Fires;
            }

            public void setFires(List<?> Fires) {
                this.Fires = Fires;
            }

            public List<?> getFixedAssets() {
                return FixedAssets;
            }

            public void setFixedAssets(List<?> FixedAssets) {
                this.FixedAssets = FixedAssets;
            }

            public List<?> getFocusDrivers() {
                return FocusDrivers;
            }

            public void setFocusDrivers(List<?> FocusDrivers) {
                this.FocusDrivers = FocusDrivers;
            }

            public List<?> getGarbageRegisters() {
                return GarbageRegisters;
            }

            public void setGarbageRegisters(List<?> GarbageRegisters) {
                this.GarbageRegisters = GarbageRegisters;
            }

            public List<?> getGaspayments() {
                return Gaspayments;
            }

            public void setGaspayments(List<?> Gaspayments) {
                this.Gaspayments = Gaspayments;
            }

            /**
             * Bean property name stays "GPSEquipments" because the first two letters are both
             * upper case, so the decapitalising rule leaves it unchanged.
             */
            public List<?> getGPSEquipments() {
                return GPSEquipments;
            }

            public void setGPSEquipments(List<?> GPSEquipments) {
                this.GPSEquipments = GPSEquipments;
            }

            public List<?> getHarmfuls() {
                return Harmfuls;
            }

            public void setHarmfuls(List<?> Harmfuls) {
                this.Harmfuls = Harmfuls;
            }

            public List<?> getHazardIdentifications() {
                return HazardIdentifications;
            }

            public void setHazardIdentifications(List<?> HazardIdentifications) {
                this.HazardIdentifications = HazardIdentifications;
            }

            public List<?> getHisInventories() {
                return HisInventories;
            }

            public void setHisInventories(List<?> HisInventories) {
                this.HisInventories = HisInventories;
            }

            /**
             * Bean property name stays "HK_SecondCompany", and it is separate from
             * SecondCompanies, which has its own accessor.
             */
            public List<?> getHK_SecondCompany() {
                return HK_SecondCompany;
            }

            public void setHK_SecondCompany(List<?> HK_SecondCompany) {
                this.HK_SecondCompany = HK_SecondCompany;
            }

            public List<?> getHolidayManages() {
                return HolidayManages;
            }

            public void setHolidayManages(List<?> HolidayManages) {
                this.HolidayManages = HolidayManages;
            }

            public List<?> getIllSafEducations() {
                return IllSafEducations;
            }

            public void setIllSafEducations(List<?> IllSafEducations) {
                this.IllSafEducations = IllSafEducations;
            }

            public List<?> getIncomes() {
                return Incomes;
            }

            public void setIncomes(List<?> Incomes) {
                this.Incomes = Incomes;
            }

            public List<?> getIncomeRecords() {
                return IncomeRecords;
            }

            public void setIncomeRecords(List<?> IncomeRecords) {
                this.IncomeRecords = IncomeRecords;
            }

            public List<?> getInstallations() {
                return Installations;
            }

            public void setInstallations(List<?> Installations) {
                this.Installations = Installations;
            }

            public List<?> getInstruments() {
                return Instruments;
            }

            public void setInstruments(List<?> Instruments) {
                this.Instruments = Instruments;
            }

            public List<?> getIntegrities() {
                return Integrities;
            }

            public void setIntegrities(List<?> Integrities) {
                this.Integrities = Integrities;
            }

            public List<?> getInventories() {
                return Inventories;
            }

            public void setInventories(List<?> Inventories) {
                this.Inventories = Inventories;
            }

            public List<?> getInventoryDetails() {
                return InventoryDetails;
            }

            public void setInventoryDetails(List<?> InventoryDetails) {
                this.InventoryDetails = InventoryDetails;
            }

            public List<?> getInvoicePlans() {
                return InvoicePlans;
            }

            public void setInvoicePlans(List<?> InvoicePlans) {
                this.InvoicePlans = InvoicePlans;
            }

            public List<?> getInvoiceReceiveds() {
                return InvoiceReceiveds;
            }

            public void setInvoiceReceiveds(List<?> InvoiceReceiveds) {
                this.InvoiceReceiveds = InvoiceReceiveds;
            }

            public List<?> getKitchenWastes() {
                return KitchenWastes;
            }

            public void setKitchenWastes(List<?> KitchenWastes) {
                this.KitchenWastes = KitchenWastes;
            }

            public List<?> getKitGarRegisters() {
                return KitGarRegisters;
            }

            public void setKitGarRegisters(List<?> KitGarRegisters) {
                this.KitGarRegisters = KitGarRegisters;
            }

            /**
             * Labor_ lists are independent fields; this returns only the one stored under this
             * exact name.
             */
            public List<?> getLabor_EmployeeChangeRecord() {
                return Labor_EmployeeChangeRecord;
            }

            public void setLabor_EmployeeChangeRecord(List<?> Labor_EmployeeChangeRecord) {
                this.Labor_EmployeeChangeRecord = Labor_EmployeeChangeRecord;
            }

            public List<?> getLabor_MonthlyReport() {
                return Labor_MonthlyReport;
            }

            public void setLabor_MonthlyReport(List<?> Labor_MonthlyReport) {
                this.Labor_MonthlyReport = Labor_MonthlyReport;
            }

            public List<?> getLoginHistories() {
                return LoginHistories;
            }

            public void setLoginHistories(List<?> LoginHistories) {
                this.LoginHistories = LoginHistories;
            }

            public List<?> getLogisticsRepairs() {
                return LogisticsRepairs;
            }

            public void setLogisticsRepairs(List<?> LogisticsRepairs) {
                this.LogisticsRepairs = LogisticsRepairs;
            }

            public List<?> getLogoutsettings() {
                return Logoutsettings;
            }

            public void setLogoutsettings(List<?> Logoutsettings) {
                this.Logoutsettings = Logoutsettings;
            }

            public List<?> getLoungeEquipments() {
                return LoungeEquipments;
            }

            public void setLoungeEquipments(List<?> LoungeEquipments) {
                this.LoungeEquipments = LoungeEquipments;
            }

            public List<?> getLowRecoveries() {
                return LowRecoveries;
            }

            public void setLowRecoveries(List<?> LowRecoveries) {
                this.LowRecoveries = LowRecoveries;
            }

            public List<?> getMaintenanceGroups() {
                return MaintenanceGroups;
            }

            public void setMaintenanceGroups(List<?> MaintenanceGroups) {
                this.MaintenanceGroups = MaintenanceGroups;
            }

            public List<?> getManureRemovals() {
                return ManureRemovals;
            }

            public void setManureRemovals(List<?> ManureRemovals) {
                this.ManureRemovals = ManureRemovals;
            }

            public List<?> getMarketRefuseStations() {
                return MarketRefuseStations;
            }

            public void setMarketRefuseStations(List<?> MarketRefuseStations) {
                this.MarketRefuseStations = MarketRefuseStations;
            }

            public List<?> getMatApprovals() {
                return MatApprovals;
            }

            public void setMatApprovals(List<?> MatApprovals) {
                this.MatApprovals = MatApprovals;
            }

            public List<?> getMatchElectricBoxes() {
                return MatchElectricBoxes;
            }

            public void setMatchElectricBoxes(List<?> MatchElectricBoxes) {
                this.MatchElectricBoxes = MatchElectricBoxes;
            }

            public List<?> getMateriels() {
                return Materiels;
            }

            public void setMateriels(List<?> Materiels) {
                this.Materiels = Materiels;
            }

            public List<?> getMatInStorages() {
                return MatInStorages;
            }

            public void setMatInStorages(List<?> MatInStorages) {
                this.MatInStorages = MatInStorages;
            }

            public List<?> getMatInventories() {
                return MatInventories;
            }

            public void setMatInventories(List<?> MatInventories) {
                this.MatInventories = MatInventories;
            }

            public List<?> getMatOutApplies() {
                return MatOutApplies;
            }

            public void setMatOutApplies(List<?> MatOutApplies) {
                this.MatOutApplies = MatOutApplies;
            }

            public List<?> getMatRepertories() {
                return MatRepertories;
            }

            public void setMatRepertories(List<?> MatRepertories) {
                this.MatRepertories = MatRepertories;
            }

            public List<?> getMatRepertoryWaters() {
                return MatRepertoryWaters;
            }

            public void setMatRepertoryWaters(List<?> MatRepertoryWaters) {
                this.MatRepertoryWaters = MatRepertoryWaters;
            }

            /**
             * Returns the Muck_Contract list or null; nothing links it to the other Muck_ lists.
             */
            public List<?> getMuck_Contract() {
                return Muck_Contract;
            }

            public void setMuck_Contract(List<?> Muck_Contract) {
                this.Muck_Contract = Muck_Contract;
            }

            public List<?> getMuck_ContractApply() {
                return Muck_ContractApply;
            }

            public void setMuck_ContractApply(List<?> Muck_ContractApply) {
                this.Muck_ContractApply = Muck_ContractApply;
            }

            public List<?> getMuck_InvoiceInfo() {
                return Muck_InvoiceInfo;
            }

            public void setMuck_InvoiceInfo(List<?> Muck_InvoiceInfo) {
                this.Muck_InvoiceInfo = Muck_InvoiceInfo;
            }

            public List<?> getMuck_InvoicePlan() {
                return Muck_InvoicePlan;
            }

            public void setMuck_InvoicePlan(List<?> Muck_InvoicePlan) {
                this.Muck_InvoicePlan = Muck_InvoicePlan;
            }

            public List<?> getMuck_ReviewReportApprove() {
                return Muck_ReviewReportApprove;
            }

            public void setMuck_ReviewReportApprove(List<?> Muck_ReviewReportApprove) {
                this.Muck_ReviewReportApprove = Muck_ReviewReportApprove;
            }

            public List<?> getMuck_UndertakeContract() {
                return Muck_UndertakeContract;
            }

            public void setMuck_UndertakeContract(List<?> Muck_UndertakeContract) {
                this.Muck_UndertakeContract = Muck_UndertakeContract;
            }

            public List<?> getMuck_UndertakeSquare() {
                return Muck_UndertakeSquare;
            }

            public void setMuck_UndertakeSquare(List<?> Muck_UndertakeSquare) {
                this.Muck_UndertakeSquare = Muck_UndertakeSquare;
            }

            public List<?> getMuck_UndertakeSquarePayAudit() {
                return Muck_UndertakeSquarePayAudit;
            }

            public void setMuck_UndertakeSquarePayAudit(List<?> Muck_UndertakeSquarePayAudit) {
                this.Muck_UndertakeSquarePayAudit = Muck_UndertakeSquarePayAudit;
            }

            public List<?> getNeedRegPurchases() {
                return NeedRegPurchases;
            }

            public void setNeedRegPurchases(List<?> NeedRegPurchases) {
                this.NeedRegPurchases = NeedRegPurchases;
            }

            public List<?> getNewsReminds() {
                return NewsReminds;
            }

            public void setNewsReminds(List<?> NewsReminds) {
                this.NewsReminds = NewsReminds;
            }

            public List<?> getOilCards() {
                return OilCards;
            }

            public void setOilCards(List<?> OilCards) {
                this.OilCards = OilCards;
            }

            public List<?> getOilCardRecharges() {
                return OilCardRecharges;
            }

            public void setOilCardRecharges(List<?> OilCardRecharges) {
                this.OilCardRecharges = OilCardRecharges;
            }

            public List<?> getPartsNames() {
                return PartsNames;
            }

            public void setPartsNames(List<?> PartsNames) {
                this.PartsNames = PartsNames;
            }

            public List<?> getPartsTypes() {
                return PartsTypes;
            }

            public void setPartsTypes(List<?> PartsTypes) {
                this.PartsTypes = PartsTypes;
            }

            /**
             * Returns this company's PatrolAdministrations, separate from the DataBean field of
             * the same name.
             */
            public List<?> getPatrolAdministrations() {
                return PatrolAdministrations;
            }

            public void setPatrolAdministrations(List<?> PatrolAdministrations) {
                this.PatrolAdministrations = PatrolAdministrations;
            }

            public List<?> getPayCosts() {
                return PayCosts;
            }

            public void setPayCosts(List<?> PayCosts) {
                this.PayCosts = PayCosts;
            }

            public List<?> getPenpickups() {
                return Penpickups;
            }

            public void setPenpickups(List<?> Penpickups) {
                this.Penpickups = Penpickups;
            }

            public List<?> getPicProblems() {
                return PicProblems;
            }

            public void setPicProblems(List<?> PicProblems) {
                this.PicProblems = PicProblems;
            }

            public List<?> getPicProblemAudits() {
                return PicProblemAudits;
            }

            public void setPicProblemAudits(List<?> PicProblemAudits) {
                this.PicProblemAudits = PicProblemAudits;
            }

            public List<?> getPicProblemTypes() {
                return PicProblemTypes;
            }

            public void setPicProblemTypes(List<?> PicProblemTypes) {
                this.PicProblemTypes = PicProblemTypes;
            }

            public List<?> getPositions() {
                return Positions;
            }

            public void setPositions(List<?> Positions) {
                this.Positions = Positions;
            }

            public List<?> getProblemProposals() {
                return ProblemProposals;
            }

            public void setProblemProposals(List<?> ProblemProposals) {
                this.ProblemProposals = ProblemProposals;
            }

            public List<?> getPurchases() {
                return Purchases;
            }

            public void setPurchases(List<?> Purchases) {
                this.Purchases = Purchases;
            }

            public List<?> getQuInspProblems() {
                return QuInspProblems;
            }

            public void setQuInspProblems(List<?> QuInspProblems) {
                this.QuInspProblems = QuInspProblems;
            }

            public List<?> getRefuseCompres() {
                return RefuseCompres;
            }

            public void setRefuseCompres(List<?> RefuseCompres) {
                this.RefuseCompres = RefuseCompres;
            }

            public List<?> getRefuseGroups() {
                return RefuseGroups;
            }

            public void setRefuseGroups(List<?> RefuseGroups) {
                this.RefuseGroups = RefuseGroups;
            }

            public List<?> getRegistereds() {
                return Registereds;
            }

            public void setRegistereds(List<?> Registereds) {
                this.Registereds = Registereds;
            }

            public List<?> getRegPurchases() {
                return RegPurchases;
            }

            public void setRegPurchases(List<?> RegPurchases) {
                this.RegPurchases = RegPurchases;
            }

            public List<?> getResidentials() {
                return Residentials;
            }

            public void setResidentials(List<?> Residentials) {
                this.Residentials = Residentials;
            }

            public List<?> getRiverCourses() {
                return RiverCourses;
            }

            public void setRiverCourses(List<?> RiverCourses) {
                this.RiverCourses = RiverCourses;
            }

            public List<?> getRiverInfomations() {
                return RiverInfomations;
            }

            public void setRiverInfomations(List<?> RiverInfomations) {
                this.RiverInfomations = RiverInfomations;
            }

            public List<?> getRoads() {
                return Roads;
            }

            public void setRoads(List<?> Roads) {
                this.Roads = Roads;
            }

            /**
             * Roads and RoadChecks are separate lists; this returns only the checks list.
             */
            public List<?> getRoadChecks() {
                return RoadChecks;
            }

            public void setRoadChecks(List<?> RoadChecks) {
                this.RoadChecks = RoadChecks;
            }

            public List<?> getRoles() {
                return Roles;
            }

            public void setRoles(List<?> Roles) {
                this.Roles = Roles;
            }

            public List<?> getSaEducationActivities() {
                return SaEducationActivities;
            }

            public void setSaEducationActivities(List<?> SaEducationActivities) {
                this.SaEducationActivities = SaEducationActivities;
            }

            public List<?> getSafeProduceChecks() {
                return SafeProduceChecks;
            }

            public void setSafeProduceChecks(List<?> SafeProduceChecks) {
                this.SafeProduceChecks = SafeProduceChecks;
            }

            public List<?> getSafeRisks() {
                return SafeRisks;
            }

            public void setSafeRisks(List<?> SafeRisks) {
                this.SafeRisks = SafeRisks;
            }

            public List<?> getScooters() {
                return Scooters;
            }

            public void setScooters(List<?> Scooters) {
                this.Scooters = Scooters;
            }

            public List<?> getScooterAccidents() {
                return ScooterAccidents;
            }

            public void setScooterAccidents(List<?> ScooterAccidents) {
                this.ScooterAccidents = ScooterAccidents;
            }

            public List<?> getScooterInsurances() {
                return ScooterInsurances;
            }

            public void setScooterInsurances(List<?> ScooterInsurances) {
                this.ScooterInsurances = ScooterInsurances;
            }

            public List<?> getScooterMaintains() {
                return ScooterMaintains;
            }

            public void setScooterMaintains(List<?> ScooterMaintains) {
                this.ScooterMaintains = ScooterMaintains;
            }

            public List<?> getScooterRepairs() {
                return ScooterRepairs;
            }

            public void setScooterRepairs(List<?> ScooterRepairs) {
                this.ScooterRepairs = ScooterRepairs;
            }

            public List<?> getScooterYearinspecs() {
                return ScooterYearinspecs;
            }

            public void setScooterYearinspecs(List<?> ScooterYearinspecs) {
                this.ScooterYearinspecs = ScooterYearinspecs;
            }

            public List<?> getSecondCompanies() {
                return SecondCompanies;
            }

            public void setSecondCompanies(List<?> SecondCompanies) {
                this.SecondCompanies = SecondCompanies;
            }

            public List<?> getSecureActivities() {
                return SecureActivities;
            }

            public void setSecureActivities(List<?> SecureActivities) {
                this.SecureActivities = SecureActivities;
            }

            public List<?> getSecureDeparts() {
                return SecureDeparts;
            }

            public void setSecureDeparts(List<?> SecureDeparts) {
                this.SecureDeparts = SecureDeparts;
            }

            public List<?> getSecureFunds() {
                return SecureFunds;
            }

            public void setSecureFunds(List<?> SecureFunds) {
                this.SecureFunds = SecureFunds;
            }

            public List<?> getSecureHardwares() {
                return SecureHardwares;
            }

            public void setSecureHardwares(List<?> SecureHardwares) {
                this.SecureHardwares = SecureHardwares;
            }

            public List<?> getSecurePositions() {
                return SecurePositions;
            }

            public void setSecurePositions(List<?> SecurePositions) {
                this.SecurePositions = SecurePositions;
            }

            public List<?> getSecurePremiums() {
                return SecurePremiums;
            }

            public void setSecurePremiums(List<?> SecurePremiums) {
                this.SecurePremiums = SecurePremiums;
            }

            public List<?> getSecurityAssesses() {
                return SecurityAssesses;
            }

            public void setSecurityAssesses(List<?> SecurityAssesses) {
                this.SecurityAssesses = SecurityAssesses;
            }

            public List<?> getSecurityChecks() {
                return SecurityChecks;
            }

            public void setSecurityChecks(List<?> SecurityChecks) {
                this.SecurityChecks = SecurityChecks;
            }

            public List<?> getSecurityFacilits() {
                return SecurityFacilits;
            }

            public void setSecurityFacilits(List<?> SecurityFacilits) {
                this.SecurityFacilits = SecurityFacilits;
            }

            public List<?> getSecurityPlans() {
                return SecurityPlans;
            }

            public void setSecurityPlans(List<?> SecurityPlans) {
                this.SecurityPlans = SecurityPlans;
            }

            public List<?> getSecurityRecords() {
                return SecurityRecords;
            }

            public void setSecurityRecords(List<?> SecurityRecords) {
                this.SecurityRecords = SecurityRecords;
            }

            public List<?> getSecuritySgins() {
                return SecuritySgins;
            }

            public void setSecuritySgins(List<?> SecuritySgins) {
                this.SecuritySgins = SecuritySgins;
            }

            public List<?> getShiftSchedules() {
                return ShiftSchedules;
            }

            public void setShiftSchedules(List<?> ShiftSchedules) {
                this.ShiftSchedules = ShiftSchedules;
            }

            public List<?> getShiftSettings() {
                return ShiftSettings;
            }

            public void setShiftSettings(List<?> ShiftSettings) {
                this.ShiftSettings = ShiftSettings;
            }

            public List<?> getShips() {
                return Ships;
            }

            public void setShips(List<?> Ships) {
                this.Ships = Ships;
            }

            public List<?> getShipInsurances() {
                return ShipInsurances;
            }

            public void setShipInsurances(List<?> ShipInsurances) {
                this.ShipInsurances = ShipInsurances;
            }

            public List<?> getShipMaintains() {
                return ShipMaintains;
            }

            public void setShipMaintains(List<?> ShipMaintains) {
                this.ShipMaintains = ShipMaintains;
            }

            public List<?> getSpecialEquipments() {
                return SpecialEquipments;
            }

            public void setSpecialEquipments(List<?> SpecialEquipments) {
                this.SpecialEquipments = SpecialEquipments;
            }

            public List<?> getStorageInvoices() {
                return StorageInvoices;
            }

            public void setStorageInvoices(List<?> StorageInvoices) {
                this.StorageInvoices = StorageInvoices;
            }

            public List<?> getSuppliers() {
                return Suppliers;
            }

            public void setSuppliers(List<?> Suppliers) {
                this.Suppliers = Suppliers;
            }

            public List<?> getTallies() {
                return Tallies;
            }

            public void setTallies(List<?> Tallies) {
                this.Tallies = Tallies;
            }

            public List<?> getTaskChecks() {
                return TaskChecks;
            }

            public void setTaskChecks(List<?> TaskChecks) {
                this.TaskChecks = TaskChecks;
            }

            /**
             * Same name as the DataBean list, but the two objects hold separate references.
             */
            public List<?> getTeamDailyCheckMges() {
                return TeamDailyCheckMges;
            }

            public void setTeamDailyCheckMges(List<?> TeamDailyCheckMges) {
                this.TeamDailyCheckMges = TeamDailyCheckMges;
            }

            public List<?> getToiletManages() {
                return ToiletManages;
            }

            public void setToiletManages(List<?> ToiletManages) {
                this.ToiletManages = ToiletManages;
            }

            public List<?> getTrashCans() {
                return TrashCans;
            }

            public void setTrashCans(List<?> TrashCans) {
                this.TrashCans = TrashCans;
            }

            public List<?> getTrashCanEquipments() {
                return TrashCanEquipments;
            }

            public void setTrashCanEquipments(List<?> TrashCanEquipments) {
                this.TrashCanEquipments = TrashCanEquipments;
            }

            public List<?> getTrolleys() {
                return Trolleys;
            }

            public void setTrolleys(List<?> Trolleys) {
                this.Trolleys = Trolleys;
            }

            public List<?> getTruckCarClears() {
                return TruckCarClears;
            }

            public void setTruckCarClears(List<?> TruckCarClears) {
                this.TruckCarClears = TruckCarClears;
            }

            public List<?> getUnitRefuseStations() {
                return UnitRefuseStations;
            }

            public void setUnitRefuseStations(List<?> UnitRefuseStations) {
                this.UnitRefuseStations = UnitRefuseStations;
            }

            public List<?> getVegetableGarbages() {
                return VegetableGarbages;
            }

            public void setVegetableGarbages(List<?> VegetableGarbages) {
                this.VegetableGarbages = VegetableGarbages;
            }

            public List<?> getVegetableGarRegisters() {
                return VegetableGarRegisters;
            }

            public void setVegetableGarRegisters(List<?> VegetableGarRegisters) {
                this.VegetableGarRegisters = VegetableGarRegisters;
            }

            public List<?> getVehicleAccidents() {
                return VehicleAccidents;
            }

            public void setVehicleAccidents(List<?> VehicleAccidents) {
                this.VehicleAccidents = VehicleAccidents;
            }

            public List<?> getVehicleChecks() {
                return VehicleChecks;
            }

            public void setVehicleChecks(List<?> VehicleChecks) {
                this.VehicleChecks = VehicleChecks;
            }

            public List<?> getVehicleEquipments() {
                return VehicleEquipments;
            }

            public void setVehicleEquipments(List<?> VehicleEquipments) {
                this.VehicleEquipments = VehicleEquipments;
            }

            public List<?> getVehicleIllegals() {
                return VehicleIllegals;
            }

            public void setVehicleIllegals(List<?> VehicleIllegals) {
                this.VehicleIllegals = VehicleIllegals;
            }

            public List<?> getVehicleInsurances() {
                return VehicleInsurances;
            }

            public void setVehicleInsurances(List<?> VehicleInsurances) {
                this.VehicleInsurances = VehicleInsurances;
            }

            public List<?> getVehicleMaintains() {
                return VehicleMaintains;
            }

            public void setVehicleMaintains(List<?> VehicleMaintains) {
                this.VehicleMaintains = VehicleMaintains;
            }

            public List<?> getVehicleOilCards() {
                return VehicleOilCards;
            }

            public void setVehicleOilCards(List<?> VehicleOilCards) {
                this.VehicleOilCards = VehicleOilCards;
            }

            public List<?> getVehicleRepairs() {
                return VehicleRepairs;
            }

            public void setVehicleRepairs(List<?> VehicleRepairs) {
                this.VehicleRepairs = VehicleRepairs;
            }

            public List<?> getVehicleRepairItems() {
                return VehicleRepairItems;
            }

            public void setVehicleRepairItems(List<?> VehicleRepairItems) {
                this.VehicleRepairItems = VehicleRepairItems;
            }

            public List<?> getVehicleRepairReqs() {
                return VehicleRepairReqs;
            }

            public void setVehicleRepairReqs(List<?> VehicleRepairReqs) {
                this.VehicleRepairReqs = VehicleRepairReqs;
            }

            public List<?> getVehicleRosterings() {
                return VehicleRosterings;
            }

            public void setVehicleRosterings(List<?> VehicleRosterings) {
                this.VehicleRosterings = VehicleRosterings;
            }

            public List<?> getVehicleScheduls() {
                return VehicleScheduls;
            }

            public void setVehicleScheduls(List<?> VehicleScheduls) {
                this.VehicleScheduls = VehicleScheduls;
            }

            public List<?> getVehicleSchTypes() {
                return VehicleSchTypes;
            }

            public void setVehicleSchTypes(List<?> VehicleSchTypes) {
                this.VehicleSchTypes = VehicleSchTypes;
            }

            public List<?> getVehicleUses() {
                return VehicleUses;
            }

            public void setVehicleUses(List<?> VehicleUses) {
                this.VehicleUses = VehicleUses;
            }

            public List<?> getWarehouses() {
                return Warehouses;
            }

            public void setWarehouses(List<?> Warehouses) {
                this.Warehouses = Warehouses;
            }

            public List<?> getWasteBinRefuseStations() {
                return WasteBinRefuseStations;
            }

            public void setWasteBinRefuseStations(List<?> WasteBinRefuseStations) {
                this.WasteBinRefuseStations = WasteBinRefuseStations;
            }

            public List<?> getWasteRegisters() {
                return WasteRegisters;
            }

            public void setWasteRegisters(List<?> WasteRegisters) {
                this.WasteRegisters = WasteRegisters;
            }

            public List<?> getWatersStations() {
                return WatersStations;
            }

            public void setWatersStations(List<?> WatersStations) {
                this.WatersStations = WatersStations;
            }

            public List<?> getWeeklies() {
                return Weeklies;
            }

            public void setWeeklies(List<?> Weeklies) {
                this.Weeklies = Weeklies;
            }

            public List<?> getWetRefuses() {
                return WetRefuses;
            }

            public void setWetRefuses(List<?> WetRefuses) {
                this.WetRefuses = WetRefuses;
            }

            public List<?> getWorkApplies() {
                return WorkApplies;
            }

            public void setWorkApplies(List<?> WorkApplies) {
                this.WorkApplies = WorkApplies;
            }

            public List<?> getWorkApplyTypes() {
                return WorkApplyTypes;
            }

            public void setWorkApplyTypes(List<?> WorkApplyTypes) {
                this.WorkApplyTypes = WorkApplyTypes;
            }

            public List<?> getWorkTimeManages() {
                return WorkTimeManages;
            }

            public void setWorkTimeManages(List<?> WorkTimeManages) {
                this.WorkTimeManages = WorkTimeManages;
            }

            public List<?> getYields() {
                return Yields;
            }

            public void setYields(List<?> Yields) {
                this.Yields = Yields;
            }

            public List<?> getAssessmentTemplates() {
                return AssessmentTemplates;
            }

            public void setAssessmentTemplates(List<?> AssessmentTemplates) {
                this.AssessmentTemplates = AssessmentTemplates;
            }

            public List<?> getRefuseCompreEquipments() {
                return RefuseCompreEquipments;
            }

            public void setRefuseCompreEquipments(List<?> RefuseCompreEquipments) {
                this.RefuseCompreEquipments = RefuseCompreEquipments;
            }

            public List<?> getInvoiceArrivals() {
                return InvoiceArrivals;
            }

            public void setInvoiceArrivals(List<?> InvoiceArrivals) {
                this.InvoiceArrivals = InvoiceArrivals;
            }

            public List<?> getAssessmentZHs() {
                return AssessmentZHs;
            }

            public void setAssessmentZHs(List<?> AssessmentZHs) {
                this.AssessmentZHs = AssessmentZHs;
            }

            public List<?> getAssessmentZHs1() {
                return AssessmentZHs1;
            }

            public void setAssessmentZHs1(List<?> AssessmentZHs1) {
                this.AssessmentZHs1 = AssessmentZHs1;
            }

            /**
             * Bean property name stays "FA_Purchase"; the FA_ lists have accessors scattered
             * through this class rather than grouped together.
             */
            public List<?> getFA_Purchase() {
                return FA_Purchase;
            }

            public void setFA_Purchase(List<?> FA_Purchase) {
                this.FA_Purchase = FA_Purchase;
            }

            public List<?> getFA_Apply() {
                return FA_Apply;
            }

            public void setFA_Apply(List<?> FA_Apply) {
                this.FA_Apply = FA_Apply;
            }

            public List<?> getFA_Return() {
                return FA_Return;
            }

            public void setFA_Return(List<?> FA_Return) {
                this.FA_Return = FA_Return;
            }

            public List<?> getFA_Repair() {
                return FA_Repair;
            }

            public void setFA_Repair(List<?> FA_Repair) {
                this.FA_Repair = FA_Repair;
            }

            public List<?> getFA_Retire() {
                return FA_Retire;
            }

            public void setFA_Retire(List<?> FA_Retire) {
                this.FA_Retire = FA_Retire;
            }

            public List<?> getFA_Transfer() {
                return FA_Transfer;
            }

            public void setFA_Transfer(List<?> FA_Transfer) {
                this.FA_Transfer = FA_Transfer;
            }

            public List<?> getWorkVolumes() {
                return WorkVolumes;
            }

            public void setWorkVolumes(List<?> WorkVolumes) {
                this.WorkVolumes = WorkVolumes;
            }

            public List<?> getBuildingRubbles() {
                return BuildingRubbles;
            }

            public void setBuildingRubbles(List<?> BuildingRubbles) {
                this.BuildingRubbles = BuildingRubbles;
            }

            public List<?> getFA_Recycle() {
                return FA_Recycle;
            }

            public void setFA_Recycle(List<?> FA_Recycle) {
                this.FA_Recycle = FA_Recycle;
            }

            /**
             * Returns the list stored by setAssessmentZXes, not the numbered AssessmentZXes1.
             */
            public List<?> getAssessmentZXes() {
                return AssessmentZXes;
            }

            public void setAssessmentZXes(List<?> AssessmentZXes) {
                this.AssessmentZXes = AssessmentZXes;
            }

            public List<?> getAssessmentZXes1() {
                return AssessmentZXes1;
            }

            public void setAssessmentZXes1(List<?> AssessmentZXes1) {
                this.AssessmentZXes1 = AssessmentZXes1;
            }

            public List<?> getRefuseStations() {
                return RefuseStations;
            }

            public void setRefuseStations(List<?> RefuseStations) {
                this.RefuseStations = RefuseStations;
            }

            public List<?> getMuckTransportPlans() {
                return MuckTransportPlans;
            }

            public void setMuckTransportPlans(List<?> MuckTransportPlans) {
                this.MuckTransportPlans = MuckTransportPlans;
            }

            public List<?> getMuckTransportTasks() {
                return MuckTransportTasks;
            }

            public void setMuckTransportTasks(List<?> MuckTransportTasks) {
                this.MuckTransportTasks = MuckTransportTasks;
            }

            public List<?> getDeviceManagements() {
                return DeviceManagements;
            }

            public void setDeviceManagements(List<?> DeviceManagements) {
                this.DeviceManagements = DeviceManagements;
            }

            public List<?> getFA_Register() {
                return FA_Register;
            }

            public void setFA_Register(List<?> FA_Register) {
                this.FA_Register = FA_Register;
            }

            public List<?> getFA_Inventory() {
                return FA_Inventory;
            }

            public void setFA_Inventory(List<?> FA_Inventory) {
                this.FA_Inventory = FA_Inventory;
            }

            public List<?> getWorkTimeSets() {
                return WorkTimeSets;
            }

            public void setWorkTimeSets(List<?> WorkTimeSets) {
                this.WorkTimeSets = WorkTimeSets;
            }

            public List<?> getEmergencyPlans() {
                return EmergencyPlans;
            }

            public void setEmergencyPlans(List<?> EmergencyPlans) {
                this.EmergencyPlans = EmergencyPlans;
            }

            public List<?> getExposeGarbages() {
                return ExposeGarbages;
            }

            public void setExposeGarbages(List<?> ExposeGarbages) {
                this.ExposeGarbages = ExposeGarbages;
            }

            public List<?> getEmergencyTasks() {
                return EmergencyTasks;
            }

            public void setEmergencyTasks(List<?> EmergencyTasks) {
                this.EmergencyTasks = EmergencyTasks;
            }

            public List<?> getEmergencyEvents() {
                return EmergencyEvents;
            }

            public void setEmergencyEvents(List<?> EmergencyEvents) {
                this.EmergencyEvents = EmergencyEvents;
            }

            public List<?> getQuestions() {
                return Questions;
            }

            public void setQuestions(List<?> Questions) {
                this.Questions = Questions;
            }

            public List<?> getTimeCardCommands() {
                return TimeCardCommands;
            }

            public void setTimeCardCommands(List<?> TimeCardCommands) {
                this.TimeCardCommands = TimeCardCommands;
            }

            public List<?> getWorkCosts() {
                return WorkCosts;
            }

            public void setWorkCosts(List<?> WorkCosts) {
                this.WorkCosts = WorkCosts;
            }

            /**
             * Returns the list stored under this exact name, separate from the other Labor_ lists.
             */
            public List<?> getLabor_EmployeeShanghai() {
                return Labor_EmployeeShanghai;
            }

            public void setLabor_EmployeeShanghai(List<?> Labor_EmployeeShanghai) {
                this.Labor_EmployeeShanghai = Labor_EmployeeShanghai;
            }

            public List<?> getReminds() {
                return Reminds;
            }

            public void setReminds(List<?> Reminds) {
                this.Reminds = Reminds;
            }

            public List<?> getWarns() {
                return Warns;
            }

            public void setWarns(List<?> Warns) {
                this.Warns = Warns;
            }

            public List<?> getEmergencyEventMessages() {
                return EmergencyEventMessages;
            }

            public void setEmergencyEventMessages(List<?> EmergencyEventMessages) {
                this.EmergencyEventMessages = EmergencyEventMessages;
            }

            public List<?> getBacklogs() {
                return Backlogs;
            }

            public void setBacklogs(List<?> Backlogs) {
                this.Backlogs = Backlogs;
            }

            public List<?> getBuildingSites() {
                return BuildingSites;
            }

            public void setBuildingSites(List<?> BuildingSites) {
                this.BuildingSites = BuildingSites;
            }

            public List<?> getNoticeBulletins() {
                return NoticeBulletins;
            }

            public void setNoticeBulletins(List<?> NoticeBulletins) {
                this.NoticeBulletins = NoticeBulletins;
            }

            public List<?> getBudgetStatements() {
                return BudgetStatements;
            }

            public void setBudgetStatements(List<?> BudgetStatements) {
                this.BudgetStatements = BudgetStatements;
            }

            public List<?> getTimeCardMachines() {
                return TimeCardMachines;
            }

            public void setTimeCardMachines(List<?> TimeCardMachines) {
                this.TimeCardMachines = TimeCardMachines;
            }

            public List<?> getHK_AlarmConfigure() {
                return HK_AlarmConfigure;
            }

            public void setHK_AlarmConfigure(List<?> HK_AlarmConfigure) {
                this.HK_AlarmConfigure = HK_AlarmConfigure;
            }

            public List<?> getBarrows() {
                return Barrows;
            }

            public void setBarrows(List<?> Barrows) {
                this.Barrows = Barrows;
            }

            public List<?> getCarRules() {
                return CarRules;
            }

            public void setCarRules(List<?> CarRules) {
                this.CarRules = CarRules;
            }

            public List<?> getParkings() {
                return Parkings;
            }

            public void setParkings(List<?> Parkings) {
                this.Parkings = Parkings;
            }

            public List<?> getPublicGardens() {
                return PublicGardens;
            }

            public void setPublicGardens(List<?> PublicGardens) {
                this.PublicGardens = PublicGardens;
            }

            public List<?> getFecesStations() {
                return FecesStations;
            }

            public void setFecesStations(List<?> FecesStations) {
                this.FecesStations = FecesStations;
            }

            public List<?> getLounges() {
                return Lounges;
            }

            public void setLounges(List<?> Lounges) {
                this.Lounges = Lounges;
            }

            public List<?> getCustomerCompanies() {
                return CustomerCompanies;
            }

            public void setCustomerCompanies(List<?> CustomerCompanies) {
                this.CustomerCompanies = CustomerCompanies;
            }

            /**
             * Bean property name stays "QY_ServiceContract"; getQY_ServiceContract1 reads a
             * separate list.
             */
            public List<?> getQY_ServiceContract() {
                return QY_ServiceContract;
            }

            public void setQY_ServiceContract(List<?> QY_ServiceContract) {
                this.QY_ServiceContract = QY_ServiceContract;
            }

            public List<?> getQY_ServiceContract1() {
                return QY_ServiceContract1;
            }

            public void setQY_ServiceContract1(List<?> QY_ServiceContract1) {
                this.QY_ServiceContract1 = QY_ServiceContract1;
            }

            public List<?> getLicenses() {
                return Licenses;
            }

            public void setLicenses(List<?> Licenses) {
                this.Licenses = Licenses;
            }

            public List<?> getWorkClasses() {
                return WorkClasses;
            }

            public void setWorkClasses(List<?> WorkClasses) {
                this.WorkClasses = WorkClasses;
            }

            public List<?> getUnloadPoints() {
                return UnloadPoints;
            }

            public void setUnloadPoints(List<?> UnloadPoints) {
                this.UnloadPoints = UnloadPoints;
            }

            public List<?> getInvoiceInfoes() {
                return InvoiceInfoes;
            }

            public void setInvoiceInfoes(List<?> InvoiceInfoes) {
                this.InvoiceInfoes = InvoiceInfoes;
            }

            /**
             * Returns the list, not the Object held by getRegionLocale or the int held by
             * getRegionLocaleId.
             */
            public List<?> getLY_RegionLocale() {
                return LY_RegionLocale;
            }

            public void setLY_RegionLocale(List<?> LY_RegionLocale) {
                this.LY_RegionLocale = LY_RegionLocale;
            }

            public List<?> getRiverCollections() {
                return RiverCollections;
            }

            public void setRiverCollections(List<?> RiverCollections) {
                this.RiverCollections = RiverCollections;
            }

            public List<?> getGarbageWeighings() {
                return GarbageWeighings;
            }

            public void setGarbageWeighings(List<?> GarbageWeighings) {
                this.GarbageWeighings = GarbageWeighings;
            }

            /**
             * Returns this company's Patrols list; DataBean.getPatrols reads another field.
             */
            public List<?> getPatrols() {
                return Patrols;
            }

            public void setPatrols(List<?> Patrols) {
                this.Patrols = Patrols;
            }

            public List<?> getGarbageTrucks() {
                return GarbageTrucks;
            }

            public void setGarbageTrucks(List<?> GarbageTrucks) {
                this.GarbageTrucks = GarbageTrucks;
            }

            public List<?> getVehicles() {
                return Vehicles;
            }

            public void setVehicles(List<?> Vehicles) {
                this.Vehicles = Vehicles;
            }

            /**
             * Bean property name "device_GPS"; returns the stored untyped list or null.
             */
            public List<?> getDevice_GPS() {
                return Device_GPS;
            }

            public void setDevice_GPS(List<?> Device_GPS) {
                this.Device_GPS = Device_GPS;
            }

            public List<?> getForestGarbageTrucks() {
                return ForestGarbageTrucks;
            }

            public void setForestGarbageTrucks(List<?> ForestGarbageTrucks) {
                this.ForestGarbageTrucks = ForestGarbageTrucks;
            }

            public List<?> getScheduledLogs() {
                return ScheduledLogs;
            }

            public void setScheduledLogs(List<?> ScheduledLogs) {
                this.ScheduledLogs = ScheduledLogs;
            }

            public List<?> getDuties() {
                return Duties;
            }

            public void setDuties(List<?> Duties) {
                this.Duties = Duties;
            }

            public List<?> getUsers() {
                return Users;
            }

            public void setUsers(List<?> Users) {
                this.Users = Users;
            }

            public List<?> getTransferStationByAFs() {
                return TransferStationByAFs;
            }

            public void setTransferStationByAFs(List<?> TransferStationByAFs) {
                this.TransferStationByAFs = TransferStationByAFs;
            }

            public List<?> getDutyUsers() {
                return DutyUsers;
            }

            public void setDutyUsers(List<?> DutyUsers) {
                this.DutyUsers = DutyUsers;
            }

            public List<?> getVillages() {
                return Villages;
            }

            public void setVillages(List<?> Villages) {
                this.Villages = Villages;
            }

            public List<?> getVehicleProblems() {
                return VehicleProblems;
            }

            public void setVehicleProblems(List<?> VehicleProblems) {
                this.VehicleProblems = VehicleProblems;
            }

            public List<?> getEmployees() {
                return Employees;
            }

            public void setEmployees(List<?> Employees) {
                this.Employees = Employees;
            }

            public List<?> getWorkHolidays() {
                return WorkHolidays;
            }

            public void setWorkHolidays(List<?> WorkHolidays) {
                this.WorkHolidays = WorkHolidays;
            }

            public List<?> getRemindWarns() {
                return RemindWarns;
            }

            public void setRemindWarns(List<?> RemindWarns) {
                this.RemindWarns = RemindWarns;
            }

            public List<?> getIncreaseWorks() {
                return IncreaseWorks;
            }

            public void setIncreaseWorks(List<?> IncreaseWorks) {
                this.IncreaseWorks = IncreaseWorks;
            }

            public List<?> getWorkUserClasses() {
                return WorkUserClasses;
            }

            public void setWorkUserClasses(List<?> WorkUserClasses) {
                this.WorkUserClasses = WorkUserClasses;
            }

            public List<?> getWorkDayClasses() {
                return WorkDayClasses;
            }

            public void setWorkDayClasses(List<?> WorkDayClasses) {
                this.WorkDayClasses = WorkDayClasses;
            }

            public List<?> getWorkRolls() {
                return WorkRolls;
            }

            public void setWorkRolls(List<?> WorkRolls) {
                this.WorkRolls = WorkRolls;
            }

            /**
             * Returns the company's Toilets list as stored; nothing here fills it from DataBean
             * records.
             */
            public List<?> getToilets() {
                return Toilets;
            }

            public void setToilets(List<?> Toilets) {
                this.Toilets = Toilets;
            }

            public List<?> getToiletAudits() {
                return ToiletAudits;
            }

            public void setToiletAudits(List<?> ToiletAudits) {
                this.ToiletAudits = ToiletAudits;
            }

            public List<?> getToiletCosts() {
                return ToiletCosts;
            }

            public void setToiletCosts(List<?> ToiletCosts) {
                this.ToiletCosts = ToiletCosts;
            }

            public List<?> getToiletPlans() {
                return ToiletPlans;
            }

            public void setToiletPlans(List<?> ToiletPlans) {
                this.ToiletPlans = ToiletPlans;
            }

            public List<?> getRepairsUsers() {
                return RepairsUsers;
            }

            public void setRepairsUsers(List<?> RepairsUsers) {
                this.RepairsUsers = RepairsUsers;
            }

            /**
             * Returns the company's Evaluates list, independent of DataBean.getEvaluates.
             */
            public List<?> getEvaluates() {
                return Evaluates;
            }

            public void setEvaluates(List<?> Evaluates) {
                this.Evaluates = Evaluates;
            }

            public List<?> getComplaints() {
                return Complaints;
            }

            public void setComplaints(List<?> Complaints) {
                this.Complaints = Complaints;
            }

            public List<?> getVehicleDeviceManagements() {
                return VehicleDeviceManagements;
            }

            public void setVehicleDeviceManagements(List<?> VehicleDeviceManagements) {
                this.VehicleDeviceManagements = VehicleDeviceManagements;
            }

            /**
             * Last accessor pair; like every setter here, it stores the reference given, so
             * passing an empty list and passing null leave different values for the getter to
             * return.
             */
            public List<?> getVehicleRepairManagements() {
                return VehicleRepairManagements;
            }

            public void setVehicleRepairManagements(List<?> VehicleRepairManagements) {
                this.VehicleRepairManagements = VehicleRepairManagements;
            }
        }
    }
}
