/*
 * Holds the endpoint addresses the app's network code calls, as public static String fields
 * grouped by feature: login, attendance, notices, garbage trucks, toilets, leave and overtime,
 * emergency events, inventory and sensor data. Almost every address is on one host under /appapi,
 * followed by an App or app segment and the action name. The sensor, alarm, people-count and
 * toilet scoring addresses point to a separate data service host with paths such as /sz/toilets/
 * and /alarm/. The fields are not final, so an assignment anywhere replaces the address for every
 * later reader in the process. Nothing here builds or checks the values. Several fields hold the
 * exact same address under different names, for example TokenUrl and driver, or feedDetail and
 * feedbackTask, so editing one leaves its twin on the old value.
 */
package zennono.com.cn.task.utils;

/**
 * Has only static fields and the implicit public constructor, so code reads values directly, as in
 * HttpUrls.LoginBaseUrl, and an instance would carry nothing. Each value is a complete absolute
 * http URL with no query string, so any parameters have to be added outside these strings.
 * Near-duplicates differ only in the case of the App or app segment, such as garbageType and
 * GetRefuseType, or catNum and GetCarInfo. The string is sent exactly as stored, so keep each
 * spelling as it is when copying a neighbour to add a new entry.
 */
public class HttpUrls {
    //扫码
    public static String saoMa = "http://203.0.113.1/appapi/app/ToiletLoginByQRCode";
    // 登录
    public static String LoginBaseUrl = "http://203.0.113.1/appapi/App/Login";

    //登录验证token
    public static String TokenUrl = "http://203.0.113.1/appapi/App/LoginByToken";
    //工作区域基本信息
    public static String workplace = "http://203.0.113.1/appapi/App/GetUserAreaInfo";
   //判断上路下路
    public static String areaInfo = "http://203.0.113.1/appapi/App/UpdateUserPostion";
    //获取组
    public static String departmentList = "http://203.0.113.1/appapi/App/GetGroupListByToken";

    //获取各班组在区域中人员
    public static String staffArea = "http://203.0.113.1/appapi/App/GetStaffListAndAreaInfo";

    //打卡
    public static String daka = "http://203.0.113.1/appapi/App/AddCheckWork_New";
   //新打卡腕表
    public static String dakaDescribe = "http://203.0.113.1/appapi/App/UpdateCheckWorkDescription";
    //员工信息
    public static String selfInfo ="http://203.0.113.1/appapi/App/GetUserBasicInfo";
    //本月考勤状态
    public static String workCount = "http://203.0.113.1/appapi/app/GetCheckWorkCount";
    //本日考勤明细
    public static String workDetail = "http://203.0.113.1/appapi/app/GetCheckWorkList";
    //通过ID获取员工信息
    public static String staffInfo = "http://203.0.113.1/appapi/app/GetUserBasicInfoByStaffId";
    //通过ID员工月考勤信息
    public static String staffMonthCount = "http://203.0.113.1/appapi/app/GetCheckWorkCountByStaffId";
    //通过ID员工每日考勤明细
    public static String staffKaoqin="http://203.0.113.1/appapi/app/GetCheckWorkListByStaffId";

    //通讯录接口
    public static String Contacts ="http://203.0.113.1/appapi/app/GetStaffListAndGroupListByGroupId";

    //公告列表
    public static String common="http://203.0.113.1/appapi/app/GetNoticeList";
    //公告详情    意见反馈详情接口也用此接口
    public  static  String commonDetail="http://203.0.113.1/appapi/app/GetNoticeDetail";
    //反馈接口  反馈列表的地址
    public  static  String feedDetail="http://203.0.113.1/appapi/app/GetFeedBackDetail";

    //待办列表详情大图
    public  static  String feedbackTask="http://203.0.113.1/appapi/app/GetFeedBackDetail";
    // 右上角加号点击后意见反馈接口
    public  static  String feedTask="http://203.0.113.1/appapi/app/CreateFeedBack";

   //创建公告
    public static String CreateNotice="http://203.0.113.1/appapi/app/CreateNotice";


    //************************************垃圾车********************************//

    //司机下面的音視頻列表中也是改接口
    public static String driver = "http://203.0.113.1/appapi/App/LoginByToken";
    //获取垃圾种类
    public static String garbageType = "http://203.0.113.1/appapi/App/GetRefuseType";

