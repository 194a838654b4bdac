/*
 * Maps one row of the apps table to an application or merchant record with JPA: its id, signing
 * keys, callback and query URLs, per-platform login app ids and keys, H5 game settings, login
 * images and several Integer flags. Because @Id sits on getId, JPA uses property access, so each
 * getter is treated as a persistent property and its @Column annotation, not the field name,
 * decides the column. The persistence provider fills objects through the setters and other code
 * reads them through the getters; the class itself holds no behavior.
 */
package com.lormebex.sdk.model.pay;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 应用/商户 号
 *
 */
@Entity
@Table(name = "apps")
public class App implements Serializable {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 4826719964963104220L;

    // 应用/商户 编号
    private Long id;

    // 应用Key
    private String appKey;

    // 应用支付Key
    private String appPayKey;

    // 商户回调地址
    private String callBackPayUrl;

    // 角色查询地址
    private String queryRoleUrl;

    // 服务器列表查询地址
    private String querySeversUrl;

    // 应用名称
    private String name;

    // Facebook的Key
    private String fbAppKey;

    // Facebook的APPID
    private String fbAppId;

    // Google的APPID
    private String googleAppId;

    // Google的Key
    private String googleAppkey;

    // 微信的APPID
    private String weChatAppId;

    // 微信的Key
    private String weChatAppkey;

    // LINE的APPID
    private String lineAppId;

    // LINE的Key
    private String lineAppkey;

    // VK.com的APPID
    private String vkAppId;

    // VK.com的Key
    private String vkAppKey;

    // h5游戏返回地址
    private String returnGameUrl;

    // 是否是网页游戏
    private Integer isH5Game;
    // 网页游戏 重定向地址
    private String redirectAppUrl;
    // 游戏登陆显示的图片
    private String loginShowPic;
    // 游戏登陆显示的背景图
    private String loginBackgroundPic;
    // 是否是debug环境
    private Integer isDebug;
    // 是否是新版本支付
    private Integer isNewPay = 0;

    /**
     * Integer so that a NULL column loads as null; its codes are neither checked nor interpreted
     * in this class.
     */
    private Integer status;

    /**
     * Under property access this annotation on the getter, not the field, maps the property;
     * renaming a getter or setter changes the property name JPA looks for.
     */
    @Column(name = "login_background_pic")
    public String getLoginBackgroundPic() {
        return loginBackgroundPic;
    }

    public void setLoginBackgroundPic(String loginBackgroundPic) {
        this.loginBackgroundPic = loginBackgroundPic;
    }

    @Id
    @Column(name = "id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Flags such as this one are Integer, so an unset column arrives as null, and unboxing it in a
     * comparison such as == 1 throws.
     */
    @Column(name = "is_h5_game")
    public Integer getIsH5Game() {
        return isH5Game;
    }

    public void setIsH5Game(Integer isH5Game) {
        this.isH5Game = isH5Game;
    }


    @Column(name = "redirect_app_url")
    public String getRedirectAppUrl() {
        return redirectAppUrl;
    }

    public void setRedirectAppUrl(String redirectAppUrl) {
        this.redirectAppUrl = redirectAppUrl;
    }

    @Column(name = "login_show_pic")
    public String getLoginShowPic() {
        return loginShowPic;
    }

    public void setLoginShowPic(String loginShowPic) {
        this.loginShowPic = loginShowPic;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "wechat_app_id")
    public String getWeChatAppId() {
        return weChatAppId;
    }

    public void setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
    }

    @Column(name = "wechat_app_key")
    public String getWeChatAppkey() {
        return weChatAppkey;
    }

    public void setWeChatAppkey(String weChatAppkey) {
        this.weChatAppkey = weChatAppkey;
    }

    @Column(name = "line_app_id")
    public String getLineAppId() {
        return lineAppId;
    }

    public void setLineAppId(String lineAppId) {
        this.lineAppId = lineAppId;
    }

    @Column(name = "line_app_key")
    public String getLineAppkey() {
        return lineAppkey;
    }

    public void setLineAppkey(String lineAppkey) {
        this.lineAppkey = lineAppkey;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The app key and the pay key live in separate columns, app_key and app_pay_key, and the
     * setters store them exactly as given.
     */
    @Column(name = "app_key")
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Column(name = "app_pay_key")
    public String getAppPayKey() {
        return appPayKey;
    }

    public void setAppPayKey(String appPayKey) {
        this.appPayKey = appPayKey;
    }

    /**
     * The column name call_back_url differs from the property name callBackPayUrl; only this
     * annotation ties the two together.
     */
    @Column(name = "call_back_url")
    public String getCallBackPayUrl() {
        return callBackPayUrl;
    }

    public void setCallBackPayUrl(String callBackPayUrl) {
        this.callBackPayUrl = callBackPayUrl;
    }

    @Column(name = "fb_app_key")
    public String getFbAppKey() {
        return fbAppKey;
    }

    public void setFbAppKey(String fbAppKey) {
        this.fbAppKey = fbAppKey;
    }

    @Column(name = "fb_app_id")
    public String getFbAppId() {
        return fbAppId;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    @Column(name = "google_app_id")
    public String getGoogleAppId() {
        return googleAppId;
    }

    public void setGoogleAppId(String googleAppId) {
        this.googleAppId = googleAppId;
    }

    @Column(name = "google_app_key")
    public String getGoogleAppkey() {
        return googleAppkey;
    }

    public void setGoogleAppkey(String googleAppkey) {
        this.googleAppkey = googleAppkey;
    }

    @Column(name = "is_debug")
    public Integer getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(Integer isDebug) {
        this.isDebug = isDebug;
    }

    @Column(name = "query_role_url")
    public String getQueryRoleUrl() {
        return queryRoleUrl;
    }

    public void setQueryRoleUrl(String queryRoleUrl) {
        this.queryRoleUrl = queryRoleUrl;
    }

    /**
     * The property is spelled querySeversUrl while the column is query_servers_url, and callers
     * must use the property spelling.
     */
    @Column(name = "query_servers_url")
    public String getQuerySeversUrl() {
        return querySeversUrl;
    }

    public void setQuerySeversUrl(String querySeversUrl) {
        this.querySeversUrl = querySeversUrl;
    }

    /**
     * A new App starts with isNewPay at 0, but an entity loaded from the table takes the column
     * value through the setter, and that value may be null.
     */
    @Column(name = "is_new_pay")
    public Integer getIsNewPay() {
        return isNewPay;
    }

    public void setIsNewPay(Integer isNewPay) {
        this.isNewPay = isNewPay;
    }

    @Column(name = "vk_app_key")
    public String getVkAppKey() {
        return vkAppKey;
    }

    public void setVkAppKey(String vkAppKey) {
        this.vkAppKey = vkAppKey;
    }

    @Column(name = "vk_app_id")
    public String getVkAppId() {
        return vkAppId;
    }

    public void setVkAppId(String vkAppId) {
        this.vkAppId = vkAppId;
    }

    /**
     * Like the other URL properties, this is stored and returned as plain text; nothing here
     * checks that it forms a valid address.
     */
    @Column(name = "return_game_url")
    public String getReturnGameUrl() {
        return returnGameUrl;
    }

    public void setReturnGameUrl(String returnGameUrl) {
        this.returnGameUrl = returnGameUrl;
    }
}
