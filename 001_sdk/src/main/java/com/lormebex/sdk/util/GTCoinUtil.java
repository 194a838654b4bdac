/*
 * Converts dollar amounts to coins at 10 coins per dollar and applies bonus rates, rounding each
 * result to at most two decimals.
 */
package com.lormebex.sdk.util;

import java.text.DecimalFormat;

public class GTCoinUtil {

	
	public static Float calCoin(float dollar){
		DecimalFormat formatter = new DecimalFormat("#.##"); 
		
		dollar=10*dollar;
		// "#.##" keeps at most two decimals and drops trailing zeros, so 2.5 dollars formats as
		// "25" and returns 25.0. main's 1.01 gives 10.1, and a 0.3 rate turns that into 13.13.
		return Float.valueOf(formatter.format(dollar));
	}
	

	public static float calCoinActivity(float coin,float rate){
		DecimalFormat formatter = new DecimalFormat("#.##"); 
		float coinNew=coin*(1+rate);
		return  Float.valueOf(formatter.format(coinNew));
	}
	
	
	public static void main(String[] args) {
		float a=GTCoinUtil.calCoin(1.01f);
		System.err.println(a);
		float b=GTCoinUtil.calCoinActivity(a, 0.3f);
		System.err.println(b);
	}

}
