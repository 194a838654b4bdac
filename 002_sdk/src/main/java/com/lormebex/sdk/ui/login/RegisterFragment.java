/*
 * Shows an e-mail and password form. On submit it checks both fields locally, then posts them with
 * the device id and app credentials to /gump/reg.do on a background LoadingTask, and reads the
 * JSON answer's code back on the main thread. Code 100000 hands the same name and password to
 * LoginManager.gumpLogin, so the new account is signed in straight away. Code 100011, every other
 * code and a missing answer only show a toast and leave the form open. A failed local check sends
 * nothing.
 */
package com.lormebex.sdk.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.HttpClient;
import com.lormebex.sdk.LoadingTask;
import com.lormebex.sdk.ServerConfig.ExtraKeys;
import com.lormebex.sdk.login.LoginManager;
import com.lormebex.sdk.net.rest.HttpResponse;
import com.lormebex.sdk.ui.base.BasePassportFragment;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.ResourceUtil;

import org.json.JSONObject;

/** The registration screen that `gump_reg` opens: an e-mail account is made on the platform, then signed in. */
public class RegisterFragment extends BasePassportFragment {
    private EditText usernameInput;
    private EditText pwdInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceUtil.getLayout(getActivity(), "fragment_register"), container, false);
        usernameInput = v.findViewById(ResourceUtil.getId(getActivity(), "username"));
        pwdInput = v.findViewById(ResourceUtil.getId(getActivity(), "pwd"));
        v.findViewById(ResourceUtil.getId(getActivity(), "submit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = usernameInput.getText().toString();
                String password = pwdInput.getText().toString();
                // check returns the name of a string resource, not the text, so the toast resolves
                // it through ResourceUtil; any non-null result stops before a request is made.
                String error = check(username, password);
                if (error != null) {
                    Toast.makeText(getActivity(), ResourceUtil.getString(getActivity(), error), Toast.LENGTH_SHORT).show();
                    return;
                }
                register(getActivity(), username, password);
            }
        });
        return v;
    }

    /** The sign-in form's checks: the name of the message for the first field that fails, or null. */
    private static String check(String username, String password) {
        // TextUtils.isEmpty covers null as well as an empty string, so the length test never sees
        // null. For example, "abc" stops here with illegal_uname_tip, and the e-mail test below is
        // only reached from four characters up.
        if (TextUtils.isEmpty(username) || username.length() < 4) {
            return "illegal_uname_tip";
        }
        if (!DeviceUtil.isValidEmail(username)) {
            return "invalid_email";
        }
        // The password must be 6 to 20 characters inclusive: "12345" and a 21-character string
        // both fail, and "secret1" (7 characters) passes.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            return "illegal_pwd_tip";
        }
        return null;
    }

    private void register(final Activity activity, final String username, final String password) {
        new LoadingTask<HttpResponse>(activity) {
            @Override
            protected HttpResponse doInBackground(Void... params) {
                return HttpClient.createDefault(activity).post("/gump/reg.do")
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
                // A null response and a null data object both become code 0, which falls through
                // to the generic failure toast.
                JSONObject data = response == null ? null : (JSONObject) response.getData();
                int code = data == null ? 0 : data.optInt("code");
                if (code == 100000) {
                    // Registration alone does not sign in; this second call, with the name and
                    // password just entered, does.
                    LoginManager.getInstance(activity).gumpLogin(activity, 1, username, password);
                } else {
                    // Only 100011 gets its own message; any other code that is not 100000 maps to
                    // reg_fail.
                    String message = code == 100011 ? "email_taken" : "reg_fail";
                    Toast.makeText(activity, ResourceUtil.getString(activity, message), Toast.LENGTH_SHORT).show();
                }
            }
        }.executeIfNetOk();
    }
}
