/*
 * Models one reply for the rescue home screen: the envelope holds a DataBean, which carries the
 * list of service types and a page of stores. Stores sit two levels down, reached as
 * getData().getDeptlist().getData(), beside the paging numbers current_page and last_page. Only
 * the store class DataBeanX is Serializable; the envelope and the other nested beans are not, so a
 * store can be handed on by itself while the surrounding reply cannot.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home of the rescue service: service types and nearby stores, paged (distance_num in metres for
 * sorting, distance as text).
 */
public class RescueIndexEntity {

    private int code;
    private DataBean data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        private DeptlistBean deptlist;
        private List<RescueTypeBean> rescue_type;

        public DeptlistBean getDeptlist() {
            return deptlist;
        }

        public List<RescueTypeBean> getRescue_type() {
            return rescue_type;
        }

        public void setDeptlist(DeptlistBean deptlist) {
            this.deptlist = deptlist;
        }

        public void setRescue_type(List<RescueTypeBean> rescue_type) {
            this.rescue_type = rescue_type;
        }

        public static class DeptlistBean {

            private List<DataBeanX> data;
            /**
             * Both page numbers read 0 when the reply omits them, so a check such as current_page
             * < last_page is false on an empty reply, while page 2 of 5 gives true.
             */
            private int current_page;
            private int last_page;

            public List<DataBeanX> getData() {
                return data;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            /**
             * Serializable: the chosen store is handed back in an Intent.
             */
            public static class DataBeanX implements Serializable {

                /**
                 * With no serialVersionUID declared, Java derives one from the class shape, so
                 * adding, removing or retyping a field makes a store written with the old shape
                 * fail to read back.
                 */
                private String did;
                /**
                 * A double, unlike the String money fields elsewhere, so it reads 0.0 when unset
                 * and carries binary rounding, e.g. 0.1 + 0.2 is not exactly 0.3.
                 */
                private double pre_money;
                /**
                 * An int whose values the class does not limit; it reads 0 when unset.
                 */
                private int door_status;
                private String area_id;
                private String logo;
                private String name;
                /**
                 * distance is the text to show and distance_num the number to compare; the two are
                 * set separately and nothing here keeps them consistent.
                 */
                private String distance;
                /**
                 * One String for the whole position; any split into parts is left to the caller.
                 */
                private String coordinate;
                /**
                 * Sorting stores by this double, e.g. 350.0 before 1200.0, puts the nearer one
                 * first; an unset value reads 0.0 and would sort to the front.
                 */
                private double distance_num;
                private String time;
                private String tel;
                private String address;

                public String getDid() {
                    return did;
                }

                public double getPre_money() {
                    return pre_money;
                }

                public int getDoor_status() {
                    return door_status;
                }

                public String getArea_id() {
                    return area_id;
                }

                public String getLogo() {
                    return logo;
                }

                public String getName() {
                    return name;
                }

                public String getDistance() {
                    return distance;
                }

                public String getCoordinate() {
                    return coordinate;
                }

                public double getDistance_num() {
                    return distance_num;
                }

                public String getTime() {
                    return time;
                }

                public String getTel() {
                    return tel;
                }

                public String getAddress() {
                    return address;
                }

                public void setDid(String did) {
                    this.did = did;
                }

                public void setPre_money(double pre_money) {
                    this.pre_money = pre_money;
                }

                public void setDoor_status(int door_status) {
                    this.door_status = door_status;
                }

                public void setArea_id(String area_id) {
                    this.area_id = area_id;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
                }

                public void setCoordinate(String coordinate) {
                    this.coordinate = coordinate;
                }

                public void setDistance_num(double distance_num) {
                    this.distance_num = distance_num;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }

        public static class RescueTypeBean {

            private String service_name;
            /**
             * service_id is an int and service_name its label; an unset id reads 0.
             */
            private int service_id;

            public String getService_name() {
                return service_name;
            }

            public int getService_id() {
                return service_id;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public void setService_id(int service_id) {
                this.service_id = service_id;
            }
        }
    }
}
