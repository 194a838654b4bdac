/*
 * Persists and looks up payment orders. Single-record calls go straight to the injected generic
 * DAO. Each lookup by app, user, trade id or status first fetches an id list for a named query,
 * then loads the matching orders, and returns null rather than an empty list when nothing matches.
 * The two add methods build a new order from the caller's values plus request parameters and
 * headers, then store it through saveUserOrder. Every DaoException from the generic DAO is
 * rethrown wrapped in ServiceDaoException, while the two pay-gate queries go to a second DAO and
 * wrap nothing.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.dao.MyCardDao;
import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.UserOrderService;
import com.lormebex.sdk.util.RequestUtil;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userOrderService")
public class UserOrderServiceImpl implements UserOrderService{
    private static final Log log =
        LogFactory.getLog(UserOrderServiceImpl.class);
	
    /**
     * Generic DAO behind every UserOrder read and write; setDao lets it be replaced outside field
     * injection.
     */
    @Autowired
    private Dao dao;
    
    /**
     * Second DAO, used only by the two pay-gate listing queries.
     */
    @Autowired
    private MyCardDao myCardDao;

    @Override
    public Boolean deleteUserOrder(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    return dao.delete(UserOrder.class, id);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public UserOrder getUserOrder(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    // A null id short-circuits to null without reaching the DAO.
	    if(null == id){
		return null;
	    }else{
		return dao.get(UserOrder.class, id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public Long saveUserOrder(UserOrder userOrder) throws ServiceDaoException,
    	ServiceException {
	try {
	    // The DAO hands back a Serializable key, and the cast to Long throws ClassCastException if
	    // the generated key has another type.
	    return (Long) dao.save(userOrder);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public void updateUserOrder(UserOrder userOrder) throws ServiceDaoException,
    	ServiceException {
	try {
	    dao.update(userOrder);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    public Dao getDao() {
        return dao;
    }

    public void setDao(Dao dao) {
        this.dao = dao;
    }

    @Override
    public List<UserOrder> getUserOrderByAppId(Long appId)
	    throws ServiceDaoException, ServiceException {
	try {
	    // Resolves the matching order ids through the named query first, then loads all those
	    // orders in one list call.
	    List<Serializable> ids = dao.getIdList("getUserOrderByAppId",new Object[]{appId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(UserOrder.class, ids);
	    }else{
	     // No match yields null, not an empty list, so callers must null-check the result.
	     return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public List<UserOrder> getUserOrderByAppIdandUserId(Long appId, Long userId)
	    throws ServiceDaoException, ServiceException {
	try {
	    List<Serializable> ids = dao.getIdList("getUserOrderByAppIdandUserId",new Object[]{appId,userId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(UserOrder.class, ids);
	    }else{
		return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public List<UserOrder> getUserOrderByTradId(String tradId)
	    throws ServiceDaoException, ServiceException {
	try {
	    List<Serializable> ids = dao.getIdList("getUserOrderByTradId",new Object[]{tradId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(UserOrder.class, ids);
	    }else{
		return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public List getUserOrderByTradIdExist(String tradId)
	    throws ServiceDaoException, ServiceException {
	try {
	    // Runs the same query as getUserOrderByTradId but returns the raw id list without loading
	    // any orders.
	    List<Serializable> ids = dao.getIdList("getUserOrderByTradId",new Object[]{tradId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return ids;
	    }else{
		return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public UserOrder addUserOrder(String userId,Float amount,Long appId,String extraInfo,String product,String payType,String memo,Integer status,Long channelId,HttpServletRequest request) throws ServiceDaoException, ServiceException {
	// The device source comes first from the from parameter, then from the user-agent, and a
	// non-blank devicetype parameter overrides both. For example, with no from and user-agent
	// Mozilla/5.0 (iPad; ...), the lowercased agent contains ipad and gives ios, but
	// devicetype=tablet then replaces it with tablet.
	String mobile = RequestUtil.getString(request, "from", "");
	if (StringUtils.isBlank(mobile)) {
	    try {
		// A missing user-agent header makes toLowerCase throw inside this try; the catch swallows
		// it and mobile stays blank.
		String agent = request.getHeader("user-agent");
		// Checks run in the order android, iphone, ipad, so an agent naming both android and
		// iphone maps to android, and an agent matching none leaves mobile blank.
		if (agent.toLowerCase().contains("android"))
		    mobile = "android";
		else if (agent.toLowerCase().contains("iphone"))
		    mobile = "ios";
		else if (agent.toLowerCase().contains("ipad"))
		    mobile = "ios";
	    } catch (Exception e) {
	    }
	}
	String type = request.getParameter("devicetype");
	if (StringUtils.isNotBlank(type)){
	    mobile=type;
	}
	// webVer defaults to 1 here, whereas addUserOrderNew uses an empty default.
	String webVer = RequestUtil.getString(request, "webVer","1");
	String operator = RequestUtil.getString(request, "operator", "");
	UserOrder userOrder = new UserOrder();
	userOrder.setAmount(amount);
	// The real amount starts equal to the requested amount; nothing in this method adjusts it.
	userOrder.setRealAmount(amount);
	userOrder.setAppId(appId);
	// Creation time is taken as epoch milliseconds from the server clock.
	userOrder.setCreatedAt(System.currentTimeMillis());
	userOrder.setCurrency("");
	userOrder.setExtraInfo(extraInfo);
	userOrder.setProduct(product);
	userOrder.setStatus(status);
	userOrder.setUserId(userId);
	userOrder.setPayType(payType);
	userOrder.setMemo(memo);
	userOrder.setChannelId(channelId);
	userOrder.setMobile(mobile);
	userOrder.setWebVer(webVer);
	// Country comes from the request-country-code header. Any exception in this block is ignored,
	// so the order is still saved without these fields.
	try {
	    userOrder.setCountry(request.getHeader("request-country-code"));
	    userOrder.setOperator(operator);
	} catch (Exception e) {
	}
	// The id returned by saveUserOrder is not kept; callers receive the order object built above.
	saveUserOrder(userOrder);
	return userOrder;
    }
    
    @Override
    public UserOrder addUserOrderNew(String userId,Float amount,Long appId,String extraInfo,String product,String payType,String memo,Integer status,Long channelId,HttpServletRequest request) throws ServiceDaoException, ServiceException {
	// Derives the device the same way as addUserOrder, then also reads role, server and sub
	// pay-gate values from the request.
	String mobile = RequestUtil.getString(request, "from", "");
	if (StringUtils.isBlank(mobile)) {
	    try {
		String agent = request.getHeader("user-agent");
		if (agent.toLowerCase().contains("android"))
		    mobile = "android";
		else if (agent.toLowerCase().contains("iphone"))
		    mobile = "ios";
		else if (agent.toLowerCase().contains("ipad"))
		    mobile = "ios";
	    } catch (Exception e) {
	    }
	}
	String type = request.getParameter("devicetype");
	if (StringUtils.isNotBlank(type)){
	    mobile=type;
	}
	String webVer = RequestUtil.getString(request, "webVer","");
	String operator = RequestUtil.getString(request, "operator", "");
	String roleId = RequestUtil.getString(request, "roleId", "");
	String serverId = RequestUtil.getString(request, "serverId", "");
	// subPayGateId falls back to 0 when the parameter is absent.
	Long subPayGateId = RequestUtil.getLong(request, "subPayGateId",0L);
	UserOrder userOrder = new UserOrder();
	userOrder.setAmount(amount);
	userOrder.setRealAmount(amount);
	userOrder.setAppId(appId);
	userOrder.setCreatedAt(System.currentTimeMillis());
	userOrder.setCurrency("");
	userOrder.setExtraInfo(extraInfo);
	userOrder.setProduct(product);
	userOrder.setStatus(status);
	userOrder.setUserId(userId);
	userOrder.setPayType(payType);
	userOrder.setMemo(memo);
	userOrder.setChannelId(channelId);
	userOrder.setMobile(mobile);
	userOrder.setWebVer(webVer);
	
	userOrder.setRoleId(roleId);
	userOrder.setServerId(serverId);
	userOrder.setSubPayGateId(subPayGateId);
	try {
	    userOrder.setCountry(request.getHeader("request-country-code"));
	    userOrder.setOperator(operator);
	} catch (Exception e) {
	}
	saveUserOrder(userOrder);
	return userOrder;
    }
    
    @Override
    public List<Map<String, Object>> getListByPayGateAndDate(Long subPayGateId, long startTime, long endTime) {
	// Delegates unchanged to the second DAO, passing startTime and endTime through and applying no
	// DaoException wrapping.
	return myCardDao.getListByPayGateAndDate(subPayGateId, startTime, endTime);
    }



    @Override
    public List<Map<String, Object>> getListByPayGateAndMemo(String memo, Long subPayGateId) {
	return myCardDao.getListByPayGateAndMemo(memo, subPayGateId);
    }

    @Override
    public List<UserOrder> getUserOrderByAppIdAndStatus(Long appId, Integer status) throws ServiceDaoException, ServiceException {
	try {
	    // Both appId and status go into the named id query, so only orders matching both are
	    // loaded.
	    List<Serializable> ids = dao.getIdList("getUserOrderByAppIdAndStatus",new Object[]{appId,status});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(UserOrder.class, ids);
	    }else{
	     return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
}