    //获取路段组的接口
    public static String roadGroup = "http://203.0.113.1/appapi/App/GetRefuseGroup";
   //完成收运
    public static String saveTruck = "http://203.0.113.1/appapi/App/SaveGarbageTruck_finish";

    //主页其中的小车的信息，小车主信息，开始收运里面的信息
    public static String truckInfo = "http://203.0.113.1/appapi/App/GetGarbageTruckInfo   ";
    //小车每个垃圾桶的信息，这是添加和修改后显示垃圾桶的接口，空车主页为新添加的垃圾桶没有3条数据，除此外都是3条数据，即有数据后想，主页的垃圾桶每个就只有3条记录
    public static String truckItemIndo = "http://203.0.113.1/appapi/App/GetGarbageTruckItemInfo";
    //修改垃圾桶的内容后保存这三个值用的是这个接口
    public static String bucketCount = "http://203.0.113.1/appapi/App/EditGarbageTruckItemInfo";
    //主页的通行证号码
    public static String catNum ="http://203.0.113.1/appapi/App/GetCarInfo";
    //主页的地址的
    public static String workAreaInfo ="http://203.0.113.1/appapi/App/GetStaffListAndWorkAreaInfo";
   //垃圾车轨迹
    public static String GetTrajectoryList="http://203.0.113.1/appapi/app/GetTrajectoryList";
//申请异常，申请纠偏
    public static  String abNormal ="http://203.0.113.1/appapi/app/AddException";




    // 退出登录
    public static String outLine = "http://203.0.113.1/appapi/app/Logout";
    //车出场
    public static String carCounts = "http://203.0.113.1/appapi/app/CreateTrain_new";
    //极光id
    public static String JGpusgId = "http://203.0.113.1/appapi/app/EditRegistrationId";
    //当天工作状态
    public static String TodayWorkInfo = "http://203.0.113.1/appapi/app/GetTodayDispatch_new";
    // 版本更新
    public static String versioncheck = "http://203.0.113.1/appapi/app/VersionCheck";
    //获取刷新时间间隔
    public static String timeInterval = "http://203.0.113.1/appapi/app/GetInterval";

    //*****************************洗手间（公厕）数据******************************//
    //扫码登录
    public static String ToiletLoginByQRCode = "http://203.0.113.1/appapi/app/ToiletLoginByQRCode";

    //*****************************垃圾车票数据******************************//
    //获取垃圾清运单列表
    public static String GetGarbageTruckList = "http://203.0.113.1/appapi/app/GetGarbageTruckList";
    //获取垃圾清运单明细（新）
    public static String GetGarbageTruckInfo_Mx = "http://203.0.113.1/appapi/app/GetGarbageTruckInfo_Mx";

    //获取垃圾种类列表
    public static String GetRefuseType = "http://203.0.113.1/appapi/app/GetRefuseType";

    //获取车邢列表
    public static String GetCarInfo = "http://203.0.113.1/appapi/app/GetCarInfo";

    //获取道路组列表
    public static String GetRefuseGroup = "http://203.0.113.1/appapi/app/GetRefuseGroup";

    //获取司机列表
    public static String GetDriverInfo = "http://203.0.113.1/appapi/app/GetDriverInfo";

    //获取押送人员列表
    public static String GetRiderInfo = "http://203.0.113.1/appapi/app/GetRiderInfo";

    //进入垃圾清运单修改状态，获取基本信息
    public static String GetGarbageTruckInfo_new = "http://203.0.113.1/appapi/app/GetGarbageTruckInfo_new";

    //修改垃圾清运单
    public static String SaveGarbageTruck_new = "http://203.0.113.1/appapi/app/SaveGarbageTruck_new";

    //获取垃圾桶列表
    public static String GetGarbageTruckItemInfo_new = "http://203.0.113.1/appapi/app/GetGarbageTruckItemInfo_new";

    //修改垃圾桶
    public static String SaveGarbageTruckItem = "http://203.0.113.1/appapi/app/SaveGarbageTruckItem";

    //获取卸载点列表
    public static String GetUnloadPointList = "http://203.0.113.1/appapi/app/GetUnloadPointList";

    //获取所有垃圾站列表
    public static String GetAllRefuseStationList = "http://203.0.113.1/appapi/app/GetAllRefuseStationList";


    //修改原始密码
    public static String EditPassword ="http://203.0.113.1/appapi/app/EditPassword";

