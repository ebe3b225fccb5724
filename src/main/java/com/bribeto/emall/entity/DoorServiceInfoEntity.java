/*
 * Holds the detail of one door-service order. The envelope's data object keeps status, times,
 * contact, address, amount, problem text, technician and score, together with two route trees
 * under way and nowway. Each route tree nests result, then a list of routes, then a list of steps,
 * and each step carries one path string. The two trees are separate types with the same shape,
 * except that the nowway routes also carry an int duration. No code here reads or joins the paths,
 * so callers walk result, routes and steps and must handle null at each level.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * One door-service order: times, place, technician, and the planned (way) and current (nowway)
 * routes as the map service returns them.
 */
public class DoorServiceInfoEntity {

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

        /**
         * A raw int status; nothing in this class ties it to toptxt or to which route tree is
         * filled.
         */
        private int status;
        /**
         * Kept as one unparsed string; any split into numbers is left to the caller.
         */
        private String coordinate;
        /**
         * The three time strings (time, xdtime, wctime) are stored as text and are never parsed or
         * compared here.
         */
        private String time;
        private String xdtime;
        private String tel;
        private String address;
        /**
         * A String here, while other replies in this package hold money as a double, so a caller
         * must parse it before doing arithmetic.
         */
        private String money;
        private String toptxt;
        private String problem;
        private String techname;
        private String wctime;
        /**
         * A primitive int, so an unset score reads as 0.
         */
        private int score;
        /**
         * Null when absent; the way and nowway trees are independent objects with no shared state.
         */
        private WayValue way;
        private WayNowValue nowway;

        public int getStatus() {
            return status;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getTime() {
            return time;
        }

        public String getXdtime() {
            return xdtime;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getMoney() {
            return money;
        }

        public String getToptxt() {
            return toptxt;
        }

        public String getProblem() {
            return problem;
        }

        public String getTechname() {
            return techname;
        }

        public String getWctime() {
            return wctime;
        }

        public int getScore() {
            return score;
        }

        public WayValue getWay() {
            return way;
        }

        public WayNowValue getNowway() {
            return nowway;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setXdtime(String xdtime) {
            this.xdtime = xdtime;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setToptxt(String toptxt) {
            this.toptxt = toptxt;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public void setTechname(String techname) {
            this.techname = techname;
        }

        public void setWctime(String wctime) {
            this.wctime = wctime;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setWay(WayValue way) {
            this.way = way;
        }

        public void setNowway(WayNowValue nowway) {
            this.nowway = nowway;
        }

        /**
         * Same shape as WayValue, with an added duration per route. The two types are not
         * interchangeable, so code that walks routes has to be written for each one.
         */
        public static class WayNowValue {

            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public static class ResultBean {

                /**
                 * May be null or empty, and calling routes.get(0) without a check would throw in
                 * either case.
                 */
                private List<RoutesBean> routes;

                public List<RoutesBean> getRoutes() {
                    return routes;
                }

                public void setRoutes(List<RoutesBean> routes) {
                    this.routes = routes;
                }

                public static class RoutesBean {

                    /**
                     * A primitive int that reads as 0 when absent; its unit is not set in this
                     * class.
                     */
                    private int duration;
                    private List<StepBean> steps;

                    public int getDuration() {
                        return duration;
                    }

                    public List<StepBean> getSteps() {
                        return steps;
                    }

                    public void setDuration(int duration) {
                        this.duration = duration;
                    }

                    public void setSteps(List<StepBean> steps) {
                        this.steps = steps;
                    }

                    public static class StepBean {

                        /**
                         * One path string per step, stored verbatim; joining a full route means
                         * going through the steps list in list order.
                         */
                        private String path;

                        public String getPath() {
                            return path;
                        }

                        public void setPath(String path) {
                            this.path = path;
                        }
                    }
                }
            }
        }

        /**
         * The planned route tree; its routes carry only steps, with no duration field.
         */
        public static class WayValue {

            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public static class ResultBean {

                private List<RoutesBean> routes;

                public List<RoutesBean> getRoutes() {
                    return routes;
                }

                public void setRoutes(List<RoutesBean> routes) {
                    this.routes = routes;
                }

                public static class RoutesBean {

                    /**
                     * The steps in list order; null when none were set for this route.
                     */
                    private List<StepBean> steps;

                    public List<StepBean> getSteps() {
                        return steps;
                    }

                    public void setSteps(List<StepBean> steps) {
                        this.steps = steps;
                    }

                    public static class StepBean {

                        private String path;

                        public String getPath() {
                            return path;
                        }

                        public void setPath(String path) {
                            this.path = path;
                        }
                    }
                }
            }
        }
    }
}
