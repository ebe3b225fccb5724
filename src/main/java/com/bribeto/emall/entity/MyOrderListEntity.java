/*
 * Models a JSON order-list reply: an outer code, msg and time, plus a data object that carries a
 * list of JxzBean rows and one YwcBean holding paging counts and a list of DataBean rows. The
 * class has no parsing helpers of its own, so it is filled by whatever deserializer or setter the
 * caller uses, and fields left unset keep Java defaults (0 or null). JxzBean rows implement
 * MultiItemEntity so they can sit in a multi-type list adapter, while the DataBean rows do not.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyOrderListEntity  {

	private int code;
	private DataBeanX data;
	private String msg;
	private String time;

	public int getCode() {
		return code;
	}

	public DataBeanX getData() {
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

	public void setData(DataBeanX data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public static class DataBeanX {

		/**
		 * Rows that each report their own view type through JxzBean.getItemType; this stays null
		 * until it is set or bound.
		 */
		private List<JxzBean> jxz;
		/**
		 * A single object, not a list: its rows live under YwcBean.getData, next to its paging
		 * counts.
		 */
		private YwcBean ywc;

		public List<JxzBean> getJxz() {
			return jxz;
		}

		public YwcBean getYwc() {
			return ywc;
		}

		public void setJxz(List<JxzBean> jxz) {
			this.jxz = jxz;
		}

		public void setYwc(YwcBean ywc) {
			this.ywc = ywc;
		}

		/**
		 * Row type that reports a view type to the multi-item adapter; order fields are kept as
		 * strings or ints exactly as received, with rent_money left as text, so any arithmetic on
		 * it needs parsing first.
		 */
		public static class JxzBean implements MultiItemEntity {

			private String order_sn;
			private String rent_date;
			private String rent_money;
			private int order_status;
			private String order_txt;
			private String tip;
			private int stat;
			private int zdid;
			private String order_id;
			private int rent_type;
			private int is_comment;
			/**
			 * Starts at 2, so a row created through the implicit no-argument constructor reports
			 * view type 2 unless setItemType or an itemType field in the JSON replaces it; for
			 * example, a row with no itemType key still reports 2.
			 */
			private int itemType = 2;
			/**
			 * typeTitle and name are plain text slots with no link to itemType in this class;
			 * nothing here derives one from the other.
			 */
			private String typeTitle;
			private String name;

			public int getIs_comment() {
				return is_comment;
			}

			/**
			 * Returns the stored field unchanged, so changing a row's layout means calling
			 * setItemType before the adapter reads it.
			 */
			@Override
			public int getItemType() {
				return itemType;
			}

			public String getName() {
				return name;
			}

			public String getOrder_id() {
				return order_id;
			}

			public String getOrder_sn() {
				return order_sn;
			}

			public int getOrder_status() {
				return order_status;
			}

			public String getOrder_txt() {
				return order_txt;
			}

			public String getRent_date() {
				return rent_date;
			}

			public String getRent_money() {
				return rent_money;
			}

			public int getRent_type() {
				return rent_type;
			}

			public int getStat() {
				return stat;
			}

			public String getTip() {
				return tip;
			}

			public String getTypeTitle() {
				return typeTitle;
			}

			public int getZdid() {
				return zdid;
			}

			public void setIs_comment(int is_comment) {
				this.is_comment = is_comment;
			}

			public void setItemType(int itemType) {
				this.itemType = itemType;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setOrder_id(String order_id) {
				this.order_id = order_id;
			}

			public void setOrder_sn(String order_sn) {
				this.order_sn = order_sn;
			}

			public void setOrder_status(int order_status) {
				this.order_status = order_status;
			}

			public void setOrder_txt(String order_txt) {
				this.order_txt = order_txt;
			}

			public void setRent_date(String rent_date) {
				this.rent_date = rent_date;
			}

			public void setRent_money(String rent_money) {
				this.rent_money = rent_money;
			}

			public void setRent_type(int rent_type) {
				this.rent_type = rent_type;
			}

			public void setStat(int stat) {
				this.stat = stat;
			}

			public void setTip(String tip) {
				this.tip = tip;
			}

			public void setTypeTitle(String typeTitle) {
				this.typeTitle = typeTitle;
			}

			public void setZdid(int zdid) {
				this.zdid = zdid;
			}
		}

		/**
		 * Paging wrapper: current_page, last_page, per_page and total are plain ints taken as
		 * given, with no check that current_page is at most last_page, and data holds that page's
		 * rows.
		 */
		public static class YwcBean {

			private int current_page;
			private int last_page;
			private int per_page;
			private int total;
			private List<DataBean> data;

			public int getCurrent_page() {
				return current_page;
			}

			public List<DataBean> getData() {
				return data;
			}

			public int getLast_page() {
				return last_page;
			}

			public int getPer_page() {
				return per_page;
			}

			public int getTotal() {
				return total;
			}

			public void setCurrent_page(int current_page) {
				this.current_page = current_page;
			}

			public void setData(List<DataBean> data) {
				this.data = data;
			}

			public void setLast_page(int last_page) {
				this.last_page = last_page;
			}

			public void setPer_page(int per_page) {
				this.per_page = per_page;
			}

			public void setTotal(int total) {
				this.total = total;
			}

			/**
			 * Carries the same order fields as JxzBean except stat, zdid, rent_type and the
			 * view-type fields, so these rows cannot be handed to an adapter that expects
			 * MultiItemEntity.
			 */
			public static class DataBean {

				private String order_sn;
				private String rent_date;
				private String rent_money;
				private int order_status;
				private String order_txt;
				private String tip;
				private int is_comment;
				private String order_id;
				private String name;

				public int getIs_comment() {
					return is_comment;
				}

				public String getName() {
					return name;
				}

				public String getOrder_id() {
					return order_id;
				}

				public String getOrder_sn() {
					return order_sn;
				}

				public int getOrder_status() {
					return order_status;
				}

				public String getOrder_txt() {
					return order_txt;
				}

				public String getRent_date() {
					return rent_date;
				}

				public String getRent_money() {
					return rent_money;
				}

				public String getTip() {
					return tip;
				}

				public void setIs_comment(int is_comment) {
					this.is_comment = is_comment;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setOrder_id(String order_id) {
					this.order_id = order_id;
				}

				public void setOrder_sn(String order_sn) {
					this.order_sn = order_sn;
				}

				public void setOrder_status(int order_status) {
					this.order_status = order_status;
				}

				public void setOrder_txt(String order_txt) {
					this.order_txt = order_txt;
				}

				public void setRent_date(String rent_date) {
					this.rent_date = rent_date;
				}

				public void setRent_money(String rent_money) {
					this.rent_money = rent_money;
				}

				public void setTip(String tip) {
					this.tip = tip;
				}
			}
		}
	}
}