    //我的派工工作
     public static String GetMyDispatchList="http://203.0.113.1/appapi/app/GetMyDispatchList_new";
     //请假记录
     public static String GetHolidayList="http://203.0.113.1/appapi/app/GetHolidayList";
     //请假详情
     public static String GetHolidayDetail="http://203.0.113.1/appapi/app/GetHolidayDetail";
     //请假申请
     public static String CreateHoliday="http://203.0.113.1/appapi/app/CreateHoliday";

     //已领用列表
    public static String GetVehicleOilCardList="http://203.0.113.1/appapi/app/GetVehicleOilCardList";
     // 车辆领用卡
    //添加车辆加油卡
    public static String AddVehicleOilCard="http://203.0.113.1/appapi/app/AddVehicleOilCard";

    //本月考勤状态红马甲
    public static String GetHmjCheckWorkCount="http://203.0.113.1/appapi/app/GetCheckWorkCount_new";
    //本日考勤明细红马甲
    public static String GetCheckWorkList="http://203.0.113.1/appapi/app/GetCheckWorkList_new";

    //获取光电摄像头列表
    public static String GetFacilityCameras="http://203.0.113.1/appapi/app/GetFacilityCameras";


    //网络更新数据  提醒和紧缺物资
    public static String GetTiXinHeJinBao="http://203.0.113.1/appapi/app/GetAllList";

    //获取加号数   （待办事项消息数目的接口）
    public static String GetTitleMessageNumbers="http://203.0.113.1/appapi/app/GetAllCount";


    //获取待办消息列表（请假列表）
    public static String GetHomeDaiBan="http://203.0.113.1/appapi/app/GetBacklogLists";


    //请假审批待审批列表
     public static String GetLeaveNoApprovalList="http://203.0.113.1/appapi/app/GetHolidayListByWaiting";
    //请假审批已审批列表
     public static String GetLeaveApprovalHistoryList="http://203.0.113.1/appapi/app/GetHolidayListByHistory";
    //请假审批待审批详情
     public static String GetNoApprovalDetail="http://203.0.113.1/appapi/app/GetHolidayDetailByWaiting";
    //请假审批结果
    public static String GetLeaveResult="http://203.0.113.1/appapi/app/ApprovalHoliday";

    //获取质检列表
     public static String GetQualityList="http://203.0.113.1/appapi/app/GetPatrolList";
     //获取场站路线设备位置
     public static String GetFacilityList="http://203.0.113.1/appapi/app/GetFacilitiesPosition";

    //关键字搜索加油卡显示
    public static String GetOilCardByKeyword="http://203.0.113.1/appapi/app/GetOilCardByKeyword";

    //设施管理搜索
    public static String GetSearchResult="http://203.0.113.1/appapi/app/GetSearchListBySearchType";
     //新建质检提交
     public static String PostCheckResult="http://203.0.113.1/appapi/app/AddPatrol";

     //问题列表
     public static String GetQuestionList="http://203.0.113.1//appapi/app/GetQuestionList";
     //提交问题
     public static  String PostQuestion="http://203.0.113.1/appapi/app/AddQuestion";
    //提交文件
     public static  String PostFile="http://203.0.113.1/appapi/app/UploadFile";

     //获取巡查和验收数据
    public static String GetXunChaInfo="http://203.0.113.1/appapi/app/GetAssessmentProjectsList";

    //分配
    public static String PostAssign="http://203.0.113.1/appapi/app/AddQuestion_Process";

    // 复查问题
    public static String PostFuChaWenTi="http://203.0.113.1/appapi/app/AddQuestion_Handle";

    //月质检项目
    public static String GetQualityInfo="http://203.0.113.1/appapi/app/GetPatrolListByMonth";
    //获取建设基本信息
    public static String GetConstrustBaseInfo="http://203.0.113.1/appapi/App/GetFacilityInfo";
    // 大数据预警
    public static  String GetWarningList = "http://data.service.example/alarm/pagination";

    //库存管理
    //初始化台账
    public static String GetLedgerInfo="http://203.0.113.1/appapi/app/GetLedgerInfo";
    //新建台账
    public static String CreateLedger="http://203.0.113.1/appapi/app/CreateLedger";
    //获取台帐列表
    public static String GetLedgerList="http://203.0.113.1/appapi/app/GetLedgerList";
    //获取台账详情
    public static String GetLedgerDetail="http://203.0.113.1/appapi/app/GetLedgerDetail";


