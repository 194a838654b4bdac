/*
 * Prints one fixed app id, whether MD5.crypt of the id text equals an expected key, and MD5.crypt
 * of the id followed by "pay".
 */
package com.lormebex.sdk.model.pay;

import com.lormebex.sdk.util.MD5;

public class AppKeyTest
{
    public static void main(String[] args)
    {
        int appId = 10003;
        System.out.println("appId:" + appId);
        System.out.println("appKey:" + MD5.crypt(appId + "").equals("YOUR_APP_KEY"));
        System.out.println("payKey:" + MD5.crypt(appId + "pay"));
    }
}
