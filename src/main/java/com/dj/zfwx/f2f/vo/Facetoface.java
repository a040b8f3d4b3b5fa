/*
 * Carries the data of one face-to-face activity: its schedule, place, pricing, invitation figures,
 * teachers, tags and share text, mostly as plain get/set pairs. Most text setters trim their input
 * and keep null as null. The begin and end times are epoch milliseconds compared against the
 * system clock. They drive two derived values: remainTime, filled by the primitive setBeginTime,
 * and status, which both setStatus and getStatus recompute from the clock. Because status depends
 * on beginTime and endTime, those should be set before status is assigned. getStatus corrects the
 * value on the next read anyway, unless it was stored as 2 or 3.
 */
package com.dj.zfwx.f2f.vo;

import com.dj.zfwx.f2f.vo.base.BaseBO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Facetoface extends BaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer activityId;
    private Integer contentId;
    private String activityName;// 活动名称

    private String mobile;

    private Integer type;// 活动类型

    private Integer person;// 报名人数

    private Integer applyPerson;// 报名人数

    private Integer signupStatus;

    private boolean oldStudent;

    private Integer realPerson;// 实到人数

    private Float price;

    /**
     * Epoch milliseconds like the other Long times, but getStatus does not read it; only beginTime
     * and endTime feed the status rule.
     */
    private Long checkinBeginTime;// 签到-开始时间

    private Long checkinEndTime;// 签到-结束时间

    /**
     * Epoch milliseconds; getStatus, setStatus and the primitive setBeginTime compare it with the
     * current clock.
     */
    private Long beginTime;// 开始时间

    /**
     * Milliseconds from the moment setBeginTime(long) ran until beginTime. It is not refreshed
     * afterwards, so it grows stale as the object lives, and it is negative when the activity had
     * already begun.
     */
    private Long remainTime;// 距开始剩余时间

    private Long endTime;// 结束时间

	private String province;

    private String city;

    private String district;// 区县

    private String addr;// 地址

    private String addrName;

    private Float addrLat;

    private Float addrLon;

    private String note;

    private Long courseId;

    /**
     * Read it through getStatus. Per the notes there, 0 means not started, 1 in progress and 2
     * ended. The value 3 is never produced from the clock and is kept as given.
     */
    private Integer status;// 状态

    private String creator;

    private Long createOrgId;

    private Float backDianbi;

    private Long createTime;

    private Float invitePrice;

    private Integer inviteCount;

    private Integer domain;

    private Float inviteBackPrice;

    private String teacherId;

    private List<TeacherInfo> teacherList;

    /**
     * Date forms of the times, kept apart from the Long fields. Of these, only setCreatetimedate
     * copies its Date into the matching Long field.
     */
    private Date begintimedate;

    private Date checkinbegintimedate;

    private Date checkinendtimedate;

    private Long orgEndTime;

    private Date createtimedate;

    private Date endtimedate;

    private Float likePrice;

    private Float oldPrice;

	private String[] activityTags;

	private Integer orgType;
	//微信分享标题
	private String title;
	//微信分享内容
	private String description;
	//微信分享缩略图地址
	private String thumbImageUrl;
	//微信地址
	private String webpageUrl;
	public Long getOrgEndTime() {
		return orgEndTime;
	}

	public void setOrgEndTime(Long orgEndTime) {
		this.orgEndTime = orgEndTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumbImageUrl() {
		return thumbImageUrl;
	}

	public void setThumbImageUrl(String thumbImageUrl) {
		this.thumbImageUrl = thumbImageUrl;
	}

	public String getWebpageUrl() {
		return webpageUrl;
	}

	public void setWebpageUrl(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}

	public Integer getOrgType() {
		return orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	public String[] getActivityTags() {
		return activityTags;
	}

	public void setActivityTags(String[] activityTags) {
		this.activityTags = activityTags;
	}

	/**
	 * Boxed overload. A Long argument binds here and a primitive long binds to the overload
	 * further down; both store the same value.
	 */
	public void setCheckinBeginTime(Long checkinBeginTime) {
		this.checkinBeginTime = checkinBeginTime;
	}

	public void setCheckinEndTime(Long checkinEndTime) {
		this.checkinEndTime = checkinEndTime;
	}

	/**
	 * Unlike setBeginTime(long), this overload leaves remainTime as it was. Java resolves a call
	 * with a Long argument here and a call with a primitive long to the other overload.
	 */
	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	/**
	 * Overwrites the value that setBeginTime(long) derived; a later primitive setBeginTime call
	 * replaces it again.
	 */
	public void setRemainTime(Long remainTime) {
		this.remainTime = remainTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Integer getContentId() {
		return contentId;
	}

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public Long getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(Long createOrgId) {
        this.createOrgId = createOrgId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public List<TeacherInfo> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherInfo> teacherList) {
        this.teacherList = teacherList;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        // Trims surrounding whitespace; a null stays null, and an all-blank name becomes an empty
        // string.
        this.activityName = activityName == null ? null : activityName.trim();
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPerson() {
        return person;
    }

    public void setPerson(Integer person) {
        this.person = person;
    }

    public Integer getRealPerson() {
        return realPerson;
    }

    public void setRealPerson(Integer realPerson) {
        this.realPerson = realPerson;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Long getCheckinBeginTime() {
        return checkinBeginTime;
    }

    public void setCheckinBeginTime(long checkinBeginTime) {
		this.checkinBeginTime = checkinBeginTime;
	}

	public Long getCheckinEndTime() {
		return checkinEndTime;
	}

	public void setCheckinEndTime(long checkinEndTime) {
		this.checkinEndTime = checkinEndTime;
	}

	public Long getBeginTime() {
		return beginTime;
	}

	/**
	 * Reads the clock once and derives remainTime before storing beginTime. Example: beginTime
	 * 1,000,000 with the clock at 400,000 gives remainTime 600,000; a start that has already
	 * passed gives a negative value.
	 */
	public void setBeginTime(long beginTime) {
		this.remainTime = beginTime - System.currentTimeMillis();
		this.beginTime = beginTime;
	}

	public Long getRemainTime() {
		return remainTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district == null ? null : district.trim();
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr == null ? null : addr.trim();
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName == null ? null : addrName.trim();
    }

    public Float getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(Float addrLat) {
        this.addrLat = addrLat;
    }

    public Float getAddrLon() {
        return addrLon;
    }

    public void setAddrLon(Float addrLon) {
        this.addrLon = addrLon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note == null ? null : note.trim();
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

	public Integer getStatus() {
		// Recomputes status on every read and writes the result back into the field, so this
		// getter changes state. Once it stores 2, the guard keeps that 2 on later reads even if
		// the times are changed afterwards.
		if (beginTime != null && endTime != null && status != null
				&& status != 2 && status != 3) {
			// Example: beginTime 1000, endTime 2000 and stored status 0. A clock at 500 returns 0,
			// at 1500 returns 1, and at 2500 returns 2. A clock exactly at 1000 or 2000 matches no
			// branch and returns the stored value. Each comparison reads the clock afresh.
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
	 * With both times set, a known status other than 2 or 3 is replaced by the clock's.
	 */
	public void setStatus(Integer status) {
		// The argument only gates the check; its own value is kept only in the fallback branch.
		// Example: beginTime 1000, endTime 2000, clock 1500 and argument 0 store 1.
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
				// Reached when the clock reads beginTime or endTime itself, since the branches
				// above cover the instants before, after and strictly between them.
				this.status = status;
			}

		} else {
			// A null argument, a 2 or a 3 lands here unchanged, as does any status while either
			// time is missing.
			this.status = status;
		}
	}

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator == null ? null : creator.trim();
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Float getInvitePrice() {
        return invitePrice;
    }

    public void setInvitePrice(Float invitePrice) {
        this.invitePrice = invitePrice;
    }

    public Integer getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(Integer inviteCount) {
        this.inviteCount = inviteCount;
    }

    public Integer getDomain() {
        return domain;
    }

    public void setDomain(Integer domain) {
        this.domain = domain;
    }

    public Float getInviteBackPrice() {
        return inviteBackPrice;
    }

    public void setInviteBackPrice(Float inviteBackPrice) {
        this.inviteBackPrice = inviteBackPrice;
    }

    public Date getBegintimedate() {
        return begintimedate;
    }

    public void setBegintimedate(Date begintimedate) {
        this.begintimedate = begintimedate;
    }

    public Date getCheckinbegintimedate() {
        return checkinbegintimedate;
    }

    public void setCheckinbegintimedate(Date checkinbegintimedate) {
        this.checkinbegintimedate = checkinbegintimedate;
    }

    public Date getCheckinendtimedate() {
        return checkinendtimedate;
    }

    public void setCheckinendtimedate(Date checkinendtimedate) {
        this.checkinendtimedate = checkinendtimedate;
    }

	public Date getCreatetimedate() {
		return createtimedate;
	}

	public void setCreatetimedate(Date createtimedate) {
		// Also fills createTime with the same instant in milliseconds, so the two stay in step. A
		// null Date throws NullPointerException here before either field is stored.
		this.setCreateTime(createtimedate.getTime());
		this.createtimedate = createtimedate;
	}

    public Date getEndtimedate() {
        return endtimedate;
    }

    /**
     * Unlike setCreatetimedate, this does not update endTime, so getStatus keeps using whatever
     * the Long endTime holds.
     */
    public void setEndtimedate(Date endtimedate) {
        this.endtimedate = endtimedate;
    }

    public Float getLikePrice() {
        return likePrice;
    }

    public void setLikePrice(Float likePrice) {
        this.likePrice = likePrice;
    }

    public Float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public Float getBackDianbi() {
        return backDianbi;
    }

    public void setBackDianbi(Float backDianbi) {
        this.backDianbi = backDianbi;
    }

    public Integer getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(Integer applyPerson) {
        this.applyPerson = applyPerson;
    }

    public Integer getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(Integer signupStatus) {
        this.signupStatus = signupStatus;
    }

    /**
     * The field is a primitive, so this returns false until it is set.
     */
    public boolean isOldStudent() {
        return oldStudent;
    }

    public void setOldStudent(boolean oldStudent) {
        this.oldStudent = oldStudent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
