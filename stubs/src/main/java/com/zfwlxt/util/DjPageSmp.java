/**
 * Small replacement for the school platform's library, which can't be had: a named group of rows.
 */

package com.zfwlxt.util;

import java.io.Serializable;
import java.util.List;

public class DjPageSmp<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private List<T> list;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
