package com.dj.zfwx.f2f.vo.base;

import java.io.Serializable;

/**
 * Base of the business value objects.
 */
public class BaseBO implements Serializable {

	private static final long serialVersionUID = 1L;
}
