/**
 * Small replacement for the school platform's library, which can't be had: a teacher of the
 * platform, of which this project uses only the type.
 */

package com.zfwlxt.vod.model;

import java.io.Serializable;

public class DjTeacher implements Serializable {

	private static final long serialVersionUID = 1L;
}
