/**
 * Small replacement for the school platform's library, which can't be had: a platform user (table cas_user), online 1 when online.
 */

package com.zfwlxt.vod.model;

import java.io.Serializable;

public class CasUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String username;
	private String mobile;
	private Integer online;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getOnline() {
		return online;
	}

	public void setOnline(Integer online) {
		this.online = online;
	}
}
