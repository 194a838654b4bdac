/*
 * Keeps per-account coin balances and credits or debits them when paid orders are verified. Each
 * balance row holds a running top-up total (allTopUp) and a remaining amount (lessCoin). Platform
 * users and app users share UserGumpCoin rows, found by a registered user id through a DAO
 * mapping. Other users get a separate ThirdUserGumpCoin row keyed by user id, which
 * copyThirdAccount2UserGumpCoin can later merge into a UserGumpCoin row. verifyOrderV4 picks, by
 * the order's webVer, how much of the payment becomes coin and how much is reported to the game,
 * then changes the balance through the update helpers and writes one record per change.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGumpCoinConf;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.GumpCoinConf;
import com.lormebex.sdk.model.ThirdUserGumpCoin;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.UserGumpCoin;
import com.lormebex.sdk.model.UserGumpCoinRecord;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.AppGumpCoinConfService;
import com.lormebex.sdk.service.AppUserService;
import com.lormebex.sdk.service.GumpCoinConfService;
import com.lormebex.sdk.service.PriceService;
import com.lormebex.sdk.service.ThirdUserGumpCoinService;
import com.lormebex.sdk.service.UserGumpCoinRecordService;
import com.lormebex.sdk.service.UserGumpCoinService;
import com.lormebex.sdk.service.UserService;
import com.lormebex.sdk.util.GTCoinUtil;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.text.DecimalFormat;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* 用户账户服务实现类[UserGumpCoin对应的服务类]
* @see com.lormebex.sdk.model.UserGumpCoin
*/
@Component("userGumpCoinService")
public class UserGumpCoinServiceImpl implements UserGumpCoinService {
	
	private static final Log log = LogFactory.getLog(UserGumpCoinServiceImpl.class);
	/**
	 * Generic DAO used for UserGumpCoin rows and for the regUserId-to-row-id mapping; it can also
	 * be set through setDao.
	 */
	@Autowired
	private Dao dao;
	@Autowired
	UserService userService;
	@Autowired
	UserGumpCoinRecordService userGumpCoinRecordService;
	@Autowired
	GumpCoinConfService gumpCoinConfService;
	@Autowired
	ThirdUserGumpCoinService thirdUserGumpCoinService;
	@Autowired
	PriceService priceService;
	@Autowired
	AppGumpCoinConfService appGumpCoinConfService;
	@Autowired
	private AppUserService appUserService;

