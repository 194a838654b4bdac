/*
 * Delivers paid orders to each app's pay callback URL on a worker pool. An order id, as
 * MessageReceiver supplies it, goes through callback into callBackGameServer, which checks the
 * order and its app, builds a signed parameter map with setParamToMap, setPaymentRebate and sig,
 * posts it, and saves the outcome on the order. The collaborating services are static fields
 * filled by Spring setter injection, so the separate object returned by getInstance uses the same
 * services once the Spring bean is wired; before that they are null.
 */
package com.lormebex.sdk.activemq;

import com.google.common.base.Joiner;
import com.google.common.collect.Sets;
import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.AppPayGateService;
import com.lormebex.sdk.service.AppService;
import com.lormebex.sdk.service.AppUserService;
import com.lormebex.sdk.service.UserGumpCoinService;
import com.lormebex.sdk.service.UserOrderService;
import com.lormebex.sdk.service.UserService;
import com.lormebex.sdk.util.HttpClientUtil;
import com.lormebex.sdk.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

@Service
public class CallBackHelper {
	/**
	 * Each instance has its own pool of twice the processor count, e.g. 8 threads on 4 cores. A
	 * task can hold its thread for over 30 seconds because of the retry wait, so at most that many
	 * orders are in delivery at once and the rest queue.
	 */
	private ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
	private static Log log = LogFactory.getLog(CallBackHelper.class);
	static UserOrderService userOrderService;
	static AppService appService;
	static MessageSender messageSender;
	static UserGumpCoinService userGumpCoinService;
	static UserService userService;
	static AppUserService appUserService;
	static AppPayGateService appPayGateService;

	private CallBackHelper() {
		log.info("CallBackHelper contrucator new！");
	}
	static class CallBackHelperInstance {
		private static final CallBackHelper instance;
		static {
			log.info("CallBackHelper getInstance new！");
			instance = new CallBackHelper();
		}
	}

