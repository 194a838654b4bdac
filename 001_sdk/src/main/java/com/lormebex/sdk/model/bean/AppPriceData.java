package com.lormebex.sdk.model.bean;

import com.lormebex.sdk.model.pay.Price;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计费点集合
 * 
 */
public class AppPriceData {
	// 是否有包月计费点
	public Boolean isSub = false;
	// 单次
	public List<Price> prices = new ArrayList<Price>();
	// 包月
	public Map<Long, List<Price>> subMaps = new HashMap<Long, List<Price>>();
}
