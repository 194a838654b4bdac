/*
 * JPA entity for table third_users that pairs a uid string and its platformId with an optional
 * regUserId and two time values. Mappings sit on the getters, so the provider reads and writes
 * through the accessors.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "third_users")
public class ThirdUser implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive long, so an unsaved instance reads 0 rather than null; the generated key replaces
     * it through setId on persist.
     */
    private long id;
    private String thirdPlatformUid;
    private int platformId;
    private long regTime;
    private Date createTime;
    /**
     * Boxed Long, unlike the other numeric fields, so this column can hold null; platformId and
     * regTime read 0 when unset.
     */
    private Long regUserId;
    
    @Column(name = "reg_user_id")
    public Long getRegUserId() {
			return regUserId;
		}

		public void setRegUserId(Long regUserId) {
			this.regUserId = regUserId;
		}

	@Column(name = "platform_id")
    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "third_platform_uid")
    public String getThirdPlatformUid() {
        return thirdPlatformUid;
    }

    public void setThirdPlatformUid(String thirdPlatformUid) {
        this.thirdPlatformUid = thirdPlatformUid;
    }

    @Column(name = "reg_time")
    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    @Column(name = "create_time")
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Lists id, thirdPlatformUid in quotes, platformId, regTime and createTime; regUserId is
        // not printed.
        return "ThirdUser{" +
                "id=" + id +
                ", thirdPlatformUid='" + thirdPlatformUid + '\'' +
                ", platformId=" + platformId +
                ", regTime=" + regTime +
                ", createTime=" + createTime +
                '}';
    }
}
