/*
 * Holds a compact activity row: id, names, city, type, head count and times. Its status getter and
 * setter derive 0, 1 or 2 from the clock when the begin and end times are present, and they leave
 * 2 and 3 unchanged.
 */
package com.dj.zfwx.f2f.vo;

import java.io.Serializable;
import java.util.Date;

public class FacetofaceSmp implements Serializable {
    
    private long id;
    private String name;
    private String shortName;
    private String city;
    private String type;// 活动类型
    private Integer status;// 状态
    /**
     * Primitive, so it defaults to 0 and cannot hold null, unlike status.
     */
    private int signupStatus;
    private int realPerson;// 实到人数
    /**
     * Epoch milliseconds, compared with the clock by getStatus and setStatus.
     */
    private Long beginTime;// 开始时间
    private Long endTime;// 结束时间
	private Integer createOrgId;

	public Integer getCreateOrgId() {
		return createOrgId;
	}

	public void setCreateOrgId(Integer createOrgId) {
		this.createOrgId = createOrgId;
	}

	public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(int signupStatus) {
        this.signupStatus = signupStatus;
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
	 * Writes the derived value back to the field. A stored 2 or 3 is never changed, and a clock
	 * exactly on beginTime or endTime returns the stored value. Example: beginTime 1000, endTime
	 * 2000, stored 1 and a clock at 2400 return 2, which then stays.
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
	 * With both times set, a known status other than 2 or 3 is replaced by the clock's.
	 */
	public void setStatus(Integer status) {
		// beginTime and endTime are read here, so setting them after setStatus stores the argument
		// raw; getStatus still corrects it on the next read.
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
				// Covers the clock standing on beginTime or endTime, which the branches above
				// skip.
				this.status = status;
			}

		} else {
			this.status = status;
		}
	}
}
