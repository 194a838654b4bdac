/*
 * Reads and writes Price records through the injected Dao and builds the price maps used for
 * payment. Each list lookup runs a named Dao query for ids and then loads the records, returning
 * null when nothing matches. getPriceMap and getPriceMapV4 sort and filter the prices of one sub
 * pay gate and add currency, gate name and pay model from AppPayGateService, getPayViewUnit and
 * SubPayGateService; V4 also converts each price to dollars and coins. getPriceByProduct and
 * getPayPriceByProduct choose a single price by skuId and report its dollar value.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGumpCoinConf;
import com.lormebex.sdk.model.bean.PriceData;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.PayRate;
import com.lormebex.sdk.model.pay.Price;
import com.lormebex.sdk.model.pay.SubPayGate;
import com.lormebex.sdk.service.AppGumpCoinConfService;
import com.lormebex.sdk.service.AppPayGateService;
import com.lormebex.sdk.service.CurrencyService;
import com.lormebex.sdk.service.PayRateService;
import com.lormebex.sdk.service.PriceService;
import com.lormebex.sdk.service.SubPayGateService;
import com.lormebex.sdk.util.GTCoinUtil;
import com.lormebex.sdk.util.TimeUtil;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring registers this as the bean priceService, and fills the collaborators below by field
 * autowiring.
 */
@Component("priceService")
public class PriceServiceImpl implements PriceService {
	private static final Log log= LogFactory.getLog(PriceServiceImpl.class);
	/**
	 * Every Price query in this class goes through named queries on this Dao, and the public
	 * setter can replace it.
	 */
	@Autowired
	private Dao dao;
	@Autowired
	private AppPayGateService appPayGateService;
	@Autowired
	private CurrencyService currencyService;
	@Autowired
	private SubPayGateService subPayGateService;
	@Autowired
	private PayRateService payRateService;
	@Autowired
	private AppGumpCoinConfService appGumpCoinConfService;

