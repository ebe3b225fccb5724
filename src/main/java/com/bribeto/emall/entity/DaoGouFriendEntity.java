/*
 * Holds the invited-friends view: code, msg and time wrap a DataBean with three nested parts,
 * namely totals in TopBean, a share card in ShareBean and a paged friend list in ListBean. All
 * members are plain fields with getters and setters. Each part is set and read separately, so any
 * of them can be null while the others are filled.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The shopping guide's invited friends: totals (top), the invite share card, and the friends,
 * paged.
 */
public class DaoGouFriendEntity {

    /**
     * Int, so it reads 0 when never set.
     */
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

    /**
     * The three parts are independent; the friend count in top is not worked out from list, so the
     * two can differ.
     */
    public static class DataBean {

        private ShareBean zc_share;
        private TopBean top;
        private ListBean list;

        public ShareBean getZc_share() {
            return zc_share;
        }

        public TopBean getTop() {
            return top;
        }

        public ListBean getList() {
            return list;
        }

        public void setZc_share(ShareBean zc_share) {
            this.zc_share = zc_share;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Items are DaoGouFriendItemEntity, the same type that DaoGouInvitationFriendEntity
             * lists, so items from both can be kept in one list.
             */
            private List<DaoGouFriendItemEntity> data;
            /**
             * Page ints default to 0, and no bound between current_page and last_page is kept
             * here.
             */
            private int current_page;
            private int last_page;

            public List<DaoGouFriendItemEntity> getData() {
                return data;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setData(List<DaoGouFriendItemEntity> data) {
                this.data = data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }

        /**
         * Title and fm of the share card, both plain strings that are null until set.
         */
        public static class ShareBean {

            private String title;
            private String fm;

            public String getTitle() {
                return title;
            }

            public String getFm() {
                return fm;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setFm(String fm) {
                this.fm = fm;
            }
        }

        public static class TopBean {

            /**
             * Counts and money are strings, so they must be parsed before any sum; adding
             * today_haoyou "2" to total_haoyou "10" as strings gives "102", not 12.
             */
            private String total_haoyou;
            private String total_money;
            private String today_haoyou;
            private String today_money;

            public String getTotal_haoyou() {
                return total_haoyou;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getToday_haoyou() {
                return today_haoyou;
            }

            public String getToday_money() {
                return today_money;
            }

            public void setTotal_haoyou(String total_haoyou) {
                this.total_haoyou = total_haoyou;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public void setToday_haoyou(String today_haoyou) {
                this.today_haoyou = today_haoyou;
            }

            public void setToday_money(String today_money) {
                this.today_money = today_money;
            }
        }
    }
}
