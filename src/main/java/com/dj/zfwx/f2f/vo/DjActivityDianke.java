/*
 * A serializable bean of one dianke visit. saveDianke inserts its properties into
 * dj_activity_dianke by underscore column names and then stores the generated key in id.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;

/**
 * A referrer's (dianke's) visit: id, ip and sign-up time (table dj_activity_dianke).
 */
public class DjActivityDianke implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until saveDianke sets it from the generated key.
	 */
	private Integer id;
	private String diankeId;
	private String ip;
	private Long signupTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDiankeId() {
		return diankeId;
	}

	public void setDiankeId(String diankeId) {
		this.diankeId = diankeId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Long getSignupTime() {
		return signupTime;
	}

	public void setSignupTime(Long signupTime) {
		this.signupTime = signupTime;
	}
}
