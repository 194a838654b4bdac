/*
 * Holds one record of attribution, install and event data as a JPA entity, with every payload
 * value kept as text and a generated numeric key. The mapping annotations sit on the getters, so
 * the persistence provider uses property access: it reads and writes each column through the
 * matching getter and setter, not through the fields. No method checks, trims or converts a value.
 * Callers fill the object through the setters, the provider persists it, and toString renders the
 * whole state as one line.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** All payload values are plain Strings, stored exactly as they were set. */
@Entity
@Table(name = "apps_flyer_push_info")
public class AppsFlyerPushInfo implements Serializable{
	/**
	 * Fixed at 1 rather than computed, so adding or removing fields leaves the serialized version
	 * unchanged; Java serialization then matches fields by name and leaves fields added since an
	 * older stream was written at null when reading it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long so an instance that has not been persisted can carry null; under property access
	 * the provider stores the generated key through setId.
	 */
	private Long id;
	
	private String attributed_touch_type;
	private String app_version;
	/**
	 * Time values such as event_time, install_time and click_time are kept as text, so the entity
	 * never parses them; comparing them as instants, or relating them to their selected-timezone
	 * variants, is up to the code that reads them.
	 */
	private String event_time;
	private String af_ad_id;
	private String media_source;
	private String fb_campaign_id;
	private String install_time_selected_timezone;
	private String af_channel;
	/**
	 * currency, selected_currency and af_cost_currency are separate text values; nothing here ties
	 * them to the cost fields or converts between them.
	 */
	private String currency;
	private String event_time_selected_timezone;
	private String event_type;
	private String agency;
	private String download_time_selected_timezone;
	private String imei;
	/**
	 * event_value is one opaque string; if it holds structured content, any parsing happens
	 * outside this class.
	 */
	private String event_value;
	private String af_ad;
	private String selected_currency;
	private String fb_adgroup_id;
	private String android_id;
	/**
	 * af_sub1 to af_sub5 are five independent text slots scattered through the declarations, not
	 * an array, so each has its own column and accessor pair.
	 */
	private String af_sub1;
	private String install_time;
	private String fb_adgroup_name;
	private String fb_adset_name;
	private String attributed_touch_time;
	private String af_cost_model;
	/**
	 * A flag held as text rather than boolean, so values like "true", "false" or "1" are stored
	 * unchanged and callers must interpret them.
	 */
	private String is_retargeting;
	private String sdk_version;
	private String mac;
	/**
	 * Cost figures such as af_cost_value, cost_per_install and cost_in_selected_currency are text
	 * too: a value like "0.50" is kept exactly, with no numeric validation, rounding or range
	 * check.
	 */
	private String af_cost_value;
	private String app_id;
	/**
	 * wifi is likewise text, not boolean; its stored form is whatever the caller set.
	 */
	private String wifi;
	private String device_model;
	private String click_time;
	private String click_url;
	private String attribution_type;
	private String af_ad_type;
	private String cost_per_install;
	private String country_code;
	private String af_siteid;
	private String download_time;
	private String campaign;
	private String app_name;
	private String city;
	/**
	 * Held as plain text with no relation mapped in this class; matching it to a user record is
	 * left to callers.
	 */
	private String customer_user_id;
	private String ip;
	private String af_adset_id;
	private String language;
	private String af_sub2;
	private String af_sub3;
	private String cost_in_selected_currency;
	private String af_c_id;
	private String af_sub4;
	private String af_sub5;
	private String fb_campaign_name;
	private String bundle_id;
	private String event_name;
	private String click_time_selected_timezone;
	private String re_targeting_conversion_type;
	private String advertising_id;
	private String fb_adset_id;
	private String af_adset;
	private String af_cost_currency;
	/**
	 * platform and os_version are free text; the entity does not restrict them to a set of known
	 * values.
	 */
	private String platform;
	private String operator;
	private String http_referrer;
	private String af_keywords;
	private String device_brand;
	private String carrier;
	private String appsflyer_device_id;
	private String os_version;
	
