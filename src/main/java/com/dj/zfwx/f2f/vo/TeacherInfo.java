/*
 * Serializable holder for one teacher's id, name, photo, title and summary, plus an attention flag
 * and two counters. All state is set and read through plain getters and setters.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;

public class TeacherInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long teacherId;
	private String teacher_name;
	private String teacher_photo;
	private String teacher_title;
	private String teacher_summary;

	/**
	 * Read through isAttention() and written through setAttention(), so bean tools see a property
	 * named "attention". It starts false.
	 */
	private boolean isAttention = false;
	/**
	 * These counts are primitives, so a value that is never set reads as 0 rather than null.
	 */
	private int funsNum = 0;

	private int articleNum = 0;

	public Long getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(Long teacherId) {
		this.teacherId = teacherId;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean isAttention) {
		this.isAttention = isAttention;
	}

	public int getFunsNum() {
		return funsNum;
	}

	public void setFunsNum(int funsNum) {
		this.funsNum = funsNum;
	}

	public int getArticleNum() {
		return articleNum;
	}

	public void setArticleNum(int articleNum) {
		this.articleNum = articleNum;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getTeacher_photo() {
		return teacher_photo;
	}

	public void setTeacher_photo(String teacher_photo) {
		this.teacher_photo = teacher_photo;
	}

	public String getTeacher_title() {
		return teacher_title;
	}

	public void setTeacher_title(String teacher_title) {
		this.teacher_title = teacher_title;
	}

	public String getTeacher_summary() {
		return teacher_summary;
	}

	public void setTeacher_summary(String teacher_summary) {
		this.teacher_summary = teacher_summary;
	}

}
