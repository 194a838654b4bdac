package com.lormebex.sdk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ChannelUtil {

	private List channels;

	private Random rand;

	private Map chnlFreq = new HashMap();

	private static Map instances = new HashMap();

	/**
	 * Parses the channel config into a weighted sample list. Instances are
	 * obtained through {@link #getInstance(String)}.
	 * 
	 * @param chnlConfig
	 *            the configurable list of channel ID's and frequency values.
	 */
	private ChannelUtil(String chnlConfig) {
		// Config is "id:weight" entries split on commas. "500:20,200:80" gives 100 samples, twenty
		// of them "500", so "500" is drawn about 20% of the time. A null config throws
		// NullPointerException at split.
		channels = new ArrayList();
		rand = new Random();
		if ("".equals(chnlConfig)) {
			return;
		}
		String[] chnls = chnlConfig.split(",");
	    for (String chnl : chnls) {
	      int colon = chnl.indexOf(":");
	      if (colon == -1) {
	        // An entry with no colon counts once.
	        channels.add(chnl);
	        incrChnlFreq(chnl, 1);
	      } else if (colon < chnl.length() - 1) {
	        int n = Integer.parseInt(chnl.substring(colon + 1));
	        String chnlId = chnl.substring(0, colon);
	        for (int j = 0; j < n; ++j) {
	          channels.add(chnlId);
	        }
	        // A zero or negative weight adds no samples but is still recorded in the frequency
	        // map.
	        incrChnlFreq(chnlId, n);
	      }
	    }
	}

	/**
	 * 
	 * @return randomly chosen channel ID
	 */
	public String getChannelIdRandomly() {
		// Uniform pick over the expanded list, so each channel's chance is its weight over the
		// total.
		if (channels.size() > 0) {
			return (String) channels.get(rand.nextInt(channels.size()));
		} else {
			return "";
		}
	}

	public String[] getChannelIdRandomlyArray() {
		if (channels.size() > 0) {
			int index = rand.nextInt(channels.size());
			// The second element is the sample position as a string, not a position among distinct
			// channels.
			return new String[] { (String) channels.get(index), index + "" };
		} else {
			return null;
		}
	}

	public Map getChannelFrequencies() {
		// Returns a copy; changing it leaves the counts here untouched.
		return new HashMap(chnlFreq);
	}

	public int getSampleLength() {
		return channels.size();
	}

	/**
	 * Returns the cached instance for the given config. If none is found, the
	 * cache is cleared and a new instance is created and stored.
	 * 
	 * @param chnlConfig
	 *            the configurable list of channel ID's and frequency values.
	 * @return the matching (or new) instance of this class
	 */
	public static synchronized ChannelUtil getInstance(String chnlConfig) {
		// Only the latest config is kept: asking for a different one clears the map, so
		// alternating two configs rebuilds on every switch.
		ChannelUtil instance = (ChannelUtil) instances.get(chnlConfig);
		if (instance == null) {
			instances.clear();
			synchronized (ChannelUtil.class) {
				if (instance == null) {
					instance = new ChannelUtil(chnlConfig);
					instances.put(chnlConfig, instance);
				}
			}
		}
		return instance;
	}

	/**
	 * The method just increments the frequency value for a channel.
	 * 
	 * @param chnlId
	 * @param incAmt
	 */
	protected void incrChnlFreq(String chnlId, int incAmt) {
		Integer curFreq = (Integer) chnlFreq.get(chnlId);
		if (curFreq == null) {
			curFreq = incAmt;
		} else {
			curFreq += incAmt;
		}
		chnlFreq.put(chnlId, curFreq);
	}
	
	/**
	 * Draws 100000 times from "500:20,200:80"; expect near 20000 and 80000, with the other two
	 * counts at zero.
	 */
	public static void main(String[] args) {

		String randChnlId = "";
		int countA500 = 0;
		int countA200 = 0;
		int countA50 = 0;
		int countA10 = 0;

		for (int i = 0; i < 100000; i++) {
			randChnlId = ChannelUtil.getInstance("500:20,200:80").getChannelIdRandomly();
			if (randChnlId.equals("500")) {
				countA500++;
			}
			if (randChnlId.equals("200")) {
				countA200++;
			}
			if (randChnlId.equals("50")) {
				countA50++;
			}
			if (randChnlId.equals("10")) {
				countA10++;
			}
		}

		System.out.println("countA500" + " == " + countA500);
		System.out.println("countA200" + " == " + countA200);
		System.out.println("countA50" + " == " + countA50);
		System.out.println("countA10" + " == " + countA10);

	}

}
