package com.lormebex.sdk.service;

import com.lormebex.sdk.model.QuickRegLog;

/**
 * Log of quick registrations.
 */
public interface QuickRegLogService {

	public Long save(QuickRegLog quickRegLog);

}
