/*
 * A serializable row bean that findf2fManage fills from a sign-up item joined to its activity,
 * with columns matched to properties by underscore name.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;

/**
 * A sign-up item with its activity's name, for the admin list.
 */
public class FacetofaceManage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The sign-up item's id, not the activity's.
	 */
	private Integer id;
	private Integer activityId;
	private String activityName;
	private String name;
	private String mobile;
	private String city;
	/**
	 * The item's status: 0 when the signup is made, and 1 once paySignup marks it paid.
	 */
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