    /**
     * 员工排班考勤
     */
    //下路（上路下路轨迹）
    public static  String GetOneDayCheckWorkCount_new ="http://203.0.113.1/appapi/app/GetOneDayCheckWorkCount_new";
    //当日考勤明细(单日排班)
    public static String GetOneDayCheckWorkInfo_new ="http://203.0.113.1/appapi/app/GetOneDayCheckWorkInfo_new";
    //获取历史公告
    public static String GetNoticeList_new="http://203.0.113.1/appapi/app/GetNoticeList_new";
    //获取公告详情
    public static String GetNoticeDetail_new="http://203.0.113.1/appapi/app/GetNoticeDetail_new";

    /**
     *渣土车备案
     */
    //1.添加渣土车备案
    public static String AddMuckTransport="http://203.0.113.1/appapi/app/AddMuckTransport";
    //2.获取渣土车备案列表
    public static String GetMuckTransportList="http://203.0.113.1/appapi/app/GetMuckTransportList";

    /**
     * 公告
     */
    public static String GetNoticeLists = "http://203.0.113.1/appapi/app/GetNoticeLists";

    //1.获取签到信息
    public static String GetCheckLook="http://203.0.113.1/appapi/app/GetCheckLook";

    /**
     * Air quality endpoint on the main host under the app segment; it has no note of its own, and
     * the name ends in ByToken like TokenUrl and GetWeatherInfoByToken. Being static and not
     * final, it can be repointed at run time by a plain assignment, and every later reader then
     * gets the new address instead of this one.
     */
    public static String GetAirQualityInfoByToken="http://203.0.113.1/appapi/app/GetAirQualityInfoByToken";

    /**
     * Building site address endpoint on the main host, with the same app segment as the air
     * quality and weather entries around it. A new endpoint should follow the same pattern: one
     * public static String holding the full URL, kept in the block of the feature that uses it.
     */
    public static String GetBuildingSiteAddress = "http://203.0.113.1/appapi/app/GetBuildingSiteAddress";
    /*
    * 天气情况
    * */
    public static String GetWeatherInfoByToken = "http://203.0.113.1/appapi/app/GetWeatherInfoByToken";

    /**
     * 半固定式盥洗房
     */
    //获取预案主题列表
    public static String GetEmergencyThemeName="http://203.0.113.1/appapi/app/GetEmergencyThemeName";
    //获取问卷信息
    public static String GetQuestionById="http://203.0.113.1/appapi/app/GetQuestionById";
    //获取预案流程列表
    public static String GetEmergencyPlanList="http://203.0.113.1/appapi/app/GetEmergencyPlanList";
    //创建突发事件
    public static String AddEmergencyEvent="http://203.0.113.1/appapi/app/AddEmergencyEvent";
    //获取现行突发事件列表
    public static String GetEmergencyEventList="http://203.0.113.1/appapi/app/GetEmergencyEventList";
    //获取历史突发事件列表
    public static String GetEmergencyEventHistory="http://203.0.113.1/appapi/app/GetEmergencyEventHistory";
    //获取突发事件提醒列表
    public static String GetEmergencyEventMessageList="http://203.0.113.1/appapi/app/GetEmergencyEventMessageList";

    //根据突发事件id获取流程节点信息
    public static String GetEmergencyEventFlowNode="http://203.0.113.1/appapi/app/GetEmergencyEventFlowNode";



    //通过id获取突发时间详情
    public static String GetEmergencyEvent="http://203.0.113.1/appapi/app/GetEmergencyEvent";

    //添加临时人员任务分派
    public static String AddEmergencyTask="http://203.0.113.1/appapi/app/AddEmergencyTask";
    //获取临时人员任务列表
    public static String GetEmergencyTaskList="http://203.0.113.1/appapi/app/GetEmergencyTaskList";

    /*
    * 补班申请
    * */
    public static String AddIncreaseWork="http://203.0.113.1/appapi/app/AddIncreaseWork";
    //获取加班申请列表
    public static String GetIncreaseWorkList="http://203.0.113.1/appapi/app/GetIncreaseWorkList";
    //加班申请审批
    public static String AddApproveIncreaseWork="http://203.0.113.1/appapi/app/AddApproveIncreaseWork";
    //加班申请详情
    public static String GetApproveIncreaseWorkInfo="http://203.0.113.1/appapi/app/GetApproveIncreaseWorkInfo";
    //添加年休假申请
    public static String AddWorkHoliday="http://203.0.113.1/appapi/app/AddWorkHoliday";
    //获取年休假申请列表
    public static String GetWorkHolidayList="http://203.0.113.1/appapi/app/GetWorkHolidayList";
    //年休假申请审批
    public static String AddApproveWorkHoliday="http://203.0.113.1/appapi/app/AddApproveWorkHoliday";
    //获取获取年休假申请详情
    public static String GetApproveWorkHolidayInfo="http://203.0.113.1/appapi/app/GetApproveWorkHolidayInfo";
    //根据项目获取当前年份休假天数
    public static String GetPlanWorkHoliday="http://203.0.113.1/appapi/app/GetPlanWorkHoliday";


