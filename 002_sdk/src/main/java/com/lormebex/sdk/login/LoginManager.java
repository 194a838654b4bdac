/*
 * Drives account login for the SDK. A lazily created singleton picks a login path by type, sends
 * credentials to server endpoints through HttpClient on background tasks, reports success to
 * GumpSDK.loginListener and then finishes the calling activity. getInstance must run first,
 * because it stores the static activity that the Handler field and the constructor read, and it
 * points the optional fbBridge and vkBridge at the newest activity. login() stamps loginStartTime
 * and clears the shared autoLoginInterrupted flag. The delayed paths then report roughly three
 * seconds after that stamp, and interruptAutoLogin can cancel a pending one in that window, except
 * a quick login started with its loading view. quickRegister and gumpLogin save the account to
 * GumpPreference so later stored or quick logins can reuse it.
 */
package com.lormebex.sdk.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.LoadingTask;
import com.lormebex.sdk.ServerConfig;
import com.lormebex.sdk.ServerConfig.ExtraKeys;
import com.lormebex.sdk.bean.GumpUser;
import com.lormebex.sdk.bean.LoginResult;
import com.lormebex.sdk.bridge.FbLoginBridge;
import com.lormebex.sdk.bridge.VkLoginBridge;
import com.lormebex.sdk.HttpClient;
import com.lormebex.sdk.net.rest.HttpResponse;
import com.lormebex.sdk.parser.JsonParser;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.Logger;
import com.lormebex.sdk.util.ResourceUtil;
import com.lormebex.sdk.ui.login.FacebookWebFragment;

import org.json.JSONObject;

public class LoginManager {

    private static final String TAG = "Gump Passport in Passport";
    /**
     * Last activity handed to getInstance, shared by every caller of the singleton. The Handler
     * initializer, the constructor's bridge init and the case 7 resource lookup all read it, so it
     * must be set before the instance is first built.
     */
    private static Activity activity;
    private static LoginManager instance = null;
    /**
     * Cancels one pending automatic login. Whichever delayed runnable sees it true resets it to
     * false and returns, so a single interrupt suppresses at most one report; login() also clears
     * it at each start.
     */
    static boolean autoLoginInterrupted = false;
    /**
     * Built during construction from the static activity's main looper, so every delayed runnable
     * below runs on that activity's main thread. This requires activity to be non-null when the
     * singleton is first made.
     */
    Handler handler = new Handler(activity.getMainLooper());
    /**
     * Both bridges stay null when disabled in the SDK config or when their implementation class
     * can't be loaded, so every use below checks for null first.
     */
    private FbLoginBridge fbBridge;
    private VkLoginBridge vkBridge;

