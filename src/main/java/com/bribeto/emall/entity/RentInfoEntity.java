/*
 * Plain holder for one response: an integer code, a message, a time string and a DataBean. The
 * DataBean describes a package with money fields, image lists and a list of LoanTypeBean options.
 * Each LoanTypeBean owns an ArrayList of ChildenBean rows. Only ChildenBean adds behaviour: static
 * helpers that turn JSON text into one row or a list of rows with Gson, optionally first picking
 * the value stored under a key with org.json.
 */
package com.bribeto.emall.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Getters return fields as stored, so a null data must be checked before any nested access.
 */
public class RentInfoEntity {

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
         * An id kept as a String, while the ids in LoanTypeBean and ChildenBean are ints;
         * comparisons between them need a conversion.
         */
        private String package_id;
        private String p_name;
        private int sale_num;
        private int rent_date;
        private int no_park;
        private int no_trading;
        /**
         * rentmoney, deposit_money and loan_money are all text; parse each, for example with new
         * BigDecimal, before adding them.
         */
        private String rentmoney;
        private String deposit_money;
        private String loan_money;
        private List<String> desc_imgs;
        private List<String> serve_imgs;
        private List<String> thumb;
        /**
         * Each entry groups one named option with its child rows; null until set.
         */
        private List<LoanTypeBean> loan_type;

        public String getPackage_id() {
            return package_id;
        }

        public String getP_name() {
            return p_name;
        }

        public int getSale_num() {
            return sale_num;
        }

        public int getRent_date() {
            return rent_date;
        }

        public int getNo_park() {
            return no_park;
        }

        public int getNo_trading() {
            return no_trading;
        }

        public String getRentmoney() {
            return rentmoney;
        }

        public String getDeposit_money() {
            return deposit_money;
        }

        public String getLoan_money() {
            return loan_money;
        }

        public List<String> getDesc_imgs() {
            return desc_imgs;
        }

        public List<String> getServe_imgs() {
            return serve_imgs;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public List<LoanTypeBean> getLoan_type() {
            return loan_type;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }

        public void setRent_date(int rent_date) {
            this.rent_date = rent_date;
        }

        public void setNo_park(int no_park) {
            this.no_park = no_park;
        }

        public void setNo_trading(int no_trading) {
            this.no_trading = no_trading;
        }

        public void setRentmoney(String rentmoney) {
            this.rentmoney = rentmoney;
        }

        public void setDeposit_money(String deposit_money) {
            this.deposit_money = deposit_money;
        }

        public void setLoan_money(String loan_money) {
            this.loan_money = loan_money;
        }

        public void setDesc_imgs(List<String> desc_imgs) {
            this.desc_imgs = desc_imgs;
        }

        public void setServe_imgs(List<String> serve_imgs) {
            this.serve_imgs = serve_imgs;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public void setLoan_type(List<LoanTypeBean> loan_type) {
            this.loan_type = loan_type;
        }

        public static class LoanTypeBean {

            private int id;
            private String name;
            /**
             * Typed as the concrete ArrayList, so setChilden will not accept a plain List such as
             * the result of Arrays.asList without first copying it into an ArrayList.
             */
            private ArrayList<ChildenBean> childen;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ArrayList<ChildenBean> getChilden() {
                return childen;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setChilden(ArrayList<ChildenBean> childen) {
                this.childen = childen;
            }

            /**
             * One row under a loan option, holding two ids, a start month count, two money strings
             * and an int selection marker.
             */
            public static class ChildenBean {

                private int ext_id;
                private int splitinto_id;
                private int start_months;
                private String rentmoney;
                private String loan_money;
                /**
                 * An int marker rather than a boolean; any value is stored as given.
                 */
                private int is_select;

                public int getExt_id() {
                    return ext_id;
                }

                public int getSplitinto_id() {
                    return splitinto_id;
                }

                public int getStart_months() {
                    return start_months;
                }

                public String getRentmoney() {
                    return rentmoney;
                }

                public String getLoan_money() {
                    return loan_money;
                }

                public int getIs_select() {
                    return is_select;
                }

                public void setExt_id(int ext_id) {
                    this.ext_id = ext_id;
                }

                public void setSplitinto_id(int splitinto_id) {
                    this.splitinto_id = splitinto_id;
                }

                public void setStart_months(int start_months) {
                    this.start_months = start_months;
                }

                public void setRentmoney(String rentmoney) {
                    this.rentmoney = rentmoney;
                }

                public void setLoan_money(String loan_money) {
                    this.loan_money = loan_money;
                }

                public void setIs_select(int is_select) {
                    this.is_select = is_select;
                }

                /**
                 * Builds a new Gson per call and maps top-level keys onto fields of the same name.
                 * Missing keys leave defaults of 0 and null, unknown keys are ignored, an empty
                 * string yields null, and malformed text throws an unchecked JsonSyntaxException.
                 */
                public static ChildenBean objectFromData(String str) {

                    return new Gson().fromJson(str, ChildenBean.class);
                }

                /**
                 * Parses str as an object, then hands the value under key to Gson. A missing key
                 * or unparsable outer text raises JSONException, which is caught here and turns
                 * into a null return; Gson errors on the inner value are not caught and propagate.
                 */
                public static ChildenBean objectFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), ChildenBean.class);
                    } catch (JSONException e) {
                        // Only JSONException is caught; the stack trace is printed and execution
                        // falls through to the null return.
                        e.printStackTrace();
                    }
                    return null;

                }

                /**
                 * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                 * ChildenBean elements rather than generic maps. For example, [{"ext_id":3}] gives
                 * a list of one row with ext_id 3 and the other ints 0.
                 */
                public static List<ChildenBean> arrayChildenBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<ChildenBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Same key lookup as the single-object variant, but on JSONException it returns an
                 * empty list instead of null, so callers of the two helpers must handle different
                 * failure results.
                 */
                public static List<ChildenBean> arrayChildenBeanFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<ChildenBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Fresh empty ArrayList per failure, so callers may add to it without
                    // affecting other calls.
                    return new ArrayList<>();


                }
            }
        }
    }


}