	public static CallBackHelper getInstance() {
		return CallBackHelperInstance.instance;
	}
	/**
	 * Returns at once; the order is processed on the pool and any exception is only logged, so the
	 * caller never learns the outcome.
	 */
	public void callback(final Long orderId) {
		executorService.submit(new Callable<Object>() {
	         public Object call() throws Exception {
	        	 log.info("callBackGameServer callback order id : " + orderId);
	        	 try {
					callBackGameServer(orderId);
	        	 } catch (Exception e) {
	        		 log.error("callBackGameServer failed! order id:" + orderId, e);
	        	 }
	            return null;
	         }
	     });
	}
	/**
	 * Returns false without delivering when the order is missing, its status is below ORDER_PAYED,
	 * it is already ORDER_FINISH_SUCCESS, or its app is missing. Otherwise it makes up to two
	 * attempts 30 seconds apart and returns whether one got the reply success.
	 */
	public Boolean callBackGameServer(Long orderId) throws ServiceDaoException, ServiceException {
		UserOrder userOrder = userOrderService.getUserOrder(orderId);
		if(null == userOrder) {
			log.info("callBackGameServer order not exist! order id:" + orderId);
			return false;
		}
		if(null != userOrder && userOrder.getStatus() < OrderConstant.ORDER_PAYED) {
			log.info("callBackGameServer order status not corret! order id:" + userOrder.getId() + " and status:" + userOrder.getStatus());
			return false;
		}
		if(userOrder.getStatus() == OrderConstant.ORDER_FINISH_SUCCESS) {
			log.info("callBackGameServer order status is success! order id:" + userOrder.getId() + " and status:" + userOrder.getStatus());
			return false;
		}
		App app = appService.getApp(userOrder.getAppId());
		if(null == app) {
			log.info("callBackGameServer app not exist! order id:" + userOrder.getId() + " and status:" + userOrder.getStatus());
			return false;
		}
		String callBackUrl = app.getCallBackPayUrl();
		log.info("callBackGameServer callback url: " + callBackUrl + " order id:" + userOrder.getId() + " and status:" + userOrder.getStatus());
		Pair<Integer, String> res = null;
		// For the three coin recharge web versions, the first attempt is verifyOrderV4 instead of
		// an HTTP post. A non-null result sets status to true; a null result falls through to the
		// normal post.
		if(null != userOrder.getWebVer() && (OrderConstant.RECHARGE_GTCOIN_VERSION.equals(userOrder.getWebVer()) 
				|| OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION.equals(userOrder.getWebVer())
				|| OrderConstant.RECHARGE_GTCOIN_BUY_VERSION.equals(userOrder.getWebVer()))) {
			res = userGumpCoinService.verifyOrderV4(userOrder);
		}
		Map<String, String> map = this.setParamToMap(userOrder, app.getAppPayKey());
		boolean status = false;
		if(null == res) {
			res = HttpClientUtil.post(callBackUrl, map);
		} else {
			status = true;
		}
		// A null notify count counts as 0. E.g. a stored 2 becomes 3, and the log records 2, the
		// count before this attempt.
		int count = (userOrder.getNotifyCount()==null)?0:userOrder.getNotifyCount().intValue();
		userOrder.setNotifyCount(count+1);
		JSONObject jb = new JSONObject();
		jb.put("orderId", userOrder.getId());
		jb.put("res", res);
		jb.put("count", count);
		jb.put("param", map.toString());
		LogUtil.payCallBack(userOrder.getAppId(),app.getCallBackPayUrl(),jb.toString());
		log.info("callBackGameReturn:"+jb.toString());
		// Success means the reply's right side, trimmed, is exactly success. A coin-verified order
		// gets RECHARGE_GCOIN_SUCCESS and a posted one ORDER_FINISH_SUCCESS, and completedAt is
		// stamped before saving.
		if(null != res && res.getRight().trim().equals("success")) {
			if(status) {
				userOrder.setStatus(OrderConstant.RECHARGE_GCOIN_SUCCESS);
			} else {
				userOrder.setStatus(OrderConstant.ORDER_FINISH_SUCCESS);
			}
			userOrder.setCompletedAt(System.currentTimeMillis());
			userOrderService.updateUserOrder(userOrder);
			// The order is already saved, so any failure here is only logged and true is still
			// returned. Operator v6, in any letter case, selects the app user record and any other
			// operator selects the user record; the first recharge time is set only while it is
			// empty.
			try{
				String operator = userOrder.getOperator();
				log.info("callBackGameServer_update_first_recharge:"+ userOrder.getId() +",operator:"+operator+",isTrue:"+("v6".equalsIgnoreCase(operator))+",userId:"+userOrder.getUserId());
				if("v6".equalsIgnoreCase(operator)){
					AppUser appUser = appUserService.getAppUser(Long.valueOf(userOrder.getUserId()));
					if(null == appUser.getFirstRechargeTime()) {//初次充值计算时
						appUser.setFirstRechargeTime(System.currentTimeMillis());
						appUserService.updateAppUser(appUser);
					}
				}else{
					User user = userService.getUser(Long.valueOf(userOrder.getUserId()));
					if(null == user.getFirstRechargeTime()) {//初次充值计算时
						user.setFirstRechargeTime(System.currentTimeMillis());
						userService.updateUser(user);
					}
				}
			} catch (Exception e) {
				log.info("callBackGameServer_update_user_recharge_time:"+e.getMessage());
			}
			log.info("callBackGameServer callback success! order id:" + userOrder.getId() + " and status:" + userOrder.getStatus());
			return true;
		}
		// Reached after a failed first attempt, HTTP or coin verification. The retry always posts
		// the same map to the URL, and an interrupted sleep is only printed, so the retry still
		// runs.
		try {
			Thread.sleep(1000*30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		res = HttpClientUtil.post(callBackUrl, map);
		// notifyCount was set non-null by the first attempt; after this it stands two above its
		// starting value.
		userOrder.setNotifyCount(userOrder.getNotifyCount().intValue()+1);
		// The same JSON object is reused, so these puts overwrite the first attempt's values.
		jb.put("orderId", userOrder.getId());
		jb.put("res", res);
		jb.put("count", count + 1);
		jb.put("param", map.toString());
		LogUtil.payCallBack(userOrder.getAppId(),app.getCallBackPayUrl(),jb.toString());
		log.info("callBackGameReturn_again:"+jb.toString());
		// A retry success is always recorded as ORDER_FINISH_SUCCESS, coin-version orders
		// included.
		if(null != res && res.getRight().trim().equals("success")) {
			userOrder.setStatus(OrderConstant.ORDER_FINISH_SUCCESS);
			userOrder.setCompletedAt(System.currentTimeMillis());
			userOrderService.updateUserOrder(userOrder);
			try{
				String operator = userOrder.getOperator();
				if("v6".equalsIgnoreCase(operator)){
					AppUser appUser = appUserService.getAppUser(Long.valueOf(userOrder.getUserId()));
					if(null == appUser.getFirstRechargeTime()) {//初次充值计算时
						appUser.setFirstRechargeTime(System.currentTimeMillis());
						appUserService.updateAppUser(appUser);
					}
				}else{
					User user = userService.getUser(Long.valueOf(userOrder.getUserId()));
					if(null == user.getFirstRechargeTime()) {//初次充值计算时
						user.setFirstRechargeTime(System.currentTimeMillis());
						userService.updateUser(user);
					}
				}
			} catch (Exception e) {
				log.info("callBackGameServer_update_user_recharge_time:"+e.getMessage());
			}
			
			log.info("callBackGameServer_again callback success! order id:" + userOrder.getId() + " and status:" + userOrder.getStatus());
			return true;
		}
		// After both attempts fail, the order is saved as ORDER_FINISH_FAIL with the raised notify
		// count and no completedAt.
		userOrder.setStatus(OrderConstant.ORDER_FINISH_FAIL);
		userOrderService.updateUserOrder(userOrder);
		log.info("callBackGameServer_again callback fail! order id:" + userOrder.getId() + " and status:" + userOrder.getStatus() + "  res:" + res);
		return false;
	}
	
	/**
	 * Numeric fields go through string concatenation, so a null one becomes the text null; text
	 * fields are put as they are and may be null. The sig entry is computed from the order itself,
	 * not from this map.
	 */
	private Map<String, String> setParamToMap(UserOrder userOrder, String key) {
		Map<String, String> paraMap = new HashMap<String, String>();
		paraMap.put("orderId", userOrder.getId()+"");
		paraMap.put("appId", userOrder.getAppId()+"");
		paraMap.put("userId", userOrder.getUserId()+"");
		paraMap.put("product", userOrder.getProduct());
		paraMap.put("extraInfo", userOrder.getExtraInfo());
		paraMap.put("currency", userOrder.getCurrency());
		paraMap.put("amount", userOrder.getAmount() + "");
		paraMap.put("realAmount", userOrder.getRealAmount() + "");
		paraMap.put("serverId", userOrder.getServerId());
		paraMap.put("roleId", userOrder.getRoleId());
		paraMap.put("subPayGateId", userOrder.getSubPayGateId() + "");
		
		setPaymentRebate(userOrder.getAppId(), userOrder.getChannelId(), userOrder.getSubPayGateId(), userOrder.getProduct(), paraMap);
		
		paraMap.put("sig", sig(userOrder, key));
		return paraMap;
	}
	
	/**
	 * Adds paymentRebate only when the order's pay gate exists and isPayShowWin equals
	 * Constants.NO. A blank rebate gives 0%, as does a product whose lower-cased name starts with
	 * the lower-cased, non-blank no-rebate prefix; otherwise the gate's rebate string is sent.
	 * E.g. prefix VIP with product vip_30 gives 0%. Any exception, a null product included, is
	 * logged and leaves the key out.
	 */
	private void setPaymentRebate(Long appId, Long channelId, Long subPayGateId, String product, Map<String, String> paraMap){
		try {
			AppPayGate appPayGate = appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(appId, channelId, subPayGateId);
			if(null != appPayGate && appPayGate.getIsPayShowWin() == Constants.NO){//支付不展示折扣
				if(StringUtils.isNotBlank(appPayGate.getRebate())){
					String pro = product.toLowerCase();
					String noRebatePrefix = StringUtils.lowerCase(appPayGate.getNoRebatePreix());
					if (StringUtils.isNotBlank(appPayGate.getNoRebatePreix()) && pro.startsWith(noRebatePrefix)) {
						paraMap.put("paymentRebate", "0%");
					} else {
						paraMap.put("paymentRebate", appPayGate.getRebate());
					}
				} else {
					paraMap.put("paymentRebate", "0%");
				}
			}
		} catch(Exception e) {
			log.info("callBackGameServer_set_payment_rebate_exception:"+e.getMessage());
		}
	}
	
	/**
	 * Each field becomes name=value, with the value URL-encoded as UTF-8 and null text as empty.
	 * The TreeSet sorts the pairs lexicographically, e.g. amount=… before appId=…. They are joined
	 * with &, the app pay key is appended with no separator, and the result is hashed to
	 * lower-case MD5 hex.
	 */
	private String sig(UserOrder userOrder, String key) {
		SortedSet<String> allParams = Sets.newTreeSet();
		try {
			allParams.add("orderId=" + URLEncoder.encode(userOrder.getId() + "", "utf-8"));
			allParams.add("appId=" + URLEncoder.encode(userOrder.getAppId() + "", "utf-8"));
			allParams.add("userId=" + URLEncoder.encode(userOrder.getUserId() + "", "utf-8"));
			allParams.add("product=" + URLEncoder.encode(StringUtils.defaultString(userOrder.getProduct()), "utf-8"));
			allParams.add("extraInfo=" + URLEncoder.encode(StringUtils.defaultString(userOrder.getExtraInfo()), "utf-8"));
			allParams.add("currency=" + URLEncoder.encode(StringUtils.defaultString(userOrder.getCurrency()), "utf-8"));
			allParams.add("amount=" + URLEncoder.encode(userOrder.getAmount() + "", "utf-8"));
			allParams.add("realAmount=" + URLEncoder.encode(userOrder.getRealAmount() + "", "utf-8"));
			allParams.add("serverId=" + URLEncoder.encode(StringUtils.defaultString(userOrder.getServerId()), "utf-8"));
			allParams.add("roleId=" + URLEncoder.encode(StringUtils.defaultString(userOrder.getRoleId()), "utf-8"));
			allParams.add("subPayGateId=" + URLEncoder.encode(userOrder.getSubPayGateId() + "", "utf-8"));
			
			
			// Applies the same rebate rule as setPaymentRebate, so paymentRebate enters the
			// signature under the same conditions as it enters the posted map.
			try {
				AppPayGate appPayGate = appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(userOrder.getAppId(), userOrder.getChannelId(), userOrder.getSubPayGateId());
				if(null != appPayGate && appPayGate.getIsPayShowWin() == Constants.NO){//支付不展示折扣
					if(StringUtils.isNotBlank(appPayGate.getRebate())){
						String pro = userOrder.getProduct().toLowerCase();
						String noRebatePrefix = StringUtils.lowerCase(appPayGate.getNoRebatePreix());
						if (StringUtils.isNotBlank(appPayGate.getNoRebatePreix()) && pro.startsWith(noRebatePrefix)) {
							allParams.add("paymentRebate=" + URLEncoder.encode("0%", "utf-8"));
						} else {
							allParams.add("paymentRebate=" + URLEncoder.encode(appPayGate.getRebate() + "", "utf-8"));
						}
					} else {
						allParams.add("paymentRebate=" + URLEncoder.encode("0%", "utf-8"));
					}
				}
			} catch(Exception e) {
				log.info("callBackGameServer_set_payment_rebate_exception:"+e.getMessage());
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The key goes after the last pair but is kept out of the logged string. getBytes uses the
		// platform default charset.
		String params = Joiner.on("&").join(allParams) + key;
		log.info("sig:" + Joiner.on("&").join(allParams));
		return DigestUtils.md5DigestAsHex(params.getBytes());
	}
	public UserOrderService getUserOrderService() {
		return userOrderService;
	}
	/**
	 * Spring calls this on its own bean, but the value lands in the static field, which is how the
	 * getInstance object reaches the service. Each setter below works the same way.
	 */
	@Autowired
	public void setUserOrderService(UserOrderService userOrderService) {
		CallBackHelper.userOrderService = userOrderService;
	}
	public AppService getAppService() {
		return appService;
	}
	@Autowired
	public void setAppService(AppService appService) {
		CallBackHelper.appService = appService;
	}
	public static MessageSender getMessageSender() {
		return messageSender;
	}
	@Autowired
	public void setMessageSender(MessageSender messageSender) {
		CallBackHelper.messageSender = messageSender;
	}
	public UserGumpCoinService getUserGumpCoinService() {
		return userGumpCoinService;
	}
	@Autowired
	public void setUserGumpCoinService(UserGumpCoinService userGumpCoinService) {
		CallBackHelper.userGumpCoinService = userGumpCoinService;
	}
	public UserService getUserService() {
		return userService;
	}
	@Autowired
	public void setUserService(UserService userService) {
		CallBackHelper.userService = userService;
	}
	public AppUserService getAppUserService() {
		return appUserService;
	}
	@Autowired
	public void setAppUserService(AppUserService appUserService) {
		CallBackHelper.appUserService = appUserService;
	}
	public AppPayGateService getAppPayGateService() {
		return appPayGateService;
	}
	@Autowired
	public void setAppPayGateService(AppPayGateService appPayGateService) {
		CallBackHelper.appPayGateService = appPayGateService;
	}
}