    /**
     * Set only by login() and read by getRemainingDelay. quickRegister does not reset it, so its
     * follow-up quick login is timed from the last login() call; if login() never ran, the value
     * is 0 and the delay clamps to zero.
     */
    private long loginStartTime;
    /**
     * Raises the shared flag and forwards the interrupt to vkBridge. It dereferences instance, so
     * getInstance must have been called before it.
     */
    public static void interruptAutoLogin() {
        autoLoginInterrupted = true;
        if (instance.vkBridge != null) {
            instance.vkBridge.interruptAutoLogin(true);
        }
    }
    /**
     * Replaces the stored activity on every call, even when the instance already exists, and
     * refreshes both bridges so they act on the newest activity. The constructor runs only on the
     * first call.
     */
    public static LoginManager getInstance(Activity activity) {
        LoginManager.activity = activity;
        Logger.info(TAG, "activity=" + activity);
        if (instance == null) {
            instance = new LoginManager();
        }
        if (instance.vkBridge != null) {
            instance.vkBridge.refreshContext(activity);
        }
        if (instance.fbBridge != null) {
            instance.fbBridge.refreshContext(activity);
        }
        return instance;
    }
    private LoginManager() {
        // A bridge is created and initialised only when its flag in the SDK config is on, and init
        // receives the static activity assigned just before construction.
        if (GumpSDK.getSDKConfig().getFbLoginEnabled()) {
            fbBridge = createFbBridge();
            if (fbBridge != null) {
                fbBridge.init(activity);
            }
        }
        if (GumpSDK.getSDKConfig().getVkLoginEnabled()) {
            vkBridge = createVkBridge();
            if (vkBridge != null) {
                vkBridge.init(activity);
            }
        }


    }
    private VkLoginBridge createVkBridge() {
        VkLoginBridge bridge = null;
        try {
            // Loaded by class name through reflection. When the class is absent or can't be
            // instantiated, the exception is printed and null is returned, and the constructor's
            // null check then leaves the bridge disabled.
            bridge = (VkLoginBridge) Class
                    .forName("com.lormebex.sdk.bridge.impl.VKLoginBridgeImpl").newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return bridge;
    }
    private FbLoginBridge createFbBridge() {
        FbLoginBridge bridge = null;
        try {
            // Same reflective loading as createVkBridge, returning null on any of the three caught
            // exceptions.
            bridge = (FbLoginBridge) Class
                    .forName("com.lormebex.sdk.bridge.impl.FBLoginBridgeImpl").newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return bridge;
    }
    public void login(final Fragment fragment, int loginType, LoginCallback callback) {
    	// Stamps the start so that quickLogin and loginWithStoredAccount can pad their success
    	// report to about three seconds from this moment.
    	loginStartTime = System.currentTimeMillis();
        // Clears any interrupt left over from an earlier attempt, in both the shared flag and
        // vkBridge, so that it can't cancel this one.
        autoLoginInterrupted = false;
        if (vkBridge != null) {
            vkBridge.interruptAutoLogin(false);
        }
        // Types other than 1, 4, 5, 6 and 7 match no case and do nothing, so no callback fires for
        // them.
        switch(loginType) {
            case 1:
            // Replays the username and password saved in GumpPreference. It uses the fragment's
            // activity, which is the one finished on success.
            loginWithStoredAccount(fragment.getActivity(), callback);
            break;
            case 4:
            // showLoading false marks this as an automatic quick login, which interruptAutoLogin
            // can cancel and which reports failures through callback.
            quickLogin(fragment.getActivity(), false, callback);
            break;
            //Facebook login procedure
            case 5:
            // Waits a fixed 3000 ms, not trimmed by getRemainingDelay, before starting the
            // fbBridge flow with false. If interruptAutoLogin ran in the meantime, the flag is
            // consumed and nothing starts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (autoLoginInterrupted) {
                        autoLoginInterrupted = false;
                        return;
                    } else {
                        if (fbBridge != null) {
                            fbBridge.login(fragment, false);
                        }
                    }
                }
            }, 3000);
            break;
            case 6:

