/*
 * Maps a JSON refund-information reply onto Java objects with Gson: code, msg and time at the top,
 * and a data object that groups goods, summary, shop and refund parts. Each class here, outer and
 * nested, repeats the same four static helpers: parse a whole string into one object, parse it
 * into an ArrayList, or first open str as a JSON object and parse only the text under key into one
 * object or a list. The keyed helpers catch JSONException, print it and return null or an empty
 * list, while the unkeyed ones catch nothing. Every helper creates its own Gson, so no parser
 * state is shared between calls.
 */
package com.bribeto.emall.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderRefundInfoEntity {

	private int code;
	private DataBean data;
	private String msg;
	private String time;

	public static List<MyOrderRefundInfoEntity> arrayMyOrderRefundInfoEntityFromData(String str) {

		// The TypeToken anonymous subclass records ArrayList<MyOrderRefundInfoEntity> past type
		// erasure; with a bare ArrayList.class, Gson would fill the list with maps instead of
		// entities.
		Type listType = new TypeToken<ArrayList<MyOrderRefundInfoEntity>>() {}.getType();

		// A null str returns null, and malformed JSON raises Gson's unchecked JsonSyntaxException,
		// which this method does not catch.
		return new Gson().fromJson(str, listType);
	}

	public static MyOrderRefundInfoEntity objectFromData(String str) {

		return new Gson().fromJson(str, MyOrderRefundInfoEntity.class);
	}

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
	 * Parses only the value under key; for example, with str = {"payload":"{\"code\":0}"} and key
	 * "payload", getString yields {"code":0}, which Gson turns into an entity with code 0, so key
	 * must name a value shaped like this class rather than the whole reply.
	 */
	public static MyOrderRefundInfoEntity objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);

			// If key is absent or str is not a JSON object, the JSONException skips this line and
			// the method ends at return null; a Gson parse failure is not a JSONException and
			// still propagates.
			return new Gson().fromJson(jsonObject.getString(key), MyOrderRefundInfoEntity.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<MyOrderRefundInfoEntity> arrayMyOrderRefundInfoEntityFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);

			Type listType = new TypeToken<ArrayList<MyOrderRefundInfoEntity>>() {
			}.getType();

			return new Gson().fromJson(jsonObject.getString(key), listType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSONException yields a fresh empty list rather than null, but Gson's own result is
		// returned as is and can still be null, for example when the value under key is an empty
		// string.
		return new ArrayList();
	}

	/**
	 * Groups the four parts of a refund detail; each part is a separate nested class with its own
	 * parse helpers, so a caller holding only the goods or shop JSON can parse that part alone.
	 */
	public static class DataBean {

		private GoodsBean goods;
		private SummaryBean summary;
		private ShopBean shop;
		private RefundBean refund;

		public static List<DataBean> arrayDataBeanFromData(String str) {

			Type listType = new TypeToken<ArrayList<DataBean>>() {}.getType();

			return new Gson().fromJson(str, listType);
		}

		public static DataBean objectFromData(String str) {

			return new Gson().fromJson(str, DataBean.class);
		}

		public GoodsBean getGoods() {
			return goods;
		}

		public RefundBean getRefund() {
			return refund;
		}

		public ShopBean getShop() {
			return shop;
		}

		public SummaryBean getSummary() {
			return summary;
		}

		public void setGoods(GoodsBean goods) {
			this.goods = goods;
		}

		public void setRefund(RefundBean refund) {
			this.refund = refund;
		}

		public void setShop(ShopBean shop) {
			this.shop = shop;
		}

		public void setSummary(SummaryBean summary) {
			this.summary = summary;
		}

		/**
		 * Lets a caller parse the data part straight from an envelope whose value under key is
		 * stored as text, without building the outer entity first.
		 */
		public static DataBean objectFromData(String str, String key) {

			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		public static List<DataBean> arrayDataBeanFromData(String str, String key) {

			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<DataBean>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return new ArrayList();
		}

		public static class RefundBean {

			/**
			 * Kept as a String, so the amount reaches the caller exactly as the server formatted
			 * it and must be parsed before any arithmetic.
			 */
			private String refund_amount;

			public static List<RefundBean> arrayRefundBeanFromData(String str) {

				Type listType = new TypeToken<ArrayList<RefundBean>>() {}.getType();

				return new Gson().fromJson(str, listType);
			}

			public static RefundBean objectFromData(String str) {

				return new Gson().fromJson(str, RefundBean.class);
			}

			public String getRefund_amount() {
				return refund_amount;
			}

			public void setRefund_amount(String refund_amount) {
				this.refund_amount = refund_amount;
			}

			public static RefundBean objectFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					return new Gson().fromJson(jsonObject.getString(key), RefundBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return null;
			}

			public static List<RefundBean> arrayRefundBeanFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					Type listType = new TypeToken<ArrayList<RefundBean>>() {
					}.getType();

					return new Gson().fromJson(jsonObject.getString(key), listType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return new ArrayList();
			}
		}

		/**
		 * Three numbers read as sent; the class does not compute totalmoney from num and price, so
		 * any relation between them is left to the data source.
		 */
		public static class SummaryBean {

			private int num;
			private double totalmoney;
			private double price;

			public static List<SummaryBean> arraySummaryBeanFromData(String str) {

				Type listType = new TypeToken<ArrayList<SummaryBean>>() {}.getType();

				return new Gson().fromJson(str, listType);
			}

			public static SummaryBean objectFromData(String str) {

				return new Gson().fromJson(str, SummaryBean.class);
			}

			public int getNum() {
				return num;
			}

			public double getPrice() {
				return price;
			}

			public double getTotalmoney() {
				return totalmoney;
			}

			public void setNum(int num) {
				this.num = num;
			}

			public void setPrice(double price) {
				this.price = price;
			}

			public void setTotalmoney(double totalmoney) {
				this.totalmoney = totalmoney;
			}

			public static SummaryBean objectFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					return new Gson().fromJson(jsonObject.getString(key), SummaryBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return null;
			}

			public static List<SummaryBean> arraySummaryBeanFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					Type listType = new TypeToken<ArrayList<SummaryBean>>() {
					}.getType();

					return new Gson().fromJson(jsonObject.getString(key), listType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return new ArrayList();
			}
		}

		/**
		 * Goods line in the refund view: ids and counts are ints, goods_price is a double and the
		 * remaining descriptors are strings, each filled only when the JSON has a field of the
		 * same name.
		 */
		public static class GoodsBean {

			private int goods_id;
			private String goods_name;
			private double goods_price;
			private String goods_unit;
			private String goods_img;
			private int goods_number;
			private String goods_color;
			private String brand_name;
			private int goods_status;
			private String goods_extra;
			private String goods_model;

			public static List<GoodsBean> arrayGoodsBeanFromData(String str) {

				Type listType = new TypeToken<ArrayList<GoodsBean>>() {}.getType();

				return new Gson().fromJson(str, listType);
			}

			public static GoodsBean objectFromData(String str) {

				return new Gson().fromJson(str, GoodsBean.class);
			}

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

			public int getGoods_status() {
				return goods_status;
			}

			public String getGoods_unit() {
				return goods_unit;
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

			public void setGoods_status(int goods_status) {
				this.goods_status = goods_status;
			}

			public void setGoods_unit(String goods_unit) {
				this.goods_unit = goods_unit;
			}

			public static GoodsBean objectFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					return new Gson().fromJson(jsonObject.getString(key), GoodsBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return null;
			}

			public static List<GoodsBean> arrayGoodsBeanFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					Type listType = new TypeToken<ArrayList<GoodsBean>>() {
					}.getType();

					return new Gson().fromJson(jsonObject.getString(key), listType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return new ArrayList();
			}
		}

		/**
		 * Shop identity for the refund, holding id, name and logo text; it lacks the is_fm field
		 * of the ShopBean in MyOrdersEntity, so the two types are not interchangeable.
		 */
		public static class ShopBean {

			private int shopid;
			private String shopname;
			private String shoplogo;

			public static List<ShopBean> arrayShopBeanFromData(String str) {

				Type listType = new TypeToken<ArrayList<ShopBean>>() {}.getType();

				return new Gson().fromJson(str, listType);
			}

			public static ShopBean objectFromData(String str) {

				return new Gson().fromJson(str, ShopBean.class);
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

			public void setShopid(int shopid) {
				this.shopid = shopid;
			}

			public void setShoplogo(String shoplogo) {
				this.shoplogo = shoplogo;
			}

			public void setShopname(String shopname) {
				this.shopname = shopname;
			}

			public static ShopBean objectFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					return new Gson().fromJson(jsonObject.getString(key), ShopBean.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return null;
			}

			public static List<ShopBean> arrayShopBeanFromData(String str, String key) {

				try {
					JSONObject jsonObject = new JSONObject(str);

					Type listType = new TypeToken<ArrayList<ShopBean>>() {
					}.getType();

					// Follows the same keyed-list pattern as the other nested classes: a bad str
					// or a missing key prints a trace and yields an empty list.
					return new Gson().fromJson(jsonObject.getString(key), listType);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return new ArrayList();
			}
		}
	}
}
