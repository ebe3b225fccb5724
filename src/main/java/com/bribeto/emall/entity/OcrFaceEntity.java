/*
 * Holds one OCR reply as an envelope of code, msg and time around a single DataBean carrying the
 * card fields. Values arrive through the setters and leave through the getters unchanged, with no
 * parsing or checks, so every card field stays exactly the text it was given.
 */
package com.bribeto.emall.entity;

/**
 * An ID card read by OCR: name, gender, nationality, birthday, address, number, validity and
 * issuing office (qzjg).
 */
public class OcrFaceEntity {

    private int code;
    /**
     * Null until setData is called, so callers reading card fields through getData() must handle
     * that case first.
     */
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
     * Every field here is a String, birthday and valid_date included, so no date format is checked
     * or converted; a birthday set as any text reads back as that same text.
     */
    public static class DataBean {

        private String name;
        private String gender;
        private String nationality;
        private String birthday;
        private String addr;
        private String id;
        private String valid_date;
        /**
         * Named qzjg as it stands; like the other fields it is null until its setter runs.
         */
        private String qzjg;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddr() {
            return addr;
        }

        public String getId() {
            return id;
        }

        public String getValid_date() {
            return valid_date;
        }

        public String getQzjg() {
            return qzjg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValid_date(String valid_date) {
            this.valid_date = valid_date;
        }

        public void setQzjg(String qzjg) {
            this.qzjg = qzjg;
        }
    }
}
