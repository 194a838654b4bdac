/*
 * JPA entity for app_pay_gates storing, for one app and channel, which pay gate and sub pay gate
 * are used, together with a version, currency id, rate and the rebate settings. The mapping
 * annotations sit on the getters, so the provider reaches every field through its getter and
 * setter.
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
 * A pay gate (and sub gate) that an app offers on one of its channels, with its currency, rate and
 * the rebate reported to the game.
 */
@Entity
@Table(name = "app_pay_gates")
public class AppPayGate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Long channelId;
    private Long version;
    private Long payGateId;
    private Long subPayGateId;
    private Long currencyId;
    /**
     * Boxed Float, so a gate with no rate set holds null, and float holds the rate only
     * approximately.
     */
    private Float rate;
    /**
     * Constants.NO: the pay page shows no discount, and the callback reports the rebate.
     */
    private int isPayShowWin;
    /**
     * The rebate is kept as a String, and this class neither parses nor checks its format.
     */
    private String rebate;
    /**
     * Products whose name starts with this prefix get no rebate.
     */
    private String noRebatePreix;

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

    @Column(name = "channel_id")
    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    @Column(name = "version")
    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    @Column(name = "pay_gate_id")
    public Long getPayGateId() {
        return payGateId;
    }

    public void setPayGateId(Long payGateId) {
        this.payGateId = payGateId;
    }

    @Column(name = "sub_pay_gate_id")
    public Long getSubPayGateId() {
        return subPayGateId;
    }

    public void setSubPayGateId(Long subPayGateId) {
        this.subPayGateId = subPayGateId;
    }

    @Column(name = "currency_id")
    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    @Column(name = "rate")
    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    /**
     * Primitive int, so an unset flag holds 0 and a NULL is_pay_show_win column cannot be loaded
     * into it.
     */
    @Column(name = "is_pay_show_win")
    public int getIsPayShowWin() {
        return isPayShowWin;
    }

    public void setIsPayShowWin(int isPayShowWin) {
        this.isPayShowWin = isPayShowWin;
    }

    @Column(name = "rebate")
    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    /**
     * The column name no_rebate_preix must match the table exactly, so renaming the getter must
     * leave this name as written.
     */
    @Column(name = "no_rebate_preix")
    public String getNoRebatePreix() {
        return noRebatePreix;
    }

    public void setNoRebatePreix(String noRebatePreix) {
        this.noRebatePreix = noRebatePreix;
    }
}
