/*
 * Carries a record's long text fields plus display data such as teacher name, class hours,
 * ordering, tag, image and status, on top of the fields it inherits from Facetoface. Callers fill
 * and read it through plain getters and setters. The four long-text setters trim their input,
 * while every other setter stores the value exactly as given. The two teacher fields, a String and
 * a List of DjTeacher, are set independently, and nothing here keeps them consistent with each
 * other.
 */
package com.dj.zfwx.f2f.vo;

import com.zfwlxt.vod.model.DjTeacher;

import java.io.Serializable;
import java.util.List;

public class FacetofaceWithBLOBs extends Facetoface implements Serializable{
	/**
	 * Keeping this value fixed lets instances serialized earlier still deserialize after
	 * compatible field changes; changing it makes those older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 7822515295442814670L;
	
	private String content;

    private String generalSituation;

    private String courseInfo;

    private String signupInfo;
    
    private String teacherName;
    
    private Float classHour;
    
    private Integer tjOrder;
    
    private String activityTag;
    
    private String publicityImg;
    
    private Integer activityStatus;
    
    /**
     * Holds teachers as one String, while the next field holds them as DjTeacher objects; any
     * conversion between the two happens outside this class.
     */
    private String teacherSmpsList1;
    private List<DjTeacher> teacherSmpsList;

    public String getTeacherSmpsList1() {
		return teacherSmpsList1;
	}

	public void setTeacherSmpsList1(String teacherSmpsList1) {
		this.teacherSmpsList1 = teacherSmpsList1;
	}

	public List<DjTeacher> getTeacherSmpsList() {
		return teacherSmpsList;
	}

	public void setTeacherSmpsList(List<DjTeacher> teacherSmpsList) {
		this.teacherSmpsList = teacherSmpsList;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public Integer getTjOrder() {
		return tjOrder;
	}

	public void setTjOrder(Integer tjOrder) {
		this.tjOrder = tjOrder;
	}

	public String getPublicityImg() {
		return publicityImg;
	}

	public void setPublicityImg(String publicityImg) {
		this.publicityImg = publicityImg;
	}

	public String getActivityTag() {
		return activityTag;
	}

	public void setActivityTag(String activityTag) {
		this.activityTag = activityTag;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public Float getClassHour() {
		return classHour;
	}

	public void setClassHour(Float classHour) {
		this.classHour = classHour;
	}

	public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Trimming turns "  text  " into "text", and the null check lets a null input stay null
        // instead of throwing; the three setters below follow the same rule.
        this.content = content == null ? null : content.trim();
    }

    public String getGeneralSituation() {
        return generalSituation;
    }

    public void setGeneralSituation(String generalSituation) {
        this.generalSituation = generalSituation == null ? null : generalSituation.trim();
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo == null ? null : courseInfo.trim();
    }

    public String getSignupInfo() {
        return signupInfo;
    }

    public void setSignupInfo(String signupInfo) {
        this.signupInfo = signupInfo == null ? null : signupInfo.trim();
    }

	@Override
	public String toString() {
		// Prints only fields declared in this class and leaves out both teacher fields and every
		// inherited field, so log output does not show the full record.
		return "FacetofaceWithBLOBs [content=" + content
				+ ", generalSituation=" + generalSituation + ", courseInfo="
				+ courseInfo + ", signupInfo=" + signupInfo + ", teacherName="
				+ teacherName + ", classHour=" + classHour + ", tjOrder="
				+ tjOrder + ", activityTag=" + activityTag + ", publicityImg="
				+ publicityImg + ", activityStatus=" + activityStatus + "]";
	}
    
    
}