	@Override
	public Boolean deletePrice(Long id) throws ServiceDaoException,
			ServiceException {
		// A DaoException is wrapped in ServiceDaoException, and the Boolean is passed on as the
		// Dao reports it.
		try {
			return dao.delete(Price.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Price getPrice(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null before the Dao is called, so callers may pass an id that
			// might be missing.
			if(null==id){
				return null;
			}
			return dao.get(Price.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long savePrice(Price price) throws ServiceDaoException,
	ServiceException {
		try {
			// The cast requires the Dao's generated key to be a Long.
			return (Long) dao.save(price);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updatePrice(Price price) throws ServiceDaoException,
	ServiceException {
		try {
			// The update is handed straight to the Dao, and only its DaoException is translated.
			dao.update(price);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<Price> getPriceByAppId(Long appId) throws ServiceDaoException,
			ServiceException {
		try {
			// When no id matches, the method returns null rather than an empty list, so callers
			// such as getPriceMap must test for null.
			List<Serializable> ids=dao.getIdList("getPriceByAppId", new Object[]{appId});
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(Price.class, ids);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<Price> getPriceByAppIdAndChannelId(Long appId, Long channelId)
			throws ServiceDaoException, ServiceException {
		try {
			// The same id-then-records pattern is used, keyed on appId and channelId.
			List<Serializable> ids=dao.getIdList("getPriceByAppIdAndChannelId", new Object[]{appId,channelId});
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(Price.class, ids);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<Price> getPriceByAppIdAndChannelIdAndPayGate(Long appId,
			Long channelId, Long payGateId) throws ServiceDaoException,
			ServiceException {
		try {
			// This narrows the previous lookup by a pay gate id passed as the third query
			// argument.
			List<Serializable> ids=dao.getIdList("getPriceByAppIdAndChannelIdAndPayGate", new Object[]{appId,channelId,payGateId});
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(Price.class, ids);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Price getPriceByAppIdAndChannelIdProduct(Long appId, Long channelId,
			String product) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids=dao.getIdList("getPriceByAppIdAndChannelIdProduct", new Object[]{appId,channelId,product});
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				// When several ids match appId, channelId and product, only the first record that
				// the Dao returns is used.
				return dao.getList(Price.class, ids).get(0);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Price getPriceByProductAndSubPayGate(Long appId, Long channelId,
			String productId, Long subPayGate) throws ServiceDaoException,
			ServiceException {
		try {
			// getMapping resolves the four keys to at most one id, and getPrice then loads that
			// id. A key with no mapping yields null.
			Long id=(Long) dao.getMapping("getPriceByProductAndSubPayGate",new Object[]{appId, channelId, productId, subPayGate});
			if(id==null){
				return null;
			}else{
				return getPrice(id);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<Price> getPriceByAppIdAndChannelIdAndSubPaygateId(Long appId,
			Long channelId, Long subPaygateId) throws ServiceDaoException,
			ServiceException {
		try {
			// This lookup supplies the prices for getPriceMap, getPriceMapV4 and both product
			// methods.
			List<Serializable> ids=dao.getIdList("getPriceByAppIdAndChannelIdAndSubPaygateId", new Object[]{appId,channelId,subPaygateId});
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(Price.class, ids);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}

	}

	@Override
	public Map<String, Object> getPriceMap(Long appId, Long channelId,
			Long subPaygateId) throws ServiceDaoException, ServiceException {
		// Prices are collected into a new list so that the two lookups can be merged even when
		// either one returns null.
		List<Price> prices=new ArrayList<Price>();
		List<Price> found=getPriceByAppIdAndChannelIdAndSubPaygateId(appId, channelId, subPaygateId);
		if(null!=found){
			prices.addAll(found);
		}
		// A sub pay gate id that divides by 1000 also brings in the prices stored under sub pay
		// gate 0. For example, 1027000 % 1000 is 0, so both sets are merged; 1005005 % 1000 is 5,
		// so only its own prices are used.
		if(subPaygateId%1000==0){
			found=getPriceByAppIdAndChannelIdAndSubPaygateId(appId, channelId, 0l);
			if(null!=found){
				prices.addAll(found);
			}
		}
		AppPayGate apg=appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(appId, channelId, subPaygateId);
		Map<String,Object> map=new HashMap<>();
		// These defaults keep the currency and rate keys present when no AppPayGate matches. With
		// a match, currency becomes the view unit and rate becomes the gate's configured rate.
		map.put("currency", "");
		map.put("rate", "0");
		if(null!=apg){
			map.put("currency", getPayViewUnit(apg.getSubPayGateId(),apg.getCurrencyId()));
			map.put("rate", apg.getRate());
		}
		// The filtered copy is what goes into the map, and the merged list is only used for
		// sorting.
		List<Price> newPrice=new ArrayList<Price>();
		try{
			if(null!=prices){
				//按照兑换价格排序
				Collections.sort(prices, new Comparator<Price>(){
					@Override
					public int compare(Price o1, Price o2) {
						return  o1.getExchangePrice()-o2.getExchangePrice();
					}
				});
			}
			for(Price p:prices){
				//特殊处理，价格非10的整数倍的全部过滤
				if(p.getPayGateSub()==1005005l && p.getPrice()%10!=0){
					continue;
				}
				newPrice.add(p);
			}
		}catch(Exception e){}
		map.put("prices", newPrice);
		// The name and payModel keys are added only when the sub pay gate exists, so callers must
		// allow them to be absent.
		SubPayGate sub=subPayGateService.getSubPayGateBySubPayGateId(subPaygateId);
		if(null!=sub){
			map.put("name", sub.getPayName());
			map.put("payModel", sub.getPayModel());
		}
		return map;
	}

	@Override
	public Map<String, Object> getPriceMapV4(Long appId, Long channelId,
			Long subPaygateId) throws ServiceDaoException, ServiceException {
		// Unlike getPriceMap, this method reads only this sub pay gate's own prices, with no merge
		// from sub pay gate 0, and it sets no rate key.
		List<Price> prices=getPriceByAppIdAndChannelIdAndSubPaygateId(appId, channelId, subPaygateId);
		AppPayGate apg=appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(appId, channelId, subPaygateId);
		Map<String,Object> map=new HashMap<>();
		map.put("currency", "");
		if(null!=apg){
			map.put("currency", getPayViewUnit(apg.getSubPayGateId(),apg.getCurrencyId()));
		}
		// The entries are PriceData objects that carry the computed dollar and coin values next to
		// the copied price fields.
		List<PriceData> newPrice=new ArrayList<PriceData>();
		try{
			if(null!=prices){
				//按照价格排序
				Collections.sort(prices, new Comparator<Price>(){
					@Override
					public int compare(Price o1, Price o2) {
						return  o1.getPrice().compareTo(o2.getPrice());
					}
				});
			}
			//币种非2时，按支付费率匹配出美金
			Map<Float,Float> payRateMap=new HashMap<>();
			// For currency 2 the price is used as the dollar amount directly. Other currencies
			// look up dollars from pay rates of the same currency, keyed by card value; without an
			// AppPayGate or a matching rate the dollar amount is 0.
			if(null!=apg && !apg.getCurrencyId().equals(new Long(2))){
				// The map goes from card value to dollars. If two rates of the same currency share
				// a card value, the later one in the list wins.
				List<PayRate> payRates=payRateService.getPayRateBySubPayGateId(subPaygateId);
				if(null!=payRates){
					for(PayRate pr:payRates){
						if(pr.getCurrencyId().equals(apg.getCurrencyId())){
							payRateMap.put(pr.getCard(), pr.getDollar());
						}
					}
				}
			}
			//计算创币的活动折扣
			AppGumpCoinConf agcc=appGumpCoinConfService.getAppGumpCoinConfByAppId(appId);
			// One timestamp is taken so that the activity window is checked against a single
			// instant.
			long now=System.currentTimeMillis();
			boolean isInActive=false;
			// The activity counts as running when now lies between startAt and endAt, with both
			// ends included. For example, startAt 1000, endAt 2000 and now 2000 is still active.
			if(null!=agcc && now-agcc.getStartAt()>=0 && agcc.getEndAt()-now>=0){
				isInActive=true;
			}
			map.put("isInActive", isInActive);
			// While the activity runs, endAt holds the end time formatted by TimeUtil; otherwise
			// it holds a fixed text.
			map.put("endAt", isInActive?TimeUtil.formatDate_all(agcc.getEndAt()):"2016-7-26 20:00:00");
			for(Price p:prices){
				//将下架过滤
				if(p.getPayGateSub()==1005005l && p.getPrice()%10!=0 || p.getStatus()==Constants.NO){
					continue;
				}
				// Only the fields set below are copied from the Price into the PriceData.
				PriceData pd=new PriceData();
				pd.setAppId(p.getAppId());
				pd.setChannelId(p.getChannelId());
				pd.setExchangePrice(p.getExchangePrice());
				pd.setItemName(p.getItemName());
				pd.setPayGateSub(p.getPayGateSub());
				pd.setPrice(p.getPrice());
				pd.setSkuId(p.getSkuId());
				//匹配美金和创币
				float dollar=pd.getPrice();
				// Without an AppPayGate, payRateMap stays empty, so the dollar value falls to 0.
				// For example, price 100 with a rate of card 100 and dollar 1.5 gives 1.5, and
				// price 120 with no such card gives 0.
				if(null==apg || !apg.getCurrencyId().equals(new Long(2))){
					//币种非2时，匹配出dollar
					dollar=payRateMap.containsKey(p.getPrice())?payRateMap.get(p.getPrice()):0f;
				}
				pd.setDollar(dollar);
				// GTCoinUtil derives the coin amount from the dollar value. During the activity,
				// the coin config's sale is applied to it; otherwise the active value equals the
				// plain one.
				pd.setGtCoin(GTCoinUtil.calCoin(pd.getDollar()).floatValue());
				if(isInActive){
					//如果活动期间，有打折
					pd.setActiveGtCoin(GTCoinUtil.calCoinActivity(pd.getGtCoin(), agcc.getSale()));
				}else{
					pd.setActiveGtCoin(pd.getGtCoin());
				}		
				newPrice.add(pd);
			}
		}catch(Exception e){
			// A failure while building entries is logged together with the three ids, and the map
			// is still returned with the entries built so far.
			log.error("getPriceMapV4 appId:"+appId+" channelId:"+channelId+" subPaygateId:"+subPaygateId, e);
		}
		map.put("prices", newPrice);
		SubPayGate sub=subPayGateService.getSubPayGateBySubPayGateId(subPaygateId);
		if(null!=sub){
			map.put("name", sub.getPayName());
			map.put("payModel", sub.getPayModel());
		}
		return map;
	}

	/**
	 * Always reads sub pay gate 1027000, whatever subPayGateId is passed. It picks the price whose
	 * skuId equals product, and otherwise falls back to the lowest price. With no prices the map is
	 * empty.
	 */
	@Override
	public Map<String, Object> getPriceByProduct(Long appId, Long channelId,
			Long subPayGateId, String product) throws ServiceDaoException,
			ServiceException {
		// An empty map is returned when no prices exist, so callers see no keys rather than null.
		Map<String,Object> priceMap=new HashMap<>();
		List<Price> prices=getPriceByAppIdAndChannelIdAndSubPaygateId(appId, channelId, 1027000l);
		Price price=null;
		if(null!=prices){
			Collections.sort(prices, new Comparator<Price>(){
				@Override
				public int compare(Price o1, Price o2) {
					return  o1.getPrice().compareTo(o2.getPrice());
				}
			});
			for(Price p:prices){
				// The list is scanned in ascending price order, so the first skuId match is taken.
				if(p.getSkuId().equals(product)){
					price=p;
					break;
				}
			}
		}
		if(null==price){
			if(null!=prices){
				price=prices.get(0);
			}else{
				return priceMap;
			}
		}
		// Dollars are the price divided by 10, rounded by DecimalFormat to at most two decimals.
		// For example, 125 gives 12.5, and 33.33 gives 3.333, which is formatted as 3.33.
		Float dollar=price.getPrice()/10.f;
		DecimalFormat d= new DecimalFormat("#.##");
		dollar=Float.valueOf(d.format(dollar));
		priceMap.put("price", price.getPrice());
		priceMap.put("itemName", price.getItemName());
		// itemCount carries the price's exchange price.
		priceMap.put("itemCount", price.getExchangePrice());
		priceMap.put("dollar", dollar);
		return priceMap;
	}
	/**
	 * Selects the price on the given sub pay gate. The result is the skuId match, or else the
	 * lowest price; with no prices the map is empty.
	 */
	@Override
	public Map<String, Object> getPayPriceByProduct(Long appId, Long channelId,
			Long subPayGateId, String product) throws ServiceDaoException,
			ServiceException {
		Map<String,Object> priceMap=new HashMap<>();
		List<Price> prices=getPriceByAppIdAndChannelIdAndSubPaygateId(appId, channelId, subPayGateId);
		Price price=null;
		if(null!=prices){
			Collections.sort(prices, new Comparator<Price>(){
				@Override
				public int compare(Price o1, Price o2) {
					return  o1.getPrice().compareTo(o2.getPrice());
				}
			});
			for(Price p:prices){
				if(p.getSkuId().equals(product)){
					price=p;
					break;
				}
			}
		}
		if(null==price){
			if(null!=prices){
				price=prices.get(0);
			}else{
				return priceMap;
			}
		}
		// The dollar value stays 0 when no AppPayGate exists. Currency 2 uses the price itself.
		AppPayGate apg=appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(appId, channelId, subPayGateId);
		Float dollar=0f;
		if(null!=apg){
			if(apg.getCurrencyId().equals(new Long(2))){
				dollar=price.getPrice();
			}else{
				List<PayRate> payRates=payRateService.getPayRateBySubPayGateId(subPayGateId);
				if(null!=payRates){
					for(PayRate pr:payRates){
						// Both the card and the currency must match, and the first rate that fits
						// wins. For example, price 50 with a rate of card 50 in the gate's
						// currency and dollar 1.5 gives 1.5.
						if(price.getPrice().equals(pr.getCard()) && apg.getCurrencyId().equals(pr.getCurrencyId())){
							dollar=pr.getDollar();
							break;
						}
					}
				}
			}
			
		}
		priceMap.put("price", price.getPrice());
		priceMap.put("itemName", price.getItemName());
		priceMap.put("itemCount", price.getExchangePrice());
		priceMap.put("dollar", dollar);
		return priceMap;
	}
	@Override
	public String getPayViewUnit(Long subPayGateId,Long currencyId)throws ServiceDaoException, ServiceException{
		// For the listed sub pay gate ids the unit is point, whatever currencyId is. Any other id
		// uses the name of the currency that currencyService returns for currencyId.
		if(subPayGateId==1004003L
				||subPayGateId==1004001L
				||subPayGateId==1004002L
				||subPayGateId==1L
				||subPayGateId==2L
				||subPayGateId==3L
				||subPayGateId==4L
				||subPayGateId==1021000L){
			return "point";
		}
		return currencyService.getCurrency(currencyId).getName();
	}

	/**
	 * These accessors let the Dao be read or replaced outside field injection.
	 */
	public Dao getDao() {
		return dao;
	}
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
