/*
 * Maps a JSON reply with the fields code, data, msg and time onto a Java object using Gson, with
 * data held as a WxPayEntity. Static helpers parse either a whole JSON string or the text stored
 * under one key of an outer JSON object, into a single instance or an ArrayList. The keyed helpers
 * catch JSONException and fall back to null or an empty list, while the plain ones catch nothing
 * and let Gson exceptions propagate.
 */
package com.bribeto.emall.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderDetailWxPayEntity {

	private int code;
	private WxPayEntity data;
	private String msg;
	private String time;

	public static List<MyOrderDetailWxPayEntity> arrayMyOrderDetailWxPayEntityFromData(String str) {

		// The anonymous TypeToken subclass keeps the ArrayList element type past erasure, so Gson
		// builds MyOrderDetailWxPayEntity items rather than generic maps.
		Type listType = new TypeToken<ArrayList<MyOrderDetailWxPayEntity>>() {}.getType();

		return new Gson().fromJson(str, listType);
	}

	public static MyOrderDetailWxPayEntity objectFromData(String str) {

		return new Gson().fromJson(str, MyOrderDetailWxPayEntity.class);
	}

	public int getCode() {
		return code;
	}

	public WxPayEntity getData() {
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

	public void setData(WxPayEntity data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public static MyOrderDetailWxPayEntity objectFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);

			return new Gson().fromJson(jsonObject.getString(key), MyOrderDetailWxPayEntity.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<MyOrderDetailWxPayEntity> arrayMyOrderDetailWxPayEntityFromData(String str, String key) {

		try {
			JSONObject jsonObject = new JSONObject(str);

			Type listType = new TypeToken<ArrayList<MyOrderDetailWxPayEntity>>() {
			}.getType();

			return new Gson().fromJson(jsonObject.getString(key), listType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ArrayList();
	}
}
