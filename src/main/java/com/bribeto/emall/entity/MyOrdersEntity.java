/*
 * Models a paged JSON reply of orders: code, msg and time at the top, and a data object that
 * carries paging values and a list of order rows. Each row joins one order summary, one shop, a
 * list of goods lines, a stored sum and an itemType that a multi-item list adapter reads to pick a
 * layout. The classes are plain holders with no parsing helpers or logic, and fields a
 * deserializer does not set stay 0 or null.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyOrdersEntity {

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
		 * current_page is text while last_page and total are ints, so comparing the page position
		 * with last_page needs Integer.parseInt first; if Gson binds it, either a JSON number or a
		 * string is accepted here as text.
		 */
		private String current_page;
		private int last_page;
		private int total;
		private List<DataBean> data;

		public String getCurrent_page() {
			return current_page;
		}

		public List<DataBean> getData() {
			return data;
		}

		public int getLast_page() {
			return last_page;
		}

		public int getTotal() {
			return total;
		}

		public void setCurrent_page(String current_page) {
			this.current_page = current_page;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

		public void setLast_page(int last_page) {
			this.last_page = last_page;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		/**
		 * Row type for a multi-item adapter; unlike JxzBean in MyOrderListEntity, its itemType has
		 * no initializer, so rows report 0 until setItemType or the JSON supplies another value.
		 */
		public static class DataBean implements MultiItemEntity {

			private OrderBean order;
			private ShopBean shop;
			private List<GoodsBean> goods;
			private int itemType;
			/**
			 * sum is stored, not computed: nothing here adds goods prices or reads order.money, so
			 * two goods at 10.0 each still leave sum at whatever was set, or 0.0 if it was never
			 * set.
			 */
			private double sum;

			public List<GoodsBean> getGoods() {
				return goods;
			}

			@Override
			public int getItemType() {
				return itemType;
			}

			public OrderBean getOrder() {
				return order;
			}

			public ShopBean getShop() {
				return shop;
			}

			public double getSum() {
				return sum;
			}

			public void setGoods(List<GoodsBean> goods) {
				this.goods = goods;
			}

			public void setItemType(int itemType) {
				this.itemType = itemType;
			}

			public void setOrder(OrderBean order) {
				this.order = order;
			}

			public void setShop(ShopBean shop) {
				this.shop = shop;
			}

			public void setSum(double sum) {
				this.sum = sum;
			}

			/**
			 * One goods line; goods_price is a double and goods_number an int, and the class keeps
			 * no line total, so a value such as 2 × 19.9 = 39.8 must be computed by the caller.
			 */
			public static class GoodsBean {

				private int goods_id;
				private int goods_number;
				private String brand_name;
				private String goods_name;
				private int score;
				private double goods_price;
				private String goods_img;
				private String goods_color;
				private String goods_extra;
				private String goods_unit;
				private String goods_model;

				public String getBrand_name() {
					return brand_name;
				}

				public String getGoods_color() {
					return goods_color;
				}

				public String getGoods_extra() {
					return goods_extra;
				}

				public int getGoods_id() {
					return goods_id;
				}

				public String getGoods_img() {
					return goods_img;
				}

				public String getGoods_model() {
					return goods_model;
				}

				public String getGoods_name() {
					return goods_name;
				}

				public int getGoods_number() {
					return goods_number;
				}

				public double getGoods_price() {
					return goods_price;
				}

				public String getGoods_unit() {
					return goods_unit;
				}

				public int getScore() {
					return score;
				}

				public void setBrand_name(String brand_name) {
					this.brand_name = brand_name;
				}

				public void setGoods_color(String goods_color) {
					this.goods_color = goods_color;
				}

				public void setGoods_extra(String goods_extra) {
					this.goods_extra = goods_extra;
				}

				public void setGoods_id(int goods_id) {
					this.goods_id = goods_id;
				}

				public void setGoods_img(String goods_img) {
					this.goods_img = goods_img;
				}

				public void setGoods_model(String goods_model) {
					this.goods_model = goods_model;
				}

				public void setGoods_name(String goods_name) {
					this.goods_name = goods_name;
				}

				public void setGoods_number(int goods_number) {
					this.goods_number = goods_number;
				}

				public void setGoods_price(double goods_price) {
					this.goods_price = goods_price;
				}

				public void setGoods_unit(String goods_unit) {
					this.goods_unit = goods_unit;
				}

				public void setScore(int score) {
					this.score = score;
				}
			}

			public static class ShopBean {

				private int shopid;
				private String shopname;
				private String shoplogo;
				/**
				 * is_fm is an int kept as received; nothing here limits its range.
				 */
				private int is_fm;

				public int getIs_fm() {
					return is_fm;
				}

				public int getShopid() {
					return shopid;
				}

				public String getShoplogo() {
					return shoplogo;
				}

				public String getShopname() {
					return shopname;
				}

				public void setIs_fm(int is_fm) {
					this.is_fm = is_fm;

				}

				public void setShopid(int shopid) {
					this.shopid = shopid;
				}

				public void setShoplogo(String shoplogo) {
					this.shoplogo = shoplogo;
				}

				public void setShopname(String shopname) {
					this.shopname = shopname;
				}
			}

			/**
			 * order_id is an int here, while the rows in MyOrderListEntity keep order_id as a
			 * String, so ids from the two models need conversion before they can be compared.
			 */
			public static class OrderBean {

				private int order_id;
				/**
				 * status is free text; this class has no mapping from it to the int order_status
				 * used by the list entity.
				 */
				private String status;
				private double money;
				private int totalnum;

				public double getMoney() {
					return money;
				}

				public int getOrder_id() {
					return order_id;
				}

				public String getStatus() {
					return status;
				}

				public int getTotalnum() {
					return totalnum;
				}

				public void setMoney(double money) {
					this.money = money;
				}

				public void setOrder_id(int order_id) {
					this.order_id = order_id;
				}

				public void setStatus(String status) {
					this.status = status;
				}

				public void setTotalnum(int totalnum) {
					this.totalnum = totalnum;
				}
			}
		}
	}
}
