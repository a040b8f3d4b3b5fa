/*
 * A serializable row bean filled by findf2fRecord. Its query aliases the item's name as user_name
 * and the activity's name as pay_items so that the mapper reaches these properties.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;

/**
 * A paid sign-up item: userName is the item's name, payItems the activity's name.
 */
public class FacetofaceRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String userName;
	private String mobile;
	private String city;
	private String payItems;
	/**
	 * The item's code column, which findf2fRecord can filter on.
	 */
	private String code;
	/**
	 * Set by paySignup: the order's amount after pay, or 0 for a free activity.
	 */
	private Float payAmount;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getPayItems() {
		return payItems;
	}

	public void setPayItems(String payItems) {
		this.payItems = payItems;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Float getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Float payAmount) {
		this.payAmount = payAmount;
	}
}
