/*
 * Maps a row of gift_package_award to a JPA entity. The award is tied to its package only by the
 * plain giftPackageId value, not by a mapped relation.
 */
package com.lormebex.sdk.gift;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One award held in a gift package.
 */
@Entity
@Table(name = "gift_package_award")
public class GiftPackageAward implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long giftPackageId;

	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Holds the id of the owning GiftPackage as a bare number, so nothing in this class checks
	 * that such a package exists.
	 */
	@Column(name = "gift_package_id")
	public Long getGiftPackageId() {
		return giftPackageId;
	}

	public void setGiftPackageId(Long giftPackageId) {
		this.giftPackageId = giftPackageId;
	}
}
