package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GiftCard;

/**
 * Gift cards of gifts: the first card of a gift in a status, and how many there are.
 */
public interface GiftCardService {

	public Boolean deleteGiftCard(Long id) throws ServiceDaoException, ServiceException;
	public GiftCard getGiftCard(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGiftCard(GiftCard giftCard) throws ServiceDaoException, ServiceException;
	public void updateGiftCard(GiftCard giftCard) throws ServiceDaoException, ServiceException;
	public List<GiftCard> getGiftCardByGiftIdAndStatus(Integer giftId, Integer status) throws ServiceDaoException, ServiceException;
	public int getGiftCardByGiftIdAndStatusCount(Integer giftId, Integer status) throws ServiceDaoException, ServiceException;

}
