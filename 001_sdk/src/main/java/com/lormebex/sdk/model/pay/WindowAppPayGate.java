/*
 * Describes one pay gate entry for a PC payment platform: a name, its own id, the pay type it
 * belongs to, an availability flag and a package name. Each is a nullable wrapper behind plain
 * accessors, and the class is Serializable with the fixed version id 1L.
 */
package com.lormebex.sdk.model.pay;

import java.io.Serializable;

/**
 * PC游戏支付平台的支付通道
 *
 */
public class WindowAppPayGate implements Serializable{
	private static final long serialVersionUID = 1L;
	//品牌名称
	private String name;
	
	//品牌ID
	private Long  subPayGateId;
	
	//品牌所属支付类型
	private Integer payType;
	
	//是否可用
	private Boolean isOnline;
	
	//包名
	private String packageName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getSubPayGateId() {
		return subPayGateId;
	}

	public void setSubPayGateId(Long subPayGateId) {
		this.subPayGateId = subPayGateId;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	/**
	 * Returns the Boolean wrapper, so a value that was never set comes back as null and throws
	 * when unboxed in an if test.
	 */
	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
}
