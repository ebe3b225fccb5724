/*
 * Holds one shop's record inside a code, msg, time and data envelope, with every shop property
 * stored flat in a single DataBean. The classes only store and return what their setters receive,
 * with no checks or conversions, so each value keeps its declared type: ints for ids and flags,
 * Strings for text, times and the coordinate, a List of Strings for thumb, and plain Object for
 * values of no fixed shape. A caller reads the envelope, then getData, and must handle null at
 * each step, because nothing here fills in defaults beyond Java's own.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class ShopMaterEntity {

    /**
     * The outer code is an int, while DataBean has its own code typed as Object; they are separate
     * fields and one must not be read for the other.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, so getData().getName() on an empty envelope throws
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;             //本店地址
        /**
         * A String, not a date type; ordering or formatting it needs parsing by the caller, and no
         * format is fixed here.
         */
        private String addtime;             //入驻时间
        /**
         * The Object fields have no declared shape, so a reader must test the value with
         * instanceof before casting; a cast to the wrong type throws ClassCastException, and an
         * absent value is simply null.
         */
        private Object agent_id;
        /**
         * The int flags here hold whatever number was set, not a boolean; an absent value reads 0,
         * the same as an explicit 0, so the two cases cannot be told apart.
         */
        private int auto_level;             //是否自动是否会员
        private String business_licence;    //营业执照路径
        /**
         * city, county, province and town are separate int ids with region as free text beside
         * them; nothing here derives one from another or checks that they agree.
         */
        private int city;                   //市Id
        private Object code;
        /**
         * code1, code2 and code3 are stored one by one, with no link to code or to each other.
         */
        private Object code1;
        private Object code2;
        private Object code3;
        /**
         * Kept as one String, so splitting it into numbers is the caller's job, and
         * Double.parseDouble throws NumberFormatException on text that does not parse.
         */
        private String coordinate;          //坐标
        private String coordinate_info;     //描述
        private int county;                 //县Id
        private int dcat_id;                //分类Id
        private int eid;                    //企业id
        private int equity_stat;
        /**
         * Like eid, parent_id, tempid and userid, an int that reads 0 when unset, so a 0 here does
         * not show that a value was sent.
         */
        private int id;                     //本店id
        private int is_buy;                 //是否购买
        private int is_cert;                //是否实名认证
        private int is_online;              //是否上架
        private int is_warehouse;
        private String logo;                //本店图片
        private String name;                //本店名称
        /**
         * parent_id is an int while parent_ids is an Object; the two are stored apart and nothing
         * keeps them consistent.
         */
        private int parent_id;
        private Object parent_ids;
        private int province;               //省份Id
        private String region;              //本店地区
        private String remark;              //描述
        private Object rescuecode;
        private Object service;
        private Object share_config;
        /**
         * An Object like parent_ids; if it holds a list, the element type is unknown here, so each
         * element needs its own check before use.
         */
        private Object son_ids;
        private int status;
        private String tel;                 //本店电话
        private int tempid;
        /**
         * Starts as null, not an empty list, and getThumb returns this list itself, so a loop over
         * it needs a null check first.
         */
        private List<String> thumb;         //本店图片集
        private String times;               //营业时间
        private int town;                   //乡Id
        private String user_name;           //本店老板名字
        private int userid;                 //本店老板id
        private Object warranty_config;
        /**
         * times and weeks are free Strings; nothing here parses them or checks that they fit each
         * other.
         */
        private String weeks;               //工作日

        /**
         * The getters return fields as stored, handing out list and Object references rather than
         * copies.
         */
        public String getAddress() {
            return address;
        }

        public String getAddtime() {
            return addtime;
        }

        public Object getAgent_id() {
            return agent_id;
        }

        public int getAuto_level() {
            return auto_level;
        }

        public String getBusiness_licence() {
            return business_licence;
        }

        public int getCity() {
            return city;
        }

        public Object getCode() {
            return code;
        }

        public Object getCode1() {
            return code1;
        }

        public Object getCode2() {
            return code2;
        }

        public Object getCode3() {
            return code3;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getCoordinate_info() {
            return coordinate_info;
        }

        public int getCounty() {
            return county;
        }

        public int getDcat_id() {
            return dcat_id;
        }

        public int getEid() {
            return eid;
        }

        public int getEquity_stat() {
            return equity_stat;
        }

        public int getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_cert() {
            return is_cert;
        }

        public int getIs_online() {
            return is_online;
        }

        public int getIs_warehouse() {
            return is_warehouse;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public Object getParent_ids() {
            return parent_ids;
        }

        public int getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getRemark() {
            return remark;
        }

        public Object getRescuecode() {
            return rescuecode;
        }

        public Object getService() {
            return service;
        }

        public Object getShare_config() {
            return share_config;
        }

        public Object getSon_ids() {
            return son_ids;
        }

        public int getStatus() {
            return status;
        }

        public String getTel() {
            return tel;
        }

        public int getTempid() {
            return tempid;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public String getTimes() {
            return times;
        }

        public int getTown() {
            return town;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getUserid() {
            return userid;
        }

        public Object getWarranty_config() {
            return warranty_config;
        }

        public String getWeeks() {
            return weeks;
        }

        /**
         * Setters store their argument without checks; passing null to a reference setter clears
         * that field, and later getters return null.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Accepts any Object, so a value of a type a reader does not expect is only caught when
         * that reader casts it.
         */
        public void setAgent_id(Object agent_id) {
            this.agent_id = agent_id;
        }

        public void setAuto_level(int auto_level) {
            this.auto_level = auto_level;
        }

        public void setBusiness_licence(String business_licence) {
            this.business_licence = business_licence;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setCode1(Object code1) {
            this.code1 = code1;
        }

        public void setCode2(Object code2) {
            this.code2 = code2;
        }

        public void setCode3(Object code3) {
            this.code3 = code3;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setCoordinate_info(String coordinate_info) {
            this.coordinate_info = coordinate_info;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public void setDcat_id(int dcat_id) {
            this.dcat_id = dcat_id;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public void setEquity_stat(int equity_stat) {
            this.equity_stat = equity_stat;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_cert(int is_cert) {
            this.is_cert = is_cert;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public void setIs_warehouse(int is_warehouse) {
            this.is_warehouse = is_warehouse;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setParent_ids(Object parent_ids) {
            this.parent_ids = parent_ids;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRescuecode(Object rescuecode) {
            this.rescuecode = rescuecode;
        }

        public void setService(Object service) {
            this.service = service;
        }

        public void setShare_config(Object share_config) {
            this.share_config = share_config;
        }

        public void setSon_ids(Object son_ids) {
            this.son_ids = son_ids;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTempid(int tempid) {
            this.tempid = tempid;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show
         * through getThumb.
         */
        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setTown(int town) {
            this.town = town;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setWarranty_config(Object warranty_config) {
            this.warranty_config = warranty_config;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }
    }
}
