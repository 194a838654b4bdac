/*
 * Maps one row of user_orders: the app, user, server and role ids, the channel, sub pay gate, pay
 * type and currency, the product and extra info, three amounts, a trade id, a status, a notify
 * count and three timestamps. Its JPA annotations sit on the getters, so JPA uses property access
 * and each getter and setter pair must match its column. Links to apps, channels and sub pay gates
 * are plain columns, not JPA relations, so loading an order loads nothing else.
 */
package com.lormebex.sdk.model.pay;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A payment order of a user in an app. Every field is boxed and named as the camelCase of its column,
 * because JDBCUtils fills orders by column name (TimedTask).
 */
@Entity
@Table(name = "user_orders")
public class UserOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    /**
     * A String, unlike the Long app and channel ids, so user ids must be compared with equals and
     * may hold non-numeric text.
     */
    private String userId;
    private Long channelId;
    private Long subPayGateId;
    private String product;
    private String extraInfo;
    /**
     * A Float, like realAmount and allAmount, so adding up many orders in float drifts: adding
     * 0.1f ten times gives about 1.0000001, so total amounts in double or BigDecimal.
     */
    private Float amount;
    private Float realAmount;
    private Float allAmount;
    /**
     * Held as free text, not as a Currency id, so this mapping does not tie it to the currencies
     * table.
     */
    private String currency;
    private String payType;
    private String memo;
    private String tradId;
    /**
     * Boxed, so a new order holds null here until a status is set; a comparison that unboxes it,
     * such as status == 1, then throws a NullPointerException.
     */
    private Integer status;
    /**
     * A new order starts at null rather than 0, so code that increments this must treat null as
     * zero or unboxing fails with a NullPointerException.
     */
    private Integer notifyCount;
    /**
     * Times in milliseconds.
     */
    private Long createdAt;
    /**
     * Stays null until it is set, which keeps an order with no completion time apart from one
     * stamped at epoch 0.
     */
    private Long completedAt;
    /**
     * GoogleRefundTask keeps the status before a refund here.
     */
    private Long callbackAt;
    private String mobile;
    private String webVer;
    /**
     * Country as text, unlike the Long country ids of PayGateCountry, so matching the two needs a
     * lookup between them.
     */
    private String country;
    private String operator;
    private String serverId;
    private String roleId;

    /**
     * AUTO lets the JPA provider choose how ids are generated, so getId returns null until the
     * order is persisted, and the ids need not be consecutive.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "app_id")
    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Column(name = "user_id")
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Column(name = "channel_id")
    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    @Column(name = "sub_pay_gate_id")
    public Long getSubPayGateId() {
        return subPayGateId;
    }

    public void setSubPayGateId(Long subPayGateId) {
        this.subPayGateId = subPayGateId;
    }

    @Column(name = "product")
    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Column(name = "extra_info")
    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Column(name = "amount")
    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    @Column(name = "real_amount")
    public Float getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Float realAmount) {
        this.realAmount = realAmount;
    }

    @Column(name = "all_amount")
    public Float getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(Float allAmount) {
        this.allAmount = allAmount;
    }

    @Column(name = "currency")
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "pay_type")
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Column(name = "memo")
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Column(name = "trad_id")
    public String getTradId() {
        return tradId;
    }

    public void setTradId(String tradId) {
        this.tradId = tradId;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "notify_count")
    public Integer getNotifyCount() {
        return notifyCount;
    }

    public void setNotifyCount(Integer notifyCount) {
        this.notifyCount = notifyCount;
    }

    @Column(name = "created_at")
    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Column(name = "completed_at")
    public Long getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Long completedAt) {
        this.completedAt = completedAt;
    }

    @Column(name = "callback_at")
    public Long getCallbackAt() {
        return callbackAt;
    }

    public void setCallbackAt(Long callbackAt) {
        this.callbackAt = callbackAt;
    }

    @Column(name = "mobile")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Column(name = "web_ver")
    public String getWebVer() {
        return webVer;
    }

    public void setWebVer(String webVer) {
        this.webVer = webVer;
    }

    @Column(name = "country")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Column(name = "operator")
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Column(name = "server_id")
    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Column(name = "role_id")
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
