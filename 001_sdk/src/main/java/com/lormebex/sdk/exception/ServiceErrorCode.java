/*
 * Holds the integer result codes returned by the SDK services: 100000 for success, -1 for generic
 * failure and -2 for an unknown device id, with data and account errors in the 1000xx range, app
 * lookup errors at 8000xx and order, payment and signature errors at 9000xx.
 */
package com.lormebex.sdk.exception;

/**
 *   MSG_SUCCESS = 100000;
     MSG_DATA_NOT_EXIST = 100002;
     MSG_FAIL = -1;
     USER_APP_NOT_EXIST = 800000;
     USER_APPCHANNEL_NOT_EXIST = 800001; 
     APP_KEY_NOT_EXIST = 800002;
     USER_ORDER_NOT_EXIST = 900000; */
public class ServiceErrorCode {
    public static int MSG_FAIL = -1;
    // 设备ID不存在
    public static int DEVICEID_NOT_EXIST = -2;

    public static int MSG_SUCCESS = 100000;

    public static int MSG_DATA_NOT_EXIST = 100002;
    
    public static int MSG_PLATFORM_ERROR_REFRESH_GAME = 100003;

    public static int USER_APP_NOT_EXIST = 800000;
    public static int APP_KEY_NOT_EXIST = 800002;

    public static int USER_APPCHANNEL_NOT_EXIST = 800001;

    public static int USER_ORDER_NOT_EXIST = 900000;

    public static int USER_PAY_ERROR = 900001;
    // 签名错误
    public static int SIG_ERROR = 900003;

    public static int PAY_INIT_ERROR = 900004;



	/**
	 * These codes are final, so unlike the ones above they can serve as switch case labels.
	 */
	public static final int PASSWORD_ERROR = 100010; //密码错误
	public static final int USER_AREADY_EXIEST = 100011;//该账号已存在 
	public static final int USER_NO_EXIEST = 100012;//该账号不存在
	public static final int USER_NAME_EMPTY = 100013; //用户名不能为空
    public static final int VERIFY_CODE_WRONG = 100014;
    public static final int SESSION_KEY_INVALID = 100015;
    public static final int SESSION_KEY_WRONG = 100016;
}