	/**
	 * The only primary key property; GenerationType.AUTO leaves the choice of sequence, identity
	 * or table generation to the provider and its dialect, so the exact scheme depends on
	 * configuration outside this class.
	 */
	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}
	/**
	 * Under property access the provider calls this to store the generated key, so it must keep
	 * assigning the field directly.
	 */
	public void setId(Long id) {
		this.id = id;
	}
	

	/**
	 * The property name comes from the getter by JavaBeans rules: getAttributed_touch_type drops
	 * "get" and lowercases the first letter, giving attributed_touch_type, which matches the field
	 * and the column. Renaming a getter changes the property name, so its setter must be renamed
	 * with it for the provider to pair them.
	 */
	@Column(name = "attributed_touch_type")
	public String getAttributed_touch_type() {
		return attributed_touch_type;
	}
	public void setAttributed_touch_type(String attributed_touch_type) {
		// Setters assign the reference as given, so null or any string of any length is accepted
		// here; limits apply only when the row is written.
		this.attributed_touch_type = attributed_touch_type;
	}
	@Column(name = "app_version")
	public String getApp_version() {
		return app_version;
	}
	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}
	@Column(name = "event_time")
	public String getEvent_time() {
		return event_time;
	}
	public void setEvent_time(String event_time) {
		this.event_time = event_time;
	}
	@Column(name = "af_ad_id")
	public String getAf_ad_id() {
		return af_ad_id;
	}
	public void setAf_ad_id(String af_ad_id) {
		this.af_ad_id = af_ad_id;
	}
	@Column(name = "media_source")
	public String getMedia_source() {
		return media_source;
	}
	public void setMedia_source(String media_source) {
		this.media_source = media_source;
	}
	@Column(name = "fb_campaign_id")
	public String getFb_campaign_id() {
		return fb_campaign_id;
	}
	public void setFb_campaign_id(String fb_campaign_id) {
		this.fb_campaign_id = fb_campaign_id;
	}
	@Column(name = "install_time_selected_timezone")
	public String getInstall_time_selected_timezone() {
		return install_time_selected_timezone;
	}
	public void setInstall_time_selected_timezone(
			String install_time_selected_timezone) {
		this.install_time_selected_timezone = install_time_selected_timezone;
	}
	@Column(name = "af_channel")
	public String getAf_channel() {
		return af_channel;
	}
	public void setAf_channel(String af_channel) {
		this.af_channel = af_channel;
	}
	@Column(name = "currency")
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	@Column(name = "event_time_selected_timezone")
	public String getEvent_time_selected_timezone() {
		return event_time_selected_timezone;
	}
	public void setEvent_time_selected_timezone(
			String event_time_selected_timezone) {
		this.event_time_selected_timezone = event_time_selected_timezone;
	}
	@Column(name = "event_type")
	public String getEvent_type() {
		return event_type;
	}
	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}
	@Column(name = "agency")
	public String getAgency() {
		return agency;
	}
	public void setAgency(String agency) {
		this.agency = agency;
	}
	@Column(name = "download_time_selected_timezone")
	public String getDownload_time_selected_timezone() {
		return download_time_selected_timezone;
	}
	public void setDownload_time_selected_timezone(
			String download_time_selected_timezone) {
		this.download_time_selected_timezone = download_time_selected_timezone;
	}
	@Column(name = "imei")
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	@Column(name = "event_value")
	public String getEvent_value() {
		return event_value;
	}
	public void setEvent_value(String event_value) {
		this.event_value = event_value;
	}
	@Column(name = "af_ad")
	public String getAf_ad() {
		return af_ad;
	}
	public void setAf_ad(String af_ad) {
		this.af_ad = af_ad;
	}
	@Column(name = "selected_currency")
	public String getSelected_currency() {
		return selected_currency;
	}
	public void setSelected_currency(String selected_currency) {
		this.selected_currency = selected_currency;
	}
	@Column(name = "fb_adgroup_id")
	public String getFb_adgroup_id() {
		return fb_adgroup_id;
	}
	public void setFb_adgroup_id(String fb_adgroup_id) {
		this.fb_adgroup_id = fb_adgroup_id;
	}
	@Column(name = "android_id")
	public String getAndroid_id() {
		return android_id;
	}
	public void setAndroid_id(String android_id) {
		this.android_id = android_id;
	}
	@Column(name = "af_sub1")
	public String getAf_sub1() {
		return af_sub1;
	}
	public void setAf_sub1(String af_sub1) {
		this.af_sub1 = af_sub1;
	}
	@Column(name = "install_time")
	public String getInstall_time() {
		return install_time;
	}
	public void setInstall_time(String install_time) {
		this.install_time = install_time;
	}
	@Column(name = "fb_adgroup_name")
	public String getFb_adgroup_name() {
		return fb_adgroup_name;
	}
	public void setFb_adgroup_name(String fb_adgroup_name) {
		this.fb_adgroup_name = fb_adgroup_name;
	}
	@Column(name = "fb_adset_name")
	public String getFb_adset_name() {
		return fb_adset_name;
	}
	public void setFb_adset_name(String fb_adset_name) {
		this.fb_adset_name = fb_adset_name;
	}
	@Column(name = "attributed_touch_time")
	public String getAttributed_touch_time() {
		return attributed_touch_time;
	}
	public void setAttributed_touch_time(String attributed_touch_time) {
		this.attributed_touch_time = attributed_touch_time;
	}
	@Column(name = "af_cost_model")
	public String getAf_cost_model() {
		return af_cost_model;
	}
	public void setAf_cost_model(String af_cost_model) {
		this.af_cost_model = af_cost_model;
	}
	/**
	 * The getter is getIs_retargeting and not isIs_retargeting because the type is String; its
	 * property name resolves to is_retargeting, matching the column.
	 */
	@Column(name = "is_retargeting")
	public String getIs_retargeting() {
		return is_retargeting;
	}
	public void setIs_retargeting(String is_retargeting) {
		this.is_retargeting = is_retargeting;
	}
	@Column(name = "sdk_version")
	public String getSdk_version() {
		return sdk_version;
	}
	public void setSdk_version(String sdk_version) {
		this.sdk_version = sdk_version;
	}
	@Column(name = "mac")
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	@Column(name = "af_cost_value")
	public String getAf_cost_value() {
		return af_cost_value;
	}
	public void setAf_cost_value(String af_cost_value) {
		this.af_cost_value = af_cost_value;
	}
	@Column(name = "app_id")
	public String getApp_id() {
		return app_id;
	}
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
	@Column(name = "wifi")
	public String getWifi() {
		return wifi;
	}
	public void setWifi(String wifi) {
		this.wifi = wifi;
	}
	@Column(name = "device_model")
	public String getDevice_model() {
		return device_model;
	}
	public void setDevice_model(String device_model) {
		this.device_model = device_model;
	}
	@Column(name = "click_time")
	public String getClick_time() {
		return click_time;
	}
	public void setClick_time(String click_time) {
		this.click_time = click_time;
	}
	@Column(name = "click_url")
	public String getClick_url() {
		return click_url;
	}
	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}
	@Column(name = "attribution_type")
	public String getAttribution_type() {
		return attribution_type;
	}
	public void setAttribution_type(String attribution_type) {
		this.attribution_type = attribution_type;
	}
	@Column(name = "af_ad_type")
	public String getAf_ad_type() {
		return af_ad_type;
	}
	public void setAf_ad_type(String af_ad_type) {
		this.af_ad_type = af_ad_type;
	}
	@Column(name = "cost_per_install")
	public String getCost_per_install() {
		return cost_per_install;
	}
	public void setCost_per_install(String cost_per_install) {
		this.cost_per_install = cost_per_install;
	}
	@Column(name = "country_code")
	public String getCountry_code() {
		return country_code;
	}
	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}
	@Column(name = "af_siteid")
	public String getAf_siteid() {
		return af_siteid;
	}
	public void setAf_siteid(String af_siteid) {
		this.af_siteid = af_siteid;
	}
	@Column(name = "download_time")
	public String getDownload_time() {
		return download_time;
	}
	public void setDownload_time(String download_time) {
		this.download_time = download_time;
	}
	@Column(name = "campaign")
	public String getCampaign() {
		return campaign;
	}
	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}
	@Column(name = "app_name")
	public String getApp_name() {
		return app_name;
	}
	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	@Column(name = "city")
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	@Column(name = "customer_user_id")
	public String getCustomer_user_id() {
		return customer_user_id;
	}
	public void setCustomer_user_id(String customer_user_id) {
		this.customer_user_id = customer_user_id;
	}
	@Column(name = "ip")
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	@Column(name = "af_adset_id")
	public String getAf_adset_id() {
		return af_adset_id;
	}
	public void setAf_adset_id(String af_adset_id) {
		this.af_adset_id = af_adset_id;
	}
	@Column(name = "language")
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	@Column(name = "af_sub2")
	public String getAf_sub2() {
		return af_sub2;
	}
	public void setAf_sub2(String af_sub2) {
		this.af_sub2 = af_sub2;
	}
	@Column(name = "af_sub3")
	public String getAf_sub3() {
		return af_sub3;
	}
	public void setAf_sub3(String af_sub3) {
		this.af_sub3 = af_sub3;
	}
	@Column(name = "cost_in_selected_currency")
	public String getCost_in_selected_currency() {
		return cost_in_selected_currency;
	}
	public void setCost_in_selected_currency(String cost_in_selected_currency) {
		this.cost_in_selected_currency = cost_in_selected_currency;
	}
	@Column(name = "af_c_id")
	public String getAf_c_id() {
		return af_c_id;
	}
	public void setAf_c_id(String af_c_id) {
		this.af_c_id = af_c_id;
	}
	@Column(name = "af_sub4")
	public String getAf_sub4() {
		return af_sub4;
	}
	public void setAf_sub4(String af_sub4) {
		this.af_sub4 = af_sub4;
	}
	@Column(name = "af_sub5")
	public String getAf_sub5() {
		return af_sub5;
	}
	public void setAf_sub5(String af_sub5) {
		this.af_sub5 = af_sub5;
	}
	@Column(name = "fb_campaign_name")
	public String getFb_campaign_name() {
		return fb_campaign_name;
	}
	public void setFb_campaign_name(String fb_campaign_name) {
		this.fb_campaign_name = fb_campaign_name;
	}
	@Column(name = "bundle_id")
	public String getBundle_id() {
		return bundle_id;
	}
	public void setBundle_id(String bundle_id) {
		this.bundle_id = bundle_id;
	}
	@Column(name = "event_name")
	public String getEvent_name() {
		return event_name;
	}
	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}
	@Column(name = "click_time_selected_timezone")
	public String getClick_time_selected_timezone() {
		return click_time_selected_timezone;
	}
	public void setClick_time_selected_timezone(
			String click_time_selected_timezone) {
		this.click_time_selected_timezone = click_time_selected_timezone;
	}
	@Column(name = "re_targeting_conversion_type")
	public String getRe_targeting_conversion_type() {
		return re_targeting_conversion_type;
	}
	public void setRe_targeting_conversion_type(
			String re_targeting_conversion_type) {
		this.re_targeting_conversion_type = re_targeting_conversion_type;
	}
	@Column(name = "advertising_id")
	public String getAdvertising_id() {
		return advertising_id;
	}
	public void setAdvertising_id(String advertising_id) {
		this.advertising_id = advertising_id;
	}
	@Column(name = "fb_adset_id")
	public String getFb_adset_id() {
		return fb_adset_id;
	}
	public void setFb_adset_id(String fb_adset_id) {
		this.fb_adset_id = fb_adset_id;
	}
	@Column(name = "af_adset")
	public String getAf_adset() {
		return af_adset;
	}
	public void setAf_adset(String af_adset) {
		this.af_adset = af_adset;
	}
	@Column(name = "af_cost_currency")
	public String getAf_cost_currency() {
		return af_cost_currency;
	}
	public void setAf_cost_currency(String af_cost_currency) {
		this.af_cost_currency = af_cost_currency;
	}
	@Column(name = "platform")
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	@Column(name = "operator")
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	@Column(name = "http_referrer")
	public String getHttp_referrer() {
		return http_referrer;
	}
	public void setHttp_referrer(String http_referrer) {
		this.http_referrer = http_referrer;
	}
	@Column(name = "af_keywords")
	public String getAf_keywords() {
		return af_keywords;
	}
	public void setAf_keywords(String af_keywords) {
		this.af_keywords = af_keywords;
	}
	@Column(name = "device_brand")
	public String getDevice_brand() {
		return device_brand;
	}
	public void setDevice_brand(String device_brand) {
		this.device_brand = device_brand;
	}
	@Column(name = "carrier")
	public String getCarrier() {
		return carrier;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	@Column(name = "appsflyer_device_id")
	public String getAppsflyer_device_id() {
		return appsflyer_device_id;
	}
	public void setAppsflyer_device_id(String appsflyer_device_id) {
		this.appsflyer_device_id = appsflyer_device_id;
	}
	@Column(name = "os_version")
	public String getOs_version() {
		return os_version;
	}
	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}
	@Override
	public String toString() {
		// Concatenates every field, id first, roughly in declaration order; a null field prints as
		// the text null, so a fresh instance yields a long line of "=null" pairs. A new field
		// appears here only once it is added to this expression by hand. Device and network
		// identifiers such as imei, mac, ip and android_id are included verbatim.
		return "AppsFlyerPushInfo [id=" + id + ", attributed_touch_type="
				+ attributed_touch_type + ", app_version=" + app_version
				+ ", event_time=" + event_time + ", af_ad_id=" + af_ad_id
				+ ", media_source=" + media_source + ", fb_campaign_id="
				+ fb_campaign_id + ", install_time_selected_timezone="
				+ install_time_selected_timezone + ", af_channel=" + af_channel
				+ ", currency=" + currency + ", event_time_selected_timezone="
				+ event_time_selected_timezone + ", event_type=" + event_type
				+ ", agency=" + agency + ", download_time_selected_timezone="
				+ download_time_selected_timezone + ", imei=" + imei
				+ ", event_value=" + event_value + ", af_ad=" + af_ad
				+ ", selected_currency=" + selected_currency
				+ ", fb_adgroup_id=" + fb_adgroup_id + ", android_id="
				+ android_id + ", af_sub1=" + af_sub1 + ", install_time="
				+ install_time + ", fb_adgroup_name=" + fb_adgroup_name
				+ ", fb_adset_name=" + fb_adset_name
				+ ", attributed_touch_time=" + attributed_touch_time
				+ ", af_cost_model=" + af_cost_model + ", is_retargeting="
				+ is_retargeting + ", sdk_version=" + sdk_version + ", mac="
				+ mac + ", af_cost_value=" + af_cost_value + ", app_id="
				+ app_id + ", wifi=" + wifi + ", device_model=" + device_model
				+ ", click_time=" + click_time + ", click_url=" + click_url
				+ ", attribution_type=" + attribution_type + ", af_ad_type="
				+ af_ad_type + ", cost_per_install=" + cost_per_install
				+ ", country_code=" + country_code + ", af_siteid=" + af_siteid
				+ ", download_time=" + download_time + ", campaign=" + campaign
				+ ", app_name=" + app_name + ", city=" + city
				+ ", customer_user_id=" + customer_user_id + ", ip=" + ip
				+ ", af_adset_id=" + af_adset_id + ", language=" + language
				+ ", af_sub2=" + af_sub2 + ", af_sub3=" + af_sub3
				+ ", cost_in_selected_currency=" + cost_in_selected_currency
				+ ", af_c_id=" + af_c_id + ", af_sub4=" + af_sub4
				+ ", af_sub5=" + af_sub5 + ", fb_campaign_name="
				+ fb_campaign_name + ", bundle_id=" + bundle_id
				+ ", event_name=" + event_name
				+ ", click_time_selected_timezone="
				+ click_time_selected_timezone
				+ ", re_targeting_conversion_type="
				+ re_targeting_conversion_type + ", advertising_id="
				+ advertising_id + ", fb_adset_id=" + fb_adset_id + ", af_adset=" + af_adset
				+ ", af_cost_currency=" + af_cost_currency + ", platform="
				+ platform + ", operator=" + operator + ", http_referrer="
				+ http_referrer + ", af_keywords=" + af_keywords
				+ ", device_brand=" + device_brand + ", carrier=" + carrier
				+ ", appsflyer_device_id=" + appsflyer_device_id
				+ ", os_version=" + os_version + "]";
	}
}
