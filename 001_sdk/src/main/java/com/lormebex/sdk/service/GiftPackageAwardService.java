/*
 * Declares how GiftPackageAward records are stored by Long id, with one List lookup by gift
 * package id.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.gift.GiftPackageAward;

/**
 * The awards of gift packages: saved, changed, deleted and listed by package.
 */
public interface GiftPackageAwardService {

	public Boolean deleteGiftPackageAward(Long id) throws ServiceDaoException, ServiceException;
	public GiftPackageAward getGiftPackageAward(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGiftPackageAward(GiftPackageAward giftPackageAward) throws ServiceDaoException, ServiceException;
	public void updateGiftPackageAward(GiftPackageAward giftPackageAward) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of awards for a single giftPackageId, so one package can yield several
	 * awards.
	 */
	public List<GiftPackageAward> getGiftPackageAwardByGiftPackageId(Long giftPackageId) throws ServiceDaoException, ServiceException;

}
