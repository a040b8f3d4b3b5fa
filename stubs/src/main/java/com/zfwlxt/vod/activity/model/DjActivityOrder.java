/**
 * Small replacement for the school platform's library, which can't be had: an activity order (table dj_activity_order), status 0 unpaid, 1 paid.
 */

package com.zfwlxt.vod.activity.model;

import java.io.Serializable;

public class DjActivityOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String orderNo;
	private Integer activityId;
	private String userId;
	private Float amount;
	private Integer status;
	private String channel;
	private String diankeId;
	private Long createTime;
	private Long payTime;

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

	public Float getAmount() {
		return amount;
	}

	public void setAmount(Float amount) {
		this.amount = amount;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getDiankeId() {
		return diankeId;
	}

	public void setDiankeId(String diankeId) {
		this.diankeId = diankeId;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getPayTime() {
		return payTime;
	}

	public void setPayTime(Long payTime) {
		this.payTime = payTime;
	}
}
