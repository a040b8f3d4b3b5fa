/**
 * Small replacement for the school platform's library, which can't be had: an order's sign-up item (table dj_activity_order_item), status 0 unpaid, 1 paid.
 */

package com.zfwlxt.vod.activity.model;

import java.io.Serializable;

public class DjActivityOrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String orderNo;
	private Integer activityId;
	private String userId;
	private String name;
	private String mobile;
	private String city;
	private Long code;
	private String mobi;
	private String offLineOrOnLine;
	private Integer isDianke;
	private Float price;
	private Float payAmount;
	private String moneyCode;
	private Integer status;
	private Long createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Long getCode() {
		return code;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public String getMobi() {
		return mobi;
	}

	public void setMobi(String mobi) {
		this.mobi = mobi;
	}

	public String getOffLineOrOnLine() {
		return offLineOrOnLine;
	}

	public void setOffLineOrOnLine(String offLineOrOnLine) {
		this.offLineOrOnLine = offLineOrOnLine;
	}

	public Integer getIsDianke() {
		return isDianke;
	}

	public void setIsDianke(Integer isDianke) {
		this.isDianke = isDianke;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Float getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Float payAmount) {
		this.payAmount = payAmount;
	}

	public String getMoneyCode() {
		return moneyCode;
	}

	public void setMoneyCode(String moneyCode) {
		this.moneyCode = moneyCode;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
}