    /*
    * 我的公厕
    * */
    //根据组织Id或者登录人获取公厕信息
    public static String getToiletList="http://203.0.113.1/appapi/app/getToiletList";
    //根据公厕id获取公厕信息
    public static String getToilet="http://203.0.113.1/appapi/app/getToilet";

    /*
    * 户厕和公厕的类型下面的四个统一的接口
    * */
    public static String addToiletAudit="http://203.0.113.1/appapi/app/addToiletAudit";
    //历史记录
    public static String getToiletDailyLog="http://203.0.113.1/appapi/app/getToiletDailyLog";

    //人流量
    public static String GetpeopleCount ="http://data.service.example/dss/getPersonCountEx";
    //报警总次数接口
    public static String GetAlarms="http://data.service.example/alarm/getAlarms";
    //设备在线率
    public static  String GetToiletSensorData="http://data.service.example/sz/getToiletSensorData";
    //用水量的接口方法
    public static String UseWaterCount="http://data.service.example/sz/toilets/waterCount";
    //用电量的接口
    public static String UseElectricCount="http://data.service.example/sz/toilets/electricCount";
    //纸张和液体皂类消耗量的接口
    public  static  String PaperAndSoap="http://data.service.example/sz/toilets/getPaperAndSoapNumber";
    //大屏开关设置的接口
    public static String GetControlList="http://data.service.example/sz/toilets/controlList";
    //手机controlList模式
    public static  String DeviceControl="http://data.service.example/sz/toilets/deviceControl";


    //投诉人才智能星级系统
    //手动评价接口
    public static String AdddataEntry="http://data.service.example/toilets/dataEntry";

    //查询当天有填写的打分数据
    public  static String getDataEntrys="http://data.service.example/toilets/getDataEntrys";
//==============================登录后首页按钮下的未点评的数目
    public  static  String GetToiletEvaluateCount="http://203.0.113.1/appapi/App/GetToiletEvaluateCount";
    //==============================点评查看历史记录
    public static  String getCodeList="http://203.0.113.1/appapi/App/getCodeList";
    //=================================自查、清掏、维修、管理季点评
    //新增自查信息
    public static String AddToiletSelfCheck="http://203.0.113.1/appapi/App/AddToiletSelfCheck";
    //历史记录的获取
    public static  String GetToiletSelfCheckPaging="http://203.0.113.1/appapi/App/GetToiletSelfCheckPaging";
    //历史记录中详情采用的接口
    public static  String GetToiletSelfCheckDetail="http://203.0.113.1/appapi/App/GetToiletSelfCheckDetail";
    //新增清掏信息
    public static String AddToiletCleanUp="http://203.0.113.1/appapi/App/AddToiletCleanUp";
    //清掏历史记录获取
    public static String GetToiletCleanUpList="http://203.0.113.1/appapi/App/GetToiletCleanUpList";
    //新增维修信息
    public static  String AddToiletRepairRecord="http://203.0.113.1/appapi/App/AddToiletRepairRecord";
    //维修历史记录获取
    public static  String GetToiletRepairRecordPaging="http://203.0.113.1/appapi/App/GetToiletRepairRecordPaging";
    /**
     * Repair record completion endpoint, kept between adding a repair record and paging through
     * the repair history. Like the other toilet check entries from GetToiletEvaluateCount onward,
     * it uses the capitalised App segment, unlike most of the file; keep that segment as written
     * here.
     */
    public static  String FinishToiletRepairRecord="http://203.0.113.1/appapi/App/FinishToiletRepairRecord";
    //新增季度评分
    public static  String AddToiletManagementCheck="http://203.0.113.1/appapi/App/AddToiletManagementCheck";
    //季度评分的历史记录
    public static  String GetToiletManagementCheckPaging="http://203.0.113.1/appapi/App/GetToiletManagementCheckPaging";



}
