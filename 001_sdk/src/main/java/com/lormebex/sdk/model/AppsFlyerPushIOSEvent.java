/*
 * Maps one row of the apps_flyer_push_ios_event table to a JPA entity with a generated id and
 * several dozen text attributes describing an event. Mapping runs through the getters: @Id sits on
 * getId, so the provider uses property access, reads each @Column from a getter and writes values
 * back through the matching setter. No method converts, validates or derives anything, so values
 * come out exactly as they were set. toString joins every field into one line.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "apps_flyer_push_ios_event")
public class AppsFlyerPushIOSEvent implements Serializable {
    /**
     * Fixed at 1L, so serialized forms from before and after a field change share one version id.
     * Java serialization then matches fields by name, leaves fields absent from the stream at null
     * and drops fields the class no longer has.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Holds null until the entity is persisted, when the provider supplies it.
	 */
	private Long id;
    /** Every attribute is text, including times, costs, revenue and flags. */
    private String fb_campaign_id;
    private String fb_adgroup_name;
    private String attributed_touch_time;
    private String mac;
    private String fb_campaign_name;
    private String agency;
    private String platform;
    private String media_source;
    private String http_referrer;
    private String fb_adgroup_id;
    private String download_time_selected_timezone;
    private String af_ad;
    private String af_c_id;
    private String app_name;
    private String af_sub3;
    private String af_sub1;
    private String click_url;
    private String click_time_selected_timezone;
    private String install_time_selected_timezone;
    private String af_sub5;
    private String af_ad_id;
    private String af_cost_value;
    private String download_time;
    private String cost_per_install;
    private String campaign;
    private String language;
    private String attributed_touch_type;
    private String install_time;
    private String attribution_type;
    private String fb_adset_name;
    private String device_name;
    private String event_time;
    private String af_sub4;
    private String appsflyer_device_id;
    private String af_cost_currency;
    private String app_version;
    private String sdk_version;
    private String fb_adset_id;
    private String af_keywords;
    private String event_value;
    private String af_adset;
    private String re_targeting_conversion_type;
    private String idfv;
    private String event_time_selected_timezone;
    private String ip;
    private String revenue_in_selected_currency;
    private String event_name;
    private String is_retargeting;
    private String customer_user_id;
    private String af_ad_type;
    private String idfa;
    private String af_sub2;
    private String wifi;
    private String bundle_id;
    private String af_siteid;
    private String af_cost_model;
    private String os_version;
    private String af_channel;
    private String country_code;
    private String city;
    private String click_time;
    private String af_adset_id;
    private String app_id;
    private String selected_currency;
    private String currency;
    private String event_type;
    private String device_type;

	@Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		// Returns null on a fresh instance until it is persisted. For AUTO the provider chooses
		// table, sequence or identity generation from its own settings and dialect, so the way ids
		// are produced can differ between databases.
		return id;
	}

	/**
	 * Under property access the provider also writes the generated id back through this setter, so
	 * it must stay public and keep this name.
	 */
	public void setId(Long id) {
		this.id = id;
	}
	
	@Column(name = "fb_campaign_id")
	public String getFb_campaign_id() {
		return fb_campaign_id;
	}

	/**
	 * Setters store the value as given, with no trimming, length check or null check. A value too
	 * long for its column is caught, if at all, only by the database when the row is written.
	 */
	public void setFb_campaign_id(String fb_campaign_id) {
		this.fb_campaign_id = fb_campaign_id;
	}
	
	/**
	 * Every column here is declared with nothing but a name, so each is nullable. If the schema is
	 * generated from this mapping, each column takes the JPA default length of 255 characters.
	 */
	@Column(name = "fb_adgroup_name")
	public String getFb_adgroup_name() {
		return fb_adgroup_name;
	}

	public void setFb_adgroup_name(String fb_adgroup_name) {
		this.fb_adgroup_name = fb_adgroup_name;
	}
	
	/**
	 * Times are held as raw text with no date parsing. Sorting or comparing them, in Java or in a
	 * query, compares characters, so the result depends on the text format the caller used.
	 */
	@Column(name = "attributed_touch_time")
	public String getAttributed_touch_time() {
		return attributed_touch_time;
	}

	public void setAttributed_touch_time(String attributed_touch_time) {
		this.attributed_touch_time = attributed_touch_time;
	}
	
	@Column(name = "mac")
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
	
	@Column(name = "fb_campaign_name")
	public String getFb_campaign_name() {
		return fb_campaign_name;
	}

	public void setFb_campaign_name(String fb_campaign_name) {
		this.fb_campaign_name = fb_campaign_name;
	}

	@Column(name = "agency")
	public String getAgency() {
		return agency;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}
	
	@Column(name = "platform")
	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	@Column(name = "media_source")
	public String getMedia_source() {
		return media_source;
	}

	public void setMedia_source(String media_source) {
		this.media_source = media_source;
	}
	
	/**
	 * Referrer and click URLs can be longer than the default column length. Whether a long value
	 * fits depends on the table's real definition, not on this mapping.
	 */
	@Column(name = "http_referrer")
	public String getHttp_referrer() {
		return http_referrer;
	}

	public void setHttp_referrer(String http_referrer) {
		this.http_referrer = http_referrer;
	}
	
	@Column(name = "fb_adgroup_id")
	public String getFb_adgroup_id() {
		return fb_adgroup_id;
	}

	public void setFb_adgroup_id(String fb_adgroup_id) {
		this.fb_adgroup_id = fb_adgroup_id;
	}
	
	/**
	 * The selected-timezone variant is a separate column next to download_time. Nothing here
	 * converts between the two, so each must be set on its own.
	 */
	@Column(name = "download_time_selected_timezone")
	public String getDownload_time_selected_timezone() {
		return download_time_selected_timezone;
	}

	public void setDownload_time_selected_timezone(
			String download_time_selected_timezone) {
		this.download_time_selected_timezone = download_time_selected_timezone;
	}

	@Column(name = "af_ad")
	public String getAf_ad() {
		return af_ad;
	}

	public void setAf_ad(String af_ad) {
		this.af_ad = af_ad;
	}
	
	@Column(name = "af_c_id")
	public String getAf_c_id() {
		return af_c_id;
	}

	public void setAf_c_id(String af_c_id) {
		this.af_c_id = af_c_id;
	}
	
	@Column(name = "app_name")
	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	
	/**
	 * af_sub1 to af_sub5 are independent columns declared in the order 3, 1, 5, 4, 2. That order
	 * has no effect on the mapping, since each getter carries its own column name.
	 */
	@Column(name = "af_sub3")
	public String getAf_sub3() {
		return af_sub3;
	}

	public void setAf_sub3(String af_sub3) {
		this.af_sub3 = af_sub3;
	}
	
	@Column(name = "af_sub1")
	public String getAf_sub1() {
		return af_sub1;
	}

	public void setAf_sub1(String af_sub1) {
		this.af_sub1 = af_sub1;
	}
	
	@Column(name = "click_url")
	public String getClick_url() {
		return click_url;
	}

	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}
	
	@Column(name = "click_time_selected_timezone")
	public String getClick_time_selected_timezone() {
		return click_time_selected_timezone;
	}

	public void setClick_time_selected_timezone(String click_time_selected_timezone) {
		this.click_time_selected_timezone = click_time_selected_timezone;
	}
	
	@Column(name = "install_time_selected_timezone")
	public String getInstall_time_selected_timezone() {
		return install_time_selected_timezone;
	}

	public void setInstall_time_selected_timezone(
			String install_time_selected_timezone) {
		this.install_time_selected_timezone = install_time_selected_timezone;
	}
	
	@Column(name = "af_sub5")
	public String getAf_sub5() {
		return af_sub5;
	}

	public void setAf_sub5(String af_sub5) {
		this.af_sub5 = af_sub5;
	}
	
	@Column(name = "af_ad_id")
	public String getAf_ad_id() {
		return af_ad_id;
	}

	public void setAf_ad_id(String af_ad_id) {
		this.af_ad_id = af_ad_id;
	}
	
	/**
	 * Cost values are strings, and the entity parses nothing. Arithmetic, rounding or currency
	 * conversion must be done by the caller after converting the text, and the same holds for
	 * cost_per_install.
	 */
	@Column(name = "af_cost_value")
	public String getAf_cost_value() {
		return af_cost_value;
	}

	public void setAf_cost_value(String af_cost_value) {
		this.af_cost_value = af_cost_value;
	}
	
	@Column(name = "download_time")
	public String getDownload_time() {
		return download_time;
	}

	public void setDownload_time(String download_time) {
		this.download_time = download_time;
	}
	
	@Column(name = "cost_per_install")
	public String getCost_per_install() {
		return cost_per_install;
	}

	public void setCost_per_install(String cost_per_install) {
		this.cost_per_install = cost_per_install;
	}
	
	@Column(name = "campaign")
	public String getCampaign() {
		return campaign;
	}

	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}
	
	@Column(name = "language")
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	@Column(name = "attributed_touch_type")
	public String getAttributed_touch_type() {
		return attributed_touch_type;
	}

	public void setAttributed_touch_type(String attributed_touch_type) {
		this.attributed_touch_type = attributed_touch_type;
	}
	
	/**
	 * install_time, click_time, download_time, event_time and attributed_touch_time are unrelated
	 * strings here. The class never checks that one comes before another.
	 */
	@Column(name = "install_time")
	public String getInstall_time() {
		return install_time;
	}

	public void setInstall_time(String install_time) {
		this.install_time = install_time;
	}
	
	@Column(name = "attribution_type")
	public String getAttribution_type() {
		return attribution_type;
	}

	public void setAttribution_type(String attribution_type) {
		this.attribution_type = attribution_type;
	}
	
	@Column(name = "fb_adset_name")
	public String getFb_adset_name() {
		return fb_adset_name;
	}

	public void setFb_adset_name(String fb_adset_name) {
		this.fb_adset_name = fb_adset_name;
	}
	
	@Column(name = "device_name")
	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}
	
	@Column(name = "event_time")
	public String getEvent_time() {
		return event_time;
	}

	public void setEvent_time(String event_time) {
		this.event_time = event_time;
	}
	
	@Column(name = "af_sub4")
	public String getAf_sub4() {
		return af_sub4;
	}

	public void setAf_sub4(String af_sub4) {
		this.af_sub4 = af_sub4;
	}
	
	@Column(name = "appsflyer_device_id")
	public String getAppsflyer_device_id() {
		return appsflyer_device_id;
	}

	public void setAppsflyer_device_id(String appsflyer_device_id) {
		this.appsflyer_device_id = appsflyer_device_id;
	}
	
	@Column(name = "af_cost_currency")
	public String getAf_cost_currency() {
		return af_cost_currency;
	}

	public void setAf_cost_currency(String af_cost_currency) {
		this.af_cost_currency = af_cost_currency;
	}
	
	/**
	 * Version strings are kept exactly as set, so comparing versions needs parsing outside this
	 * class. Plain text order puts "1.10" before "1.9" because the character '1' sorts before '9';
	 * sdk_version and os_version behave the same way.
	 */
	@Column(name = "app_version")
	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}
	
	@Column(name = "sdk_version")
	public String getSdk_version() {
		return sdk_version;
	}

	public void setSdk_version(String sdk_version) {
		this.sdk_version = sdk_version;
	}
	
	@Column(name = "fb_adset_id")
	public String getFb_adset_id() {
		return fb_adset_id;
	}

	public void setFb_adset_id(String fb_adset_id) {
		this.fb_adset_id = fb_adset_id;
	}
	
	@Column(name = "af_keywords")
	public String getAf_keywords() {
		return af_keywords;
	}

	public void setAf_keywords(String af_keywords) {
		this.af_keywords = af_keywords;
	}
	
	/**
	 * Kept as one opaque string, so any structure inside it is not split into columns here.
	 */
	@Column(name = "event_value")
	public String getEvent_value() {
		return event_value;
	}

	public void setEvent_value(String event_value) {
		this.event_value = event_value;
	}
	
	@Column(name = "af_adset")
	public String getAf_adset() {
		return af_adset;
	}

	public void setAf_adset(String af_adset) {
		this.af_adset = af_adset;
	}
	
	@Column(name = "re_targeting_conversion_type")
	public String getRe_targeting_conversion_type() {
		return re_targeting_conversion_type;
	}

	public void setRe_targeting_conversion_type(
			String re_targeting_conversion_type) {
		this.re_targeting_conversion_type = re_targeting_conversion_type;
	}
	
	@Column(name = "idfv")
	public String getIdfv() {
		return idfv;
	}

	public void setIdfv(String idfv) {
		this.idfv = idfv;
	}
	
	@Column(name = "event_time_selected_timezone")
	public String getEvent_time_selected_timezone() {
		return event_time_selected_timezone;
	}

	public void setEvent_time_selected_timezone(String event_time_selected_timezone) {
		this.event_time_selected_timezone = event_time_selected_timezone;
	}
	
	@Column(name = "ip")
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
	
	/**
	 * Revenue is text as well. It is tied to selected_currency and currency only by sitting in the
	 * same row, and no method relates them.
	 */
	@Column(name = "revenue_in_selected_currency")
	public String getRevenue_in_selected_currency() {
		return revenue_in_selected_currency;
	}

	public void setRevenue_in_selected_currency(
			String revenue_in_selected_currency) {
		this.revenue_in_selected_currency = revenue_in_selected_currency;
	}
	
	@Column(name = "event_name")
	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}
	
	/**
	 * Flags such as this one and wifi stay strings rather than being mapped to boolean. Checks
	 * must compare text, and null, empty and differently cased values are all kept as given.
	 */
	@Column(name = "is_retargeting")
	public String getIs_retargeting() {
		return is_retargeting;
	}

	public void setIs_retargeting(String is_retargeting) {
		this.is_retargeting = is_retargeting;
	}
	
	/**
	 * Plain column with no relationship mapping, so joining to other entities on this value has to
	 * be done in queries.
	 */
	@Column(name = "customer_user_id")
	public String getCustomer_user_id() {
		return customer_user_id;
	}

	public void setCustomer_user_id(String customer_user_id) {
		this.customer_user_id = customer_user_id;
	}
	
	@Column(name = "af_ad_type")
	public String getAf_ad_type() {
		return af_ad_type;
	}

	public void setAf_ad_type(String af_ad_type) {
		this.af_ad_type = af_ad_type;
	}
	
	@Column(name = "idfa")
	public String getIdfa() {
		return idfa;
	}

	public void setIdfa(String idfa) {
		this.idfa = idfa;
	}
	
	@Column(name = "af_sub2")
	public String getAf_sub2() {
		return af_sub2;
	}

	public void setAf_sub2(String af_sub2) {
		this.af_sub2 = af_sub2;
	}
	
	@Column(name = "wifi")
	public String getWifi() {
		return wifi;
	}

	public void setWifi(String wifi) {
		this.wifi = wifi;
	}
	
	@Column(name = "bundle_id")
	public String getBundle_id() {
		return bundle_id;
	}

	public void setBundle_id(String bundle_id) {
		this.bundle_id = bundle_id;
	}
	
	@Column(name = "af_siteid")
	public String getAf_siteid() {
		return af_siteid;
	}

	public void setAf_siteid(String af_siteid) {
		this.af_siteid = af_siteid;
	}
	
	@Column(name = "af_cost_model")
	public String getAf_cost_model() {
		return af_cost_model;
	}

	public void setAf_cost_model(String af_cost_model) {
		this.af_cost_model = af_cost_model;
	}
	
	@Column(name = "os_version")
	public String getOs_version() {
		return os_version;
	}

	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}
	
	@Column(name = "af_channel")
	public String getAf_channel() {
		return af_channel;
	}

	public void setAf_channel(String af_channel) {
		this.af_channel = af_channel;
	}
	
	@Column(name = "country_code")
	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}
	
	@Column(name = "city")
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	@Column(name = "click_time")
	public String getClick_time() {
		return click_time;
	}

	public void setClick_time(String click_time) {
		this.click_time = click_time;
	}
	
	@Column(name = "af_adset_id")
	public String getAf_adset_id() {
		return af_adset_id;
	}

	public void setAf_adset_id(String af_adset_id) {
		this.af_adset_id = af_adset_id;
	}
	
	@Column(name = "app_id")
	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
	
	/**
	 * Both currency columns are stored apart from the cost and revenue strings. Nothing checks
	 * that an amount comes with a currency or that the two currency values agree.
	 */
	@Column(name = "selected_currency")
	public String getSelected_currency() {
		return selected_currency;
	}

	public void setSelected_currency(String selected_currency) {
		this.selected_currency = selected_currency;
	}
	
	@Column(name = "currency")
	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	@Column(name = "event_type")
	public String getEvent_type() {
		return event_type;
	}

	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}
	
	/**
	 * This is the last mapped property. A new attribute needs a field, an annotated getter, a
	 * matching setter and an entry in toString before it is both stored and printed.
	 */
	@Column(name = "device_type")
	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}
	
	/**
	 * Reads the fields directly instead of calling the getters. String concatenation prints each
	 * null field as the word null, so an unsaved instance shows id=null.
	 */
	@Override
	public String toString() {
		// Builds the text in one concatenation expression, with each label matching its field
		// name, so printed values map back to columns. A field added to the class appears here
		// only if it is also added to this expression.
		return "AppsFlyerPushIOSEvent [id=" + id + ", fb_campaign_id="
				+ fb_campaign_id + ", fb_adgroup_name=" + fb_adgroup_name
				+ ", attributed_touch_time=" + attributed_touch_time
				+ ", mac=" + mac + ", fb_campaign_name="
				+ fb_campaign_name + ", agency=" + agency + ", platform=" + platform
				+ ", media_source=" + media_source + ", http_referrer=" + http_referrer
				+ ", fb_adgroup_id=" + fb_adgroup_id + ", download_time_selected_timezone="
				+ download_time_selected_timezone + ", af_ad=" + af_ad + ", af_c_id=" + af_c_id
				+ ", app_name=" + app_name + ", af_sub3="
				+ af_sub3 + ", af_sub1=" + af_sub1 + ", click_url=" + click_url
				+ ", click_time_selected_timezone=" + click_time_selected_timezone
				+ ", install_time_selected_timezone=" + install_time_selected_timezone
				+ ", af_sub5=" + af_sub5 + ", af_ad_id=" + af_ad_id
				+ ", af_cost_value=" + af_cost_value + ", download_time="
				+ download_time + ", cost_per_install=" + cost_per_install
				+ ", campaign=" + campaign + ", language=" + language
				+ ", attributed_touch_type=" + attributed_touch_type + ", install_time="
				+ install_time + ", attribution_type=" + attribution_type
				+ ", fb_adset_name=" + fb_adset_name + ", device_name=" + device_name
				+ ", event_time=" + event_time + ", af_sub4=" + af_sub4
				+ ", appsflyer_device_id=" + appsflyer_device_id + ", af_cost_currency=" + af_cost_currency
				+ ", app_version=" + app_version + ", sdk_version=" + sdk_version
				+ ", fb_adset_id=" + fb_adset_id + ", af_keywords=" + af_keywords + ", event_value="
				+ event_value + ", af_adset=" + af_adset + ", re_targeting_conversion_type="
				+ re_targeting_conversion_type + ", idfv=" + idfv + ", event_time_selected_timezone="
				+ event_time_selected_timezone + ", ip=" + ip + ", revenue_in_selected_currency="
				+ revenue_in_selected_currency + ", event_name=" + event_name + ", is_retargeting="
				+ is_retargeting + ", customer_user_id=" + customer_user_id + ", af_ad_type=" + af_ad_type
				+ ", idfa=" + idfa + ", af_sub2=" + af_sub2 + ", wifi=" + wifi
				+ ", bundle_id=" + bundle_id + ", af_siteid=" + af_siteid + ", af_cost_model=" + af_cost_model
				+ ", os_version=" + os_version + ", af_channel=" + af_channel
				+ ", country_code=" + country_code + ", city=" + city + ", click_time=" + click_time
				+ ", af_adset_id=" + af_adset_id + ", app_id=" + app_id + ", selected_currency=" + selected_currency
				+ ", currency=" + currency + ", event_type=" + event_type + ", device_type=" + device_type +"]";
	}
}
