/*
 * A serializable bean of one money_code row. getMoneyCode creates user vouchers priced at the
 * activity's invite_price, verifyMoneyCode and getSystemMoneyCode return only unused ones, and
 * paySignup sets isUse to 1.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;

/**
 * A voucher of an activity (table money_code); isSystem 1 for a system voucher, isUse 1 once used.
 */
public class MoneyCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Eight upper-case hex characters when made by getMoneyCode, unique across money_code.
	 */
	private String code;
	private Integer activityId;
	private Long userId;
	/**
	 * Copied from the activity's invite_price when getMoneyCode creates the row.
	 */
	private Float price;
	private Integer isSystem;
	private Integer isUse;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Integer getIsSystem() {
		return isSystem;
	}

	public void setIsSystem(Integer isSystem) {
		this.isSystem = isSystem;
	}

	public Integer getIsUse() {
		return isUse;
	}

	public void setIsUse(Integer isUse) {
		this.isUse = isUse;
	}
}
