package com.lormebex.sdk.core;

public class Constants {
	/** Status and flag values: 1 is on (valid, online), 0 is off. */
	public static final int OK = 1;
	public static final int NO = 0;

	/** Coin record type of a recharge into coin. */
	public static final int GUMP_COIN_RECHARGE = 1;
}