	/**
	 * Returns the DAO's own delete result; a DaoException is rethrown wrapped in
	 * ServiceDaoException.
	 */
	public Boolean deleteUserGumpCoin(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(UserGumpCoin.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * A null id returns null without touching the DAO, so callers may pass an id that may be
	 * absent.
	 */
	public UserGumpCoin getUserGumpCoin(Long id) throws ServiceDaoException, ServiceException {
		try {
			if (null == id) {
				return null;
			}
			return dao.get(UserGumpCoin.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * The key the DAO generates for the new row is cast to Long and returned.
	 */
	public Long saveUserGumpCoin(UserGumpCoin userGumpCoin) throws ServiceDaoException, ServiceException {
		try {

			return (Long)dao.save(userGumpCoin);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateUserGumpCoin(UserGumpCoin userGumpCoin) throws ServiceDaoException, ServiceException {
		try {

			dao.update(userGumpCoin);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	/**
	 * Two-step lookup: the "getUserGumpCoinByRegUserId" mapping yields the row id, then the row is
	 * loaded by that id; null when no mapping exists.
	 */
	public UserGumpCoin getUserGumpCoinByRegUserId(Long regUserId)throws ServiceDaoException, ServiceException{
		try {
			Long id = (Long)dao.getMapping("getUserGumpCoinByRegUserId", new Object[]{regUserId });
			if (null == id) {
				return null;
			}
			return this.getUserGumpCoin(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
	/**
	 * Credits a paid order to the platform user's existing coin account. Every outcome returns
	 * code 200; only the message tells a missing user or account apart from success, and neither
	 * of those cases changes anything.
	 */
	public Pair<Integer, String> verifyOrder(UserOrder userOrder) throws ServiceDaoException, ServiceException {
		String result = "success";
		User user = userService.getUser(Long.valueOf(userOrder.getUserId()));
		if (null == user) {
			return Pair.of(200, "user not exist");
		}
		UserGumpCoin ugc = this.getUserGumpCoinByRegUserId(user.getPlatformUserId());
		if(null == ugc){
			return Pair.of(200, "gump account not exist");
		}
		GumpCoinConf gcc = gumpCoinConfService.getGumpCoinConfByStatus(Constants.OK);
		// intValue() drops the fraction of the rate, e.g. amount 9.99 with rate 10.7 gives 9.99 *
		// 10 = 99.9 coin.
		Float amount = userOrder.getAmount() * gcc.getRate().intValue();
		ugc.setAllTopUp(ugc.getAllTopUp() + amount);
		ugc.setLessCoin(ugc.getLessCoin() + amount);
		// Both totals are written before the record is built, so the balance change does not wait
		// on the record.
		updateUserGumpCoin(ugc);
		UserGumpCoinRecord ugcr = new UserGumpCoinRecord();
		ugcr.setAmount(amount);
		ugcr.setCreatedAt(System.currentTimeMillis());
		ugcr.setOrderId(userOrder.getId());
		// extraInfo must hold the app id as a decimal number; trim() removes surrounding
		// whitespace before Long.valueOf parses it.
		ugcr.setAppId(Long.valueOf(userOrder.getExtraInfo().trim()));
		ugcr.setRegUserId(user.getPlatformUserId());
		ugcr.setStatus(OrderConstant.ORDER_FINISH_SUCCESS);
		ugcr.setType(Constants.GUMP_COIN_RECHARGE);
		// A failure saving the record is logged. The balance above has already changed and the
		// result is still success.
		try {
			userGumpCoinRecordService.saveUserGumpCoinRecord(ugcr);
		} catch (Exception e) {
			log.info("verify_order_record_exception:"+e.getMessage()+",orderId:"+userOrder.getId());
		}
		return Pair.of(200, result);
	}
	
	/**
	 * Returns null both for unpaid orders and when the order must still be reported to the game.
	 * Returns (200, "success") when only coin was credited, including for any webVer not matched
	 * below. A failure to credit coin is thrown on, so the order isn't settled.
	 */
	public Pair<Integer, String> verifyOrderV4(UserOrder userOrder) throws ServiceDaoException, ServiceException {
		if(userOrder.getStatus()!=OrderConstant.ORDER_PAYED){//订单没有支付成功，不用记录
			return null;
		}
		//根据游戏ID， 获取游戏配置的商品
		Map<String, Object> priceMap = priceService.getPriceByProduct(userOrder.getAppId(), userOrder.getChannelId(), userOrder.getSubPayGateId(), userOrder.getProduct());
		// The product's configured price in dollars; it is the amount compared against the payment
		// and reported to the game.
		Float productDollar = (Float)priceMap.get("dollar");
		//验证时间有没有在活动的时间内
		AppGumpCoinConf agcc =  appGumpCoinConfService.getAppGumpCoinConfByAppId(userOrder.getAppId());
		long now = System.currentTimeMillis();
		boolean isInActivity = false;
		// The activity window is inclusive at both ends: startAt <= now <= endAt. With no
		// AppGumpCoinConf for the app, no activity applies.
		if (null != agcc && (now-agcc.getStartAt()>=0) && (agcc.getEndAt()-now>=0)) {
			isInActivity = true;
		}
		boolean isPostToGame = false;
		// Record type for credits; only the general-version branch replaces it with LESS or LESS2.
		int recordGTCoinType = OrderConstant.GTCOIN_RECORD_TYPE_TOPUP; //更新gtcoin的记录类型
		// When this lookup finds no User, every branch below loads the same id as an AppUser
		// instead.
		User user = userService.getUser(Long.valueOf(userOrder.getUserId()));
		Float gumpCoin = 0.0f;
		// Coin-only top-up: the whole payment, raised by the activity sale if one is running,
		// becomes coin and nothing goes to the game.
		if(userOrder.getWebVer().equals(OrderConstant.RECHARGE_GTCOIN_VERSION)){
			gumpCoin = GTCoinUtil.calCoin(userOrder.getRealAmount());
			if(isInActivity){
				gumpCoin = GTCoinUtil.calCoinActivity(gumpCoin, agcc.getSale());
			}
			// allAmount keeps what was paid before realAmount is zeroed. The order matters: the
			// other way round would store 0 in both.
			userOrder.setAllAmount(userOrder.getRealAmount());
			userOrder.setRealAmount(0f);//不上报游戏
			// 更新GTCoin
			try{
				if(null == user){ //第三方账号
					AppUser appUser = appUserService.getAppUser(Long.valueOf(userOrder.getUserId()));
					this.updateAppGumpUserGumpCoinAccount(appUser, gumpCoin);
					userGumpCoinRecordService.initGTCoinRecord(userOrder, gumpCoin, recordGTCoinType, appUser);
				}else{ //平台账号
					this.updateUserGumpCoinAccount(user, gumpCoin);
					userGumpCoinRecordService.initGTCoinRecord(userOrder, gumpCoin, recordGTCoinType, user);
				}
					
			}catch(Exception e){
				log.info("recharge_gtcoin_version_exception:"+e.getMessage()+",userId:"+userOrder.getUserId());
				throw e;
			}
		}else if(userOrder.getWebVer().equals(OrderConstant.RECHARGE_GTCOIN_BUY_VERSION)){
			// Buy version: the whole payment is credited first, and then the product is bought
			// from the resulting balance if it covers the price.
			float nowRechargeGCoin = GTCoinUtil.calCoin(userOrder.getRealAmount());
			if(isInActivity){
				nowRechargeGCoin = GTCoinUtil.calCoinActivity(nowRechargeGCoin, agcc.getSale());
			}
			float lesscoin = 0;
			try{
				//更新GTCoin 返回更新的当时的账户余额
				if(null == user){ //第三方账号
					AppUser appUser = appUserService.getAppUser(Long.valueOf(userOrder.getUserId()));
					// The helper returns the balance after the credit, so coin already held counts
					// toward the purchase. For example, 3 held plus 5 credited gives 8, which
					// covers a price of 7.
					lesscoin = (float)this.updateAppGumpUserGumpCoinAccount(appUser, nowRechargeGCoin);
					userGumpCoinRecordService.initGTCoinRecord(userOrder, nowRechargeGCoin, recordGTCoinType, appUser);
				}else{ //平台账号
					lesscoin = (float)this.updateUserGumpCoinAccount(user, nowRechargeGCoin);
					userGumpCoinRecordService.initGTCoinRecord(userOrder, nowRechargeGCoin, recordGTCoinType, user);
				}
					
			}catch(Exception e){
				log.info("recharge_gtcoin_buy_version_exception:"+e.getMessage()+",userId:"+userOrder.getUserId());
				throw e;
			}
			//买币充值，判断充值是不是购买该商品
			float nowNeedGCoin = GTCoinUtil.calCoin(productDollar);
			// lesscoin is the balance after the credit above. The product is bought only when the
			// whole price in coin is covered.
			if(lesscoin>=nowNeedGCoin){
				isPostToGame = true;
				// allAmount is set from realAmount before realAmount is overwritten with the
				// product price.
				userOrder.setAllAmount(userOrder.getRealAmount());
				userOrder.setRealAmount(productDollar);  //上报游戏
				try{
					//更新GTCoin
					if(null == user){ //第三方账号
						AppUser appUser = appUserService.getAppUser(Long.valueOf(userOrder.getUserId()));
						// The debit goes through the same add path with a negative amount, so both
						// lessCoin and allTopUp fall by nowNeedGCoin.
						this.updateAppGumpUserGumpCoinAccount(appUser, -nowNeedGCoin);
						userGumpCoinRecordService.initGTCoinRecord(userOrder, nowNeedGCoin, OrderConstant.GTCOIN_RECORD_TYPE_CONSUME, appUser);
					}else{ //平台账号
						this.updateUserGumpCoinAccount(user, -nowNeedGCoin);
						userGumpCoinRecordService.initGTCoinRecord(userOrder, nowNeedGCoin, OrderConstant.GTCOIN_RECORD_TYPE_CONSUME, user);
					}
						
				}catch(Exception e){
					log.info("recharge_gtcoin_consume_version_exception:"+e.getMessage()+",userId:"+userOrder.getUserId());
					isPostToGame = false; // not charged: the coin stays and the product isn't reported
					userOrder.setRealAmount(0f);
				}
			}else{//买币充值，不购买商品
				userOrder.setAllAmount(userOrder.getRealAmount());
				userOrder.setRealAmount(0f);  //不上报游戏 
			}
		}else if(userOrder.getWebVer().equals(OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION)){//充值多少换算加多少
			if(userOrder.getRealAmount()>productDollar){ //充值多了
				userOrder.setAllAmount(userOrder.getRealAmount());
				userOrder.setRealAmount(productDollar);  //上报游戏
				// Uses allAmount because realAmount was just overwritten. For example, paid 12
				// with price 10 reports 10 and converts 2.
				gumpCoin = GTCoinUtil.calCoin(userOrder.getAllAmount() - productDollar);
				isPostToGame = true;
				recordGTCoinType = OrderConstant.GTCOIN_RECORD_TYPE_LESS;
			}else if(userOrder.getRealAmount()<productDollar){//充值少了
				gumpCoin = GTCoinUtil.calCoin(userOrder.getRealAmount());
				userOrder.setAllAmount(userOrder.getRealAmount());
				userOrder.setRealAmount(0f);  //不上报游戏 
				recordGTCoinType = OrderConstant.GTCOIN_RECORD_TYPE_LESS2;
			}else{
				// realAmount stays equal to the price and allAmount is left as it was; gumpCoin
				// stays 0, so the block below is skipped.
				isPostToGame = true;
			}
			
			// Only a positive amount changes an account and writes a record.
			if(gumpCoin>0){
				// 记录生成gtcoin，并生成记录
				try{
					if(null == user){ //第三方账号
						AppUser appUser = appUserService.getAppUser(Long.valueOf(userOrder.getUserId()));
						this.updateAppGumpUserGumpCoinAccount(appUser, gumpCoin);
						userGumpCoinRecordService.initGTCoinRecord(userOrder, gumpCoin, recordGTCoinType, appUser);
					}else{ //平台账号
						this.updateUserGumpCoinAccount(user, gumpCoin);
						userGumpCoinRecordService.initGTCoinRecord(userOrder, gumpCoin, recordGTCoinType, user);
					}			
				}catch(Exception e){
					log.info("recharge_gtcoin_general_version_exception:"+e.getMessage()+",userId:"+userOrder.getUserId());
					throw e;
				}
			}
		}
		log.info("gtcon_verify_order: "+userOrder.getId()+ " gumpCoin:"+gumpCoin);
		// Returning null tells the caller to report realAmount to the game; a pair means the order
		// needs nothing more.
		if(isPostToGame){
			return null; //后续上报游戏
		}else{
			return Pair.of(200, "success");
		}
		
	}
	
	/**
	 * Adds gumpCoin, or subtracts it when negative, on the UserGumpCoin row keyed by the app
	 * user's appGumpUserId. The row is created with the amount as both totals if it is missing.
	 * Returns the stored remaining balance.
	 */
	private double updateAppGumpUserGumpCoinAccount(AppUser appUser, Float gumpCoin) throws ServiceDaoException, ServiceException{
		// Going through the float's string form keeps its short decimal form, so 0.1f becomes 0.1
		// rather than 0.10000000149011612.
		double gcoin = Double.valueOf(gumpCoin+"");
		// "#.##" keeps at most two decimals, so a sum of 3.456 is stored as 3.46.
		DecimalFormat d =new DecimalFormat("#.##");
		UserGumpCoin ugc = this.getUserGumpCoinByRegUserId(appUser.getAppGumpUserId());
		if(null == ugc){
			 ugc = new UserGumpCoin();
			 ugc.setCreatedAt(System.currentTimeMillis());
			 ugc.setRegUserId(appUser.getAppGumpUserId());
			 ugc.setAllTopUp(Double.valueOf(d.format(gcoin)));
			 ugc.setLessCoin(Double.valueOf(d.format(gcoin)));
			 this.saveUserGumpCoin(ugc);
		}else{
			ugc.setLessCoin(Double.valueOf(d.format(ugc.getLessCoin() + gcoin)));
			ugc.setAllTopUp(Double.valueOf(d.format(ugc.getAllTopUp() + gcoin)));
			this.updateUserGumpCoin(ugc);
		}
		return ugc.getLessCoin();
	}
	/**
	 * 用户充值后加GumpCoin，或者使用GumpCoin后减GumpCoin
	 * @param user
	 * @param gumpCoin 正数则加，负数则减
	 * @return
	 * @throws ServiceDaoException
	 * @throws ServiceException
	 */
	public double updateUserGumpCoinAccount(User user, Float gumpCoin) throws ServiceDaoException, ServiceException{
		// platformId 1 selects the shared UserGumpCoin row keyed by platformUserId; any other id
		// selects the ThirdUserGumpCoin row keyed by the user's own id. Either way the result is
		// the rounded remaining balance as stored.
		double lessCoin = 0;
		double gcoin = Double.valueOf(gumpCoin+"");
		DecimalFormat d =new DecimalFormat("#.##");
		if(user.getPlatformId() == 1){  //平台用户
			UserGumpCoin ugc = this.getUserGumpCoinByRegUserId(user.getPlatformUserId());
			if(null == ugc){
				 ugc = new UserGumpCoin();
				 ugc.setCreatedAt(System.currentTimeMillis());
				 ugc.setRegUserId(user.getPlatformUserId());
				 ugc.setAllTopUp(Double.valueOf(d.format(gcoin)));
				 ugc.setLessCoin(Double.valueOf(d.format(gcoin)));
				 this.saveUserGumpCoin(ugc);
			}else{
				ugc.setLessCoin(Double.valueOf(d.format(ugc.getLessCoin() + gcoin)));
				ugc.setAllTopUp(Double.valueOf(d.format(ugc.getAllTopUp() + gcoin)));
				this.updateUserGumpCoin(ugc);
			}
			lessCoin = ugc.getLessCoin();
		}else{	//第三方用户
			ThirdUserGumpCoin tugc = thirdUserGumpCoinService.getThirdUserGumpCoinByUserId(user.getId());
			if(null == tugc){
				 tugc = new ThirdUserGumpCoin();
				 tugc.setCreatedAt(System.currentTimeMillis());
				 tugc.setUserId(user.getId());
				 // A new third-party row starts with regUserId 0. copyThirdAccount2UserGumpCoin
				 // later sets it to the bound platform user id.
				 tugc.setRegUserId(0L);
				 tugc.setAllTopUp(Double.valueOf(d.format(gcoin)));
				 tugc.setLessCoin(Double.valueOf(d.format(gcoin)));
				 thirdUserGumpCoinService.saveThirdUserGumpCoin(tugc);
			}else{
				tugc.setLessCoin(Double.valueOf(d.format(tugc.getLessCoin() + gcoin)));
				tugc.setAllTopUp(Double.valueOf(d.format(tugc.getAllTopUp() + gcoin)));
				thirdUserGumpCoinService.updateThirdUserGumpCoin(tugc);
			}
			lessCoin = tugc.getLessCoin();
		}
		return lessCoin;
	}
	/**
	 * 第三方绑定了平台账号，需要COPY账户余额到一个账户
	 * @param user
	 * @throws ServiceDaoException
	 * @throws ServiceException
	 */
	public void copyThirdAccount2UserGumpCoin(User user) throws ServiceDaoException, ServiceException{
		// Only platform users (platformId 1) are merged; for any other user, or when no
		// third-party row exists, nothing changes.
		if(user.getPlatformId() == 1){  //平台用户
			ThirdUserGumpCoin tugc = thirdUserGumpCoinService.getThirdUserGumpCoinByUserId(user.getId());
			if(null != tugc && !user.getPlatformUserId().equals(tugc.getRegUserId())){
				// regUserId is set first because the new UserGumpCoin copies it. The third-party
				// row is kept and marks the bind, so a bound row isn't copied again.
				tugc.setRegUserId(user.getPlatformUserId());
				thirdUserGumpCoinService.updateThirdUserGumpCoin(tugc);
				// An existing UserGumpCoin of this platform user gets the balance added to it.
				UserGumpCoin ugc = this.getUserGumpCoinByRegUserId(tugc.getRegUserId());
				if(null != ugc){
					DecimalFormat d =new DecimalFormat("#.##");
					// Both totals are summed and rounded, e.g. third-party 5/3 plus platform 10/4
					// gives 15/7 (allTopUp/lessCoin).
					ugc.setAllTopUp(Double.valueOf(d.format(ugc.getAllTopUp() + tugc.getAllTopUp())));
					ugc.setLessCoin(Double.valueOf(d.format(ugc.getLessCoin() + tugc.getLessCoin())));
					this.updateUserGumpCoin(ugc);
					return;
				}
				// No platform row yet: the third-party totals are copied unchanged, without
				// rounding, into a new row.
				ugc = new UserGumpCoin();
				ugc.setAllTopUp(tugc.getAllTopUp());
				ugc.setCreatedAt(System.currentTimeMillis());
				ugc.setLessCoin(tugc.getLessCoin());
				ugc.setRegUserId(tugc.getRegUserId());
				this.saveUserGumpCoin(ugc);
			}
		}
	}
	
	/**
	 * 获取用户账户余额
	 * @param userId
	 * @return
	 * @throws ServiceDaoException
	 * @throws ServiceException
	 */
	public Integer getUserGumpCoinCount(Long userId)
			throws ServiceDaoException, ServiceException {
		
		// Stays 0 when the user or the balance row is missing.
		int count = 0;
		User user = userService.getUser(userId);
		if (null == user) 
			return count;
		if (user.getPlatformId() != 1) {
			// Third-party balances are keyed by the given user id itself, not by a platform user
			// id.
			ThirdUserGumpCoin tugc = thirdUserGumpCoinService.getThirdUserGumpCoinByUserId(userId);
			if(null != tugc)
				count = tugc.getLessCoin().intValue();
		}else {
			UserGumpCoin ugc = this.getUserGumpCoinByRegUserId(user.getPlatformUserId());
			if(null != ugc)
				count = ugc.getLessCoin().intValue();
		}
		return count;
	}
	public Dao getDao() {
		return dao;
	}


	/**
	 * Replaces the injected DAO, for example when the service is built outside Spring.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}



}
