/*
 * Pairs a GiftPackage with a payment shortfall, a deadline, a countdown and three receive-related
 * flags, and adds no logic of its own. Every member is a plain getter or setter over a
 * wrapper-typed field, so any value reads as null until it is set.
 */
package com.lormebex.sdk.gift;

/** Holds a gift package together with per-user state. */
public class GiftPackageVo {

	  private static final long serialVersionUID = 1L;
	  private GiftPackage giftPackage;
	  private Float needPayMore;
	  private Long deadline;
	  /**
	   * These are Boolean wrappers rather than boolean, so null stays distinct from false. A
	   * caller that unboxes them must check for null first.
	   */
	  private Boolean isCanReceive;
	  private Boolean isReceived;
	  private Boolean isRemTime;
	  private Long countDownTime;
	  
	 
		public Long getCountDownTime() {
		return countDownTime;
	}
	public void setCountDownTime(Long countDownTime) {
		this.countDownTime = countDownTime;
	}
	public Boolean getIsRemTime() {
		return isRemTime;
	}
	public void setIsRemTime(Boolean isRemTime) {
		this.isRemTime = isRemTime;
	}
	public GiftPackage getGiftPackage() {
	    return this.giftPackage;
	  }
	  
	  public void setGiftPackage(GiftPackage giftPackage) {
	    this.giftPackage = giftPackage;
	  }
	  
	  public Float getNeedPayMore() {
	    return this.needPayMore;
	  }
	  
	  public void setNeedPayMore(Float needPayMore) {
	    this.needPayMore = needPayMore;
	  }
	  
	  public Long getDeadline() {
			return deadline;
		}
		public void setDeadline(Long deadline) {
			this.deadline = deadline;
		}
		public Boolean getIsCanReceive() {
	    return this.isCanReceive;
	  }
	  
	  public void setIsCanReceive(Boolean isCanReceive) {
	    this.isCanReceive = isCanReceive;
	  }
	  
	  public Boolean getIsReceived() {
	    return this.isReceived;
	  }
	  
	  public void setIsReceived(Boolean isReceived) {
	    this.isReceived = isReceived;
	  }
	

}
