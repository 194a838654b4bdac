package com.lormebex.sdk.service;

import com.lormebex.sdk.model.ThirdUser;

/**
 * Users of third platforms, found by their uid there and the platform id.
 */
public interface ThirdUserService {

	public ThirdUser getThirdUserByThridPlatFormUidAndPlatFormId(String thirdPlatformUid, int platformId);
	public ThirdUser getThirdUserById(long id);
	public long save(ThirdUser thirdUser);
	public boolean update(ThirdUser thirdUser);

}
