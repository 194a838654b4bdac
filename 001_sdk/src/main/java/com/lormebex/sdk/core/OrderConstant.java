package com.lormebex.sdk.core;

/**
 * Order statuses in the order they pass; 3 and above count as paid.
 */
public class OrderConstant {
	public static final int ORDER_PAYING = 2;
	public static final int ORDER_PAYED = 3;
	public static final int ORDER_FINISH_SUCCESS = 4;
	public static final int ORDER_FINISH_FAIL = 5;
	public static final int ORDER_PAY_WRONG = 6;
	public static final int RECHARGE_GCOIN_SUCCESS = 7;
	public static final int ORDER_PAY_REFUND = 8;

	/**
	 * webVer of a coin order (a plain order has "1" or ""): top-up only, top-up and buy, and
	 * general (the excess over the price becomes coin).
	 */
	public static final String RECHARGE_GTCOIN_VERSION = "2";
	public static final String RECHARGE_GTCOIN_BUY_VERSION = "3";
	public static final String RECHARGE_GTCOIN_GENERAL_VERSION = "4";

	/** Coin record types. */
	public static final int GTCOIN_RECORD_TYPE_TOPUP = 1;
	public static final int GTCOIN_RECORD_TYPE_CONSUME = 2;
	public static final int GTCOIN_RECORD_TYPE_LESS = 3;
	public static final int GTCOIN_RECORD_TYPE_LESS2 = 4;
}