            // Same fixed 3000 ms wait as case 5, but for vkBridge; an interrupt is logged,
            // consumed, and no login starts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                	if (autoLoginInterrupted) {
                        Logger.info(TAG, "autologin interrupt");
                		autoLoginInterrupted = false;
                		return;
                	} else {
                        if (vkBridge != null) {
                            vkBridge.login(fragment, false);
                        }
                	}
				}
            }, 3000);
            break;
            case 7:
            Bundle bundle = new Bundle();
            // For example, with base URL B and app id 42 the url becomes
            // B/facebook2/login.do?<APP_ID key>=42; the web fragment receives it under
            // ExtraKeys.URL.
            String url = ServerConfig.getBaseUrl() + "/facebook2/login.do" + "?" + ExtraKeys.APP_ID + "=" + GumpSDK.appId;
            bundle.putString(ExtraKeys.URL, url);
            
            FacebookWebFragment webFragment = new FacebookWebFragment();
            webFragment.setArguments(bundle);
            // Swaps the web fragment into the container whose id is looked up as login_root
            // through the static activity. No callback is invoked on this path.
            fragment.getFragmentManager().beginTransaction().replace(ResourceUtil.getId(activity, "login_root"), webFragment).commit();
            break;
        }
    }
    
    /**
     * Registers a quick account for this device, saves the returned credentials and at once logs
     * in with them.
     */
    public void quickRegister(final Activity activity) {
        LoadingTask task = new LoadingTask<HttpResponse>(activity) {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                HttpClient client = HttpClient.createDefault(activity);
                return client.post("/quick/reg.do")
                        .addParam(ExtraKeys.DEVICE_ID, DeviceUtil.getDeviceId(activity))
                        .addParam(ExtraKeys.APP_ID, GumpSDK.appId)
                        .addParam(ExtraKeys.APP_KEY, GumpSDK.appKey)
                        .execute();
            }
            
            @Override
            protected void onPostExecute(HttpResponse response) {
                super.onPostExecute(response);
                if (response == null) {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "gen_quick_acc_err"), Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.error(TAG, "/quick/reg.do" + " response:" + response.getBody());
                JSONObject data = (JSONObject) response.getData();
                LoginResult result = JsonParser.parseLoginResult(data);
                if (result != null) {
                    // Login type and platform id 4 equal the account type quickLogin reports. The
                    // password must be saved before quickLogin runs, because its background step
                    // reads it from GumpPreference.
                    GumpPreference.getInstance(activity).setLoginType(4);
                    GumpPreference.getInstance(activity).setPlatformId(4);
                    GumpPreference.getInstance(activity).setUsername(result.username);
                    GumpPreference.getInstance(activity).setPassword(result.password);
                    // showLoading true keeps this login from being cancelled by
                    // interruptAutoLogin, and the null callback means failures only show a toast.
                    quickLogin(activity, true, null);
                } else {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "gen_quick_acc_err"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        task.executeIfNetOk();
    }
    
    /**
     * Logs in with the device id and the password stored in GumpPreference. The caller's
     * showLoading value also decides whether the run can be interrupted and whether callback hears
     * of failures.
     */
    private AsyncTask quickLogin(final Activity activity, final boolean showLoading, final LoginCallback callback) {
        LoadingTask task = new LoadingTask<HttpResponse>(activity, showLoading) {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                HttpClient client = HttpClient.createDefault(activity);
                String password = GumpPreference.getInstance(activity).getPassword();
                return client.post("/quick/login.do")
                        .addParam(ExtraKeys.DEVICE_ID, DeviceUtil.getDeviceId(activity))
                        .addParam(ExtraKeys.APP_ID, GumpSDK.appId)
                        .addParam(ExtraKeys.PASSWORD, password)
                        .execute();
            }
            @Override
            protected void onPostExecute(HttpResponse response) {
                super.onPostExecute(response);
                if (response != null) {
                    Logger.error(TAG, "/quick/login.do" + " response:" + response.getBody());
                    JSONObject data = (JSONObject) response.getData();
                    final LoginResult result = JsonParser.parseLoginResult(data);
                    if (result != null) {
                        GumpSDK.uid = result.uid;
                        // GumpSDK.uid is already set before this wait, even if the report is later
                        // cancelled. Example: a response arriving 1200 ms after login() waits 1800
                        // ms, while one after 3500 ms runs at once.
                        long delay = getRemainingDelay();
                        handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
		                        // Only automatic runs (showLoading false) honour the interrupt,
		                        // and the flag is reset so the next attempt starts clean.
		                        if (!showLoading && autoLoginInterrupted) {
		                            autoLoginInterrupted = false;
		                            return;
		                        }
		                        if (GumpSDK.loginListener != null) {
		                            GumpUser user = new GumpUser();
		                            // Reported with account type 4, the same value quickRegister
		                            // saves as login type, along with the parsed uid and session
		                            // key.
		                            user.setAccountType(4);
		                            user.setSessionKey(result.sessionKey);
		                            user.setUid(result.uid);
		                            GumpSDK.loginListener.onLoginSuccess(user);
		                        }
		                        if (activity != null) {
		                            activity.finish();
		                        }
							}
						}, delay);
                        
                    } else {
                        Toast.makeText(activity, ResourceUtil.getString(activity, "quick_login_err"), Toast.LENGTH_SHORT).show();
                        // A parse failure reaches onResult(true), while a null response below
                        // reaches onResult(true, 1), so the two failure kinds arrive through
                        // different overloads.
                        if (!showLoading && callback != null) {
                            callback.onResult(true);
                        }
                    }
                } else {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "quick_login_err"), Toast.LENGTH_SHORT).show();
                    if (!showLoading && callback != null) {
                        callback.onResult(true, 1);
                    }
                }
            }
        };
        task.executeIfNetOk();
        return task;
    }
    
    private AsyncTask loginWithStoredAccount(final Activity activity, final LoginCallback callback) {
        // A plain AsyncTask submitted straight to LoadingTask.threadPool rather than a
        // LoadingTask, so unlike the quick paths it does not go through executeIfNetOk.
        AsyncTask task = new AsyncTask<Void, Void, HttpResponse>() {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                HttpClient client = HttpClient.createDefault(activity);
                String username = GumpPreference.getInstance(activity).getUsername();
                String password = GumpPreference.getInstance(activity).getPassword();
                return client.post("/gump/login.do")
                        .addParam(ExtraKeys.DEVICE_ID, DeviceUtil.getDeviceId(activity))
                        .addParam(ExtraKeys.APP_ID, GumpSDK.appId)
                        .addParam(ExtraKeys.APP_KEY, GumpSDK.appKey)
                        .addParam(ExtraKeys.USERNAME, username)
                        .addParam(ExtraKeys.PASSWORD, password)
                        .execute();
            }
            @Override
            protected void onPostExecute(HttpResponse response) {
                super.onPostExecute(response);
                if (response != null) {
                    Logger.error(TAG, "/gump/login.do" + " response:" + response.getBody());
                    JSONObject data = (JSONObject) response.getData();
                    if (data != null) {
                        // optInt yields 0 when code is missing, which lands in the default branch.
                        int code = data.optInt("code");
                        switch(code) {
                            case 100000:
                            final LoginResult result = JsonParser.parseLoginResult(data);
                            if (result != null) {
                                GumpSDK.uid = result.uid;
                                long delay = getRemainingDelay();
                                // The report is padded to three seconds from login() and dropped
                                // if interruptAutoLogin ran meanwhile; unlike quickLogin, there is
                                // no showLoading exception here.
                                handler.postDelayed(new Runnable() {
									@Override
									public void run() {
				                        if (autoLoginInterrupted) {
				                            autoLoginInterrupted = false;
				                        } else {
				                            if (GumpSDK.loginListener != null) {
				                                GumpUser user = new GumpUser();
				                                user.setUid(result.uid);
				                                user.setSessionKey(result.sessionKey);
				                                user.setAccountType(1);
				                                GumpSDK.loginListener.onLoginSuccess(user);
				                            }
				                            if (activity != null) {
				                                activity.finish();
				                            }
				                        }
									}
								}, delay);
                            }
                            break;
                            // Each failure code shows its own toast and calls onResult(true) so
                            // the caller can move on.
                            case 100010:
                                Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_pwd_invalid"), Toast.LENGTH_SHORT).show();
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            break;
                            case 100012:
                                Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_user_not_exist"), Toast.LENGTH_SHORT).show();
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            break;
                            default:
                                Toast.makeText(activity, ResourceUtil.getString(activity, "login_fail"), Toast.LENGTH_SHORT).show();
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                        }
                    } else {
                        Toast.makeText(activity, ResourceUtil.getString(activity, "login_fail"), Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                } else {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "login_fail"), Toast.LENGTH_SHORT).show();
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        };
        task.executeOnExecutor(LoadingTask.threadPool, new Void[0]);
        return task;
    }
    
    /**
     * Logs in with explicitly entered credentials and sends platformId, which the stored-account
     * request omits. On success it persists the credentials, so later type 1 logins can replay
     * them through loginWithStoredAccount.
     */
    public AsyncTask gumpLogin(final Activity activity, final int platformId, final String username, final String password) {
        LoadingTask task = new LoadingTask<HttpResponse>(activity) {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                HttpClient client = HttpClient.createDefault(activity);
                return client.post("/gump/login.do")
                        .addParam(ExtraKeys.DEVICE_ID, DeviceUtil.getDeviceId(activity))
                        .addParam(ExtraKeys.APP_ID, GumpSDK.appId)
                        .addParam(ExtraKeys.APP_KEY, GumpSDK.appKey)
                        .addParam(ExtraKeys.USERNAME, username)
                        .addParam(ExtraKeys.PASSWORD, password)
                        .addParam("platformId", platformId)
                        .execute();
            }
            
            @Override
            protected void onPostExecute(HttpResponse response) {
                super.onPostExecute(response);
                if (response == null) {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "login_fail"), Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.error(TAG, "/gump/login.do" + " response:" + response.getBody());
                JSONObject data = (JSONObject) response.getData();
                if (data != null) {
                    int code = data.optInt("code");
                    switch(code) {
                        case 100000:
                        LoginResult result = JsonParser.parseLoginResult(data);
                        if (result != null) {
                            // platformId is saved both as login type and as platform id, and the
                            // credentials are saved exactly as entered.
                            GumpPreference.getInstance(activity).setLoginType(platformId);
                            GumpPreference.getInstance(activity).setPlatformId(platformId);
                            GumpPreference.getInstance(activity).setUsername(username);
                            GumpPreference.getInstance(activity).setPassword(password);
                            // Any fbBridge session is logged out once this account login succeeds.
                            if (fbBridge != null) {
                                fbBridge.logout();
                            }
                            GumpSDK.uid = result.uid;
                            // Success is reported at once with account type 1; this path uses
                            // neither getRemainingDelay nor the interrupt flag.
                            if (GumpSDK.loginListener != null) {
                                GumpUser user = new GumpUser();
                                user.setUid(result.uid);
                                user.setSessionKey(result.sessionKey);
                                user.setAccountType(1);
                                GumpSDK.loginListener.onLoginSuccess(user);
                            }
                            activity.finish();
                        }
                        break;
                        case 100010:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_pwd_invalid"), Toast.LENGTH_SHORT).show();
                        break;
                        case 100012:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_user_not_exist"), Toast.LENGTH_SHORT).show();
                        break;
                        default:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "login_fail"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        task.executeIfNetOk();
        return task;
    }
    
    /**
     * Changes the password for username. The new password travels under the EMAIL_OR_NEW_PASSWORD
     * key, the same key resetPassword uses for the email.
     */
    public AsyncTask modifyPassword(final Activity activity, final String username, final String oldPassword, final String newPassword,
            final LoginCallback callback) {
        LoadingTask task = new LoadingTask<HttpResponse>(activity, true) {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                HttpClient client = HttpClient.createDefault(activity);
                return client.post("/v1/user/mod_passwd.do")
                        .addParam(ExtraKeys.APP_ID, GumpSDK.appId)
                        .addParam(ExtraKeys.APP_KEY, GumpSDK.appKey)
                        .addParam(ExtraKeys.USERNAME, username)
                        .addParam(ExtraKeys.OLD_PASSWORD, oldPassword)
                        .addParam(ExtraKeys.EMAIL_OR_NEW_PASSWORD, newPassword)
                        .execute();
            }
            
            @Override
            protected void onPostExecute(HttpResponse response) {
                // A null response and a response without data both end in the cant_change toast.
                JSONObject data = response == null ? null : (JSONObject) response.getData();
                if (data != null) {
                    int code = data.optInt("code");
                    // Only code 100000 calls back, with onResult(true); the other codes only show
                    // a toast.
                    switch (code) {
                        case 100000:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "mod_pwd_success"), Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        break;
                        
                        case 100012:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_user_not_exist"), Toast.LENGTH_SHORT).show();
                        break;
                        case 100010:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_pwd_invalid"), Toast.LENGTH_SHORT).show();
                        break;
                        default:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "cant_change"), Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "cant_change"), Toast.LENGTH_SHORT).show();
                }
                // Here the parent's onPostExecute runs after the toasts, whereas the login tasks
                // call it first.
                super.onPostExecute(response);
            }
            
        };
        task.executeOnExecutor(LoadingTask.threadPool, new Void[0]);
        return task;
    }
    
    
    
    /**
     * Sends only app id, username and email to the reset endpoint, without the app key or device
     * id that the login requests include.
     */
    public AsyncTask resetPassword(final Activity activity, final String username, final String email, final LoginCallback callback) {
        LoadingTask task = new LoadingTask<HttpResponse>(activity, true) {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                HttpClient client = HttpClient.createDefault(activity);
                return client.post("/v1/user/reset_passwd.do")
                        .addParam(ExtraKeys.APP_ID, GumpSDK.appId)
                        .addParam(ExtraKeys.USERNAME, username)
                        .addParam(ExtraKeys.EMAIL_OR_NEW_PASSWORD, email)
                        .execute();
            }
            @Override
            protected void onPostExecute(HttpResponse response) {
                JSONObject data = response == null ? null : (JSONObject) response.getData();
                if (data != null) {
                    int code = data.optInt("code");
                    // Code 100000 shows mail_sent_success and calls onResult(true); 100012 and
                    // every other code only show a toast.
                    switch (code) {
                        case 100000:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "mail_sent_success"), Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        break;
                        
                        case 100012:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "illegal_user_not_exist"), Toast.LENGTH_SHORT).show();
                        break;
                        default:
                            Toast.makeText(activity, ResourceUtil.getString(activity, "cant_change"), Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    Toast.makeText(activity, ResourceUtil.getString(activity, "cant_change"), Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(response);
            }
        };
        task.executeOnExecutor(LoadingTask.threadPool, new Void[0]);
        return task;
    }
    /**
     * Starts the fbBridge flow at once with true, unlike the delayed call with false in login()
     * type 5; does nothing when the bridge is absent.
     */
    public void loginWithFacebook(Fragment fragment) {
        if (fbBridge != null) {
            fbBridge.login(fragment, true);
        }
    }

    /**
     * Starts the vkBridge flow at once with true, unlike the delayed call with false in login()
     * type 6.
     */
    public void loginWithVk(Fragment fragment) {
        if (vkBridge != null) {
            vkBridge.login(fragment, true);
        }
    }

    /**
     * Offers the result to both bridges. Each call runs before the ||, so both see every result,
     * and true means at least one handled it.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean fbResult = false;
        boolean vkResult = false;
        if (fbBridge != null) {
            fbResult = fbBridge.handleActivityResult(requestCode, resultCode, data);
        }
        if (vkBridge != null) {
            vkResult = vkBridge.handleActivityResult(requestCode, resultCode, data);
        }
        return fbResult || vkResult;
    }
    
    // Time left until 3 seconds have passed since the login started, never negative
    final long getRemainingDelay() {
        // Example: a loginStartTime 1000 ms ago gives 3000 - 1000 = 2000 ms; one 4500 ms ago gives
        // -1500, which is clamped to 0.
        long delay = 3000 - (System.currentTimeMillis() - loginStartTime);
        if (delay < 0) {
            delay = 0;
        }
        return delay;
    }
}
