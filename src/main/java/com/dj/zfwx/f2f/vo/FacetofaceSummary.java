/*
 * Describes one activity for list views. It holds the id, type, name, city, head counts,
 * organiser, times, invite prices, teachers, tags, a picture reference, and a list with a separate
 * count. Here createTime and checkinBeginTime are held as strings. beginTime and endTime stay Long
 * milliseconds because getStatus and setStatus compare them with the clock. Status follows a clock
 * rule: 0, 1 or 2 is derived from the two times, and a stored 2 or 3 is never overwritten.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FacetofaceSummary implements Serializable {

	private static final long serialVersionUID = -2938976477599013760L;
	private long id;
	// 活动类型
	private String type;
	// 活动名称
	private String name;
	// 创建时间
	private String createTime;
	// 签到开始时间
	private String checkinBeginTime;

	private int realPerson;// 实到人数
	// 所在城市
	private String city;

	private Integer status;// 状态

	private int signupStatus;

	private String groupId;

	/**
	 * Raw List with no element type. plNum is kept separately and is not updated when this list is
	 * set.
	 */
	private List plList;

	/**
	 * Starts at 0 and changes only through setPlNum, never from the size of plList.
	 */
	private int plNum = 0;

	private Integer person;
	private Integer createOrgId;
	private String creator;

	/**
	 * Epoch milliseconds; when both are non-null, getStatus and setStatus use them to derive
	 * status.
	 */
	private Long beginTime;// 开始时间
	private Long endTime;// 结束时间

	private String teacherId;
	private List<TeacherInfo> teacherList;
	/**
	 * Primitive floats default to 0 and cannot hold null, unlike the Integer and Long fields
	 * beside them.
	 */
	private float invitePrice;
	private String url;
	private float inviteBackPrice;
	private String shortName;
	private String generalSituation;
	/**
	 * activityTag and activityTags are separate fields, and neither setter fills the other.
	 */
	private String activityTag;

	private String[] activityTags;
	private String publicityImg;

	public String getPublicityImg() {
		return publicityImg;
	}

	public void setPublicityImg(String publicityImg) {
		this.publicityImg = publicityImg;
	}

	public String[] getActivityTags() {
		return activityTags;
	}

	public void setActivityTags(String[] activityTags) {
		this.activityTags = activityTags;
	}

	public String getActivityTag() {
		return activityTag;
	}

	public void setActivityTag(String activityTag) {
		this.activityTag = activityTag;
	}

	public String getGeneralSituation() {
		return generalSituation;
	}

	public void setGeneralSituation(String generalSituation) {
		this.generalSituation = generalSituation;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public List getPlList() {
		return plList;
	}

	public void setPlList(List plList) {
		this.plList = plList;
	}

	public int getPlNum() {
		return plNum;
	}

	public void setPlNum(int plNum) {
		this.plNum = plNum;
	}

	public Integer getPerson() {
		return person;
	}

	public void setPerson(Integer person) {
		this.person = person;
	}

	public Integer getCreateOrgId() {
		return createOrgId;
	}

	public void setCreateOrgId(Integer createOrgId) {
		this.createOrgId = createOrgId;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public float getInvitePrice() {
		return invitePrice;
	}

	public void setInvitePrice(float invitePrice) {
		this.invitePrice = invitePrice;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public List<TeacherInfo> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<TeacherInfo> teacherList) {
		this.teacherList = teacherList;
	}

	public float getInviteBackPrice() {
		return inviteBackPrice;
	}

	public void setInviteBackPrice(float inviteBackPrice) {
		this.inviteBackPrice = inviteBackPrice;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCheckinBeginTime() {
		return checkinBeginTime;
	}

	public void setCheckinBeginTime(String checkinBeginTime) {
		this.checkinBeginTime = checkinBeginTime;
	}

	public int getRealPerson() {
		return realPerson;
	}

	public void setRealPerson(int realPerson) {
		this.realPerson = realPerson;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Every read re-derives status and stores it. With beginTime 1000, endTime 2000 and stored 0,
	 * a clock at 1500 yields 1 and a clock at 2500 yields 2, after which the 2 is kept for good. A
	 * clock exactly at either bound leaves the stored value.
	 */
	public Integer getStatus() {

		if (beginTime != null && endTime != null && status != null
				&& status != 2 && status != 3) {

			if (new Date().getTime() < beginTime) {
				// 未开始
				status = 0;
			} else if (new Date().getTime() > endTime) {
				// 已结束
				status = 2;
			} else if (new Date().getTime() < endTime
					&& new Date().getTime() > beginTime) {
				// 进行中状态
				status = 1;
			}

		}
		return status;
	}

	/**
	 * beginTime and endTime must be set before this is called for the clock check to run.
	 */
	public void setStatus(Integer status) {
		// The argument is stored as given in these cases: a time is missing; it is null, 2 or 3;
		// or the clock sits on beginTime or endTime. Otherwise the clock decides. Example:
		// beginTime 1000, endTime 2000, clock 500 and argument 1 store 0.
		if (beginTime != null && endTime != null && status != null && status != 2 && status != 3) {

			if (new Date().getTime() < beginTime) {
				// 未开始
				this.status = 0;
			} else if (new Date().getTime() > endTime) {
				// 已结束
				this.status = 2;
			} else if (new Date().getTime() < endTime
					&& new Date().getTime() > beginTime) {
				// 进行中状态
				this.status = 1;
			} else {
				// Fallback for a clock standing exactly on beginTime or endTime, which none of the
				// branches above match.
				this.status = status;
			}

		} else {
			this.status = status;
		}
	}

	public int getSignupStatus() {
		return signupStatus;
	}

	/**
	 * Primitive, so an unset value reads 0 and null cannot be stored.
	 */
	public void setSignupStatus(int signupStatus) {
		this.signupStatus = signupStatus;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

}
