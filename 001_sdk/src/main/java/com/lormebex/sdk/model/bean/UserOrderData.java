/*
 * Turns a stored UserOrder into text ready for display in a front end. copyData copies ids,
 * amounts and descriptive fields one to one, formats the two timestamps as "yyyy-MM-dd HH:mm:ss"
 * strings, and replaces the numeric status and the recharge version code with Chinese labels. The
 * other methods are plain accessors, so a UserOrderData carries no logic of its own beyond that
 * static conversion. Several String fields start as "" and allAmount as 0f, but copyData
 * overwrites each of them with whatever the order holds, nulls included.
 */
package com.lormebex.sdk.model.bean;

import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单前端显示数据封装
 * 
 */
public class UserOrderData implements Serializable {

	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1843708718430078908L;

	// ID
	private Long id;
	// 应用ID
	private Long appId;

	// 用户ID
	private String userId;	
	
	// 产品名
	private String product;
	
	// 额外从商户得到的信息
	private String extraInfo;
	
	// 应用设置的服务器ID
	private String serverId;
	// 应用设置的角色名称
	private String roleId;
	// 支付渠道ID
	private Long channelId;

	// 支付成功金额
	private Float realAmount;
	
	// 用户支付金额
	private Float allAmount = 0f;

	// 创建时间"yyyy-MM-dd HH:mm:ss"
	private String createdAt;
	// 完成交易时间
	private String completedAt;
	
	// 交易唯一流水号
	private String tradId;
	// 支付方式
	private String payType;
	// 支付流水ID号
	private String memo;
	// 状态
	private String status;
	
	//手机号码
	private String mobile = "";
	
	//充值版本号
	private String webVer = "";
	
	//国家
	private String country = "";
	
	//运营商
	private String operator = "";

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTradId() {
		return tradId;
	}

	public void setTradId(String tradId) {
		this.tradId = tradId;
	}

	
	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public Float getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(Float realAmount) {
		this.realAmount = realAmount;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public Long getChannelId() {
		return channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public String getCompletedAt() {
		return completedAt;
	}

	public void setCompletedAt(String completedAt) {
		this.completedAt = completedAt;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Float getAllAmount() {
		return allAmount;
	}

	public void setAllAmount(Float allAmount) {
		this.allAmount = allAmount;
	}

	public String getWebVer() {
		return webVer;
	}

	public void setWebVer(String webVer) {
		this.webVer = webVer;
	}

	/**
	 * 将订单数据复制为前端显示数据
	 * 
	 * @param uod 目标显示数据
	 * @param uo 源订单
	 */
	public static void copyData(UserOrderData uod, UserOrder uo) {
		uod.setAppId(uo.getAppId());
		uod.setChannelId(uo.getChannelId());
		uod.setCountry(uo.getCountry());
		// new Date(long) reads the value as milliseconds since the epoch; for example 0 formats as
		// the epoch instant in the formatter's time zone, and the completion time below goes
		// through the same formatter.
		uod.setCreatedAt(TimeUtil.FORMAT_yyyy_MM_dd_HH_mm_ss.format(new Date(uo.getCreatedAt())));
		uod.setCompletedAt(TimeUtil.FORMAT_yyyy_MM_dd_HH_mm_ss.format(new Date(uo.getCompletedAt())));
		uod.setExtraInfo(uo.getExtraInfo());
		uod.setId(uo.getId());
		uod.setMemo(uo.getMemo());
		uod.setMobile(uo.getMobile());
		uod.setOperator(uo.getOperator());
		uod.setPayType(uo.getPayType());
		uod.setProduct(uo.getProduct());
		uod.setRealAmount(uo.getRealAmount());
		uod.setRoleId(uo.getRoleId());
		uod.setServerId(uo.getServerId());
		uod.setTradId(uo.getTradId());
		uod.setUserId(uo.getUserId());
		// allAmount is overwritten here, so its 0f default only survives on an object that never
		// passes through copyData.
		uod.setAllAmount(uo.getAllAmount());
	
		// getStatus returns an Integer (intValue is called on it below), so assigning it to an int
		// throws NullPointerException when the order has no status.
		int status = uo.getStatus();
		// Stays empty when the status matches none of the branches below.
		String statusLabel = "";
		// Every code from 1 up to ORDER_PAYING counts as an initial order, and the chain is tested
		// top to bottom, so this range wins over any later constant that falls inside it.
		if(status > 0 && status <= OrderConstant.ORDER_PAYING){
			statusLabel = "初始化订单";
		}else if(status == OrderConstant.ORDER_PAYED){
			statusLabel = "付费完成,未通知游戏";
		}else if(status == OrderConstant.ORDER_FINISH_SUCCESS){
			statusLabel = "通知游戏成功";
		}else if(status == OrderConstant.ORDER_FINISH_FAIL){
			statusLabel = "通知游戏失败";
		}else if(uo.getStatus().intValue() == OrderConstant.ORDER_PAY_WRONG){
			statusLabel = "支付金额不对(PayPal支付的特殊处理)";
		}else if(uo.getStatus().intValue() == OrderConstant.RECHARGE_GCOIN_SUCCESS){
			statusLabel = "用户充值GCION成功(未通知游戏)";
		}else if(uo.getStatus().intValue() == OrderConstant.ORDER_PAY_REFUND){
			statusLabel = "用户已退款(Google play退款订单)";
		}
		
		uod.setStatus(statusLabel);
		
	//将充值版本号转换为显示名称
		String webVer = uo.getWebVer();
		// A null version passes through as null and replaces the "" default of webVer; a non-null
		// code that matches none of the three constants is kept as the raw code.
		if(null != webVer){
			// equals is called on the order's value rather than on the constant, which is why the
			// null check above must come first.
			if(webVer.equals(OrderConstant.RECHARGE_GTCOIN_VERSION)){
				webVer = "充值GCoin";
			}else if(webVer.equals(OrderConstant.RECHARGE_GTCOIN_BUY_VERSION)){
				webVer = "充值并购买";
			}else if(webVer.equals(OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION)){
				webVer = "购买";
			}
		}
		uod.setWebVer(webVer);
	}

}
