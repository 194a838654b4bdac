/*
 * Main sign-in screen, nested inside LoginContainerFragment. onCreateView binds the form and hides
 * the third-party login buttons and the divider according to SdkConfig. onActivityCreated sets the
 * parent container's step and title, prefills the username, and wires every button. Email login
 * validates input and then calls gumpLogin. Register and modify-password push fragments onto the
 * "container" back stack, and play calls quickRegister. The social buttons go through
 * LoginManager, or the web variant swaps "login_root" for FacebookWebFragment. Activity results go
 * to LoginManager first.
 */
package com.lormebex.sdk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.ServerConfig;
import com.lormebex.sdk.ServerConfig.ExtraKeys;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.Logger;
import com.lormebex.sdk.util.ResourceUtil;
import com.lormebex.sdk.login.LoginManager;
import com.lormebex.sdk.ui.base.BasePassportFragment;

public class SignChoiceFragment extends BasePassportFragment {
    private static final String LOG_TAG = "Sdk Passport in SignChoiceFragment";

    private EditText usernameInput;
    private EditText pwdInput;
    private Button gumpLoginButton;
    private Button gumpRegButton;
    private Button playButton;
    private ImageView vkLoginView;
    private ImageView fbLoginView;
    private TextView modPwdView;
    private LoginManager passportManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.error(LOG_TAG, "Feteched fbId:" + GumpSDK.fbId);
        // Obtained once here and reused by the click handlers and by onActivityResult.
        passportManager = LoginManager.getInstance(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes this fragment is nested in a LoginContainerFragment; any other parent type fails
        // the cast, and a missing parent fails at the next call.
        LoginContainerFragment f = (LoginContainerFragment) getParentFragment();
        f.setStep(4);
        f.setTitle("");
        // With a custom title enabled, the parent shows the "logo" drawable; otherwise the logo is
        // left as the parent set it.
        if (GumpSDK.getSDKConfig().getCustomTitle()) {
            f.setLogoVisibility(View.VISIBLE);
            f.setLogo(ResourceUtil.getDrawable(getActivity(), "logo"));
        }
        int loginType = GumpPreference.getInstance(getActivity()).getLoginType();

        // Only login type 1 prefills the username from the saved preference.
        if (loginType == 1) {
            String name = GumpPreference.getInstance(getActivity()).getUsername();
            usernameInput.setText("" + name);
        }

        gumpLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String username = usernameInput.getText().toString();
                String password = pwdInput.getText().toString();

                // Same username rules as ModifyPasswordFragment: for example "abc" is rejected for
                // length before the email format is checked.
                if (TextUtils.isEmpty(username) || username.length() < 4) {
                    Toast.makeText(getActivity(),
                            ResourceUtil.getString(getActivity(), "illegal_uname_tip"),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!DeviceUtil.isValidEmail(username)) {
                    Toast.makeText(getActivity(),
                            ResourceUtil.getString(getActivity(), "invalid_email"),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password must be 6 to 20 characters inclusive; 5 or 21 characters show
                // illegal_pwd_tip.
                if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
                    Toast.makeText(getActivity(),
                            ResourceUtil.getString(getActivity(), "illegal_pwd_tip"),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // No callback is passed here, so this fragment is not notified of the login
                // result.
                passportManager.gumpLogin(getActivity(), 1, username, password);
            }
        });
        gumpRegButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Replaces only "container" and is added to the "login" back stack, so the parent
                // container stays and Back returns here.
                getFragmentManager().beginTransaction().addToBackStack("login")
                .replace(ResourceUtil.getId(getActivity(), "container"), new RegisterFragment()).commit();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts quick registration with no input from the form fields.
                passportManager.quickRegister(getActivity());
            }
        });

        vkLoginView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This fragment is passed in, and any activity result that reaches it is forwarded
                // to LoginManager in onActivityResult.
                passportManager.loginWithVk(SignChoiceFragment.this);
            }
        });
        fbLoginView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The web variant is chosen by SdkConfig; otherwise the native LoginManager flow
                // runs with this fragment as host.
                if (GumpSDK.getSDKConfig().getFacebookWebLogin()) {
                    Bundle b = new Bundle();
                    // The URL is the ServerConfig base URL plus this path, with the app id
                    // appended as the ExtraKeys.APP_ID_KEY query parameter.
                    String fbLoginUrl = ServerConfig.getBaseUrl() + "/facebook2/login.do?" + ExtraKeys.APP_ID_KEY
                                        + "=" + GumpSDK.sdkAppId;
                    b.putString(ExtraKeys.URL, fbLoginUrl);
                    Fragment f = new FacebookWebFragment();
                    f.setArguments(b);
                    // Uses the parent's fragment manager and "login_root", so the whole login
                    // container is replaced, with no back stack entry.
                    getParentFragment().getFragmentManager().beginTransaction()
                            .replace(ResourceUtil.getId(getActivity(), "login_root"), f)
                            .commit();
                } else {
                    passportManager.loginWithFacebook(SignChoiceFragment.this);
                }
            }
        });
        modPwdView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ModifyPasswordFragment f = new ModifyPasswordFragment();
                // Set before the fragment is added, so ModifyPasswordFragment hides its title bar
                // and pops back here on success.
                f.fromSignChoice = true;
                getFragmentManager().beginTransaction().addToBackStack("login")
                        .replace(ResourceUtil.getId(getActivity(), "container"), f).commit();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceUtil.getLayout(getActivity(), "fragment_sign_choice"),
                container, false);
        usernameInput = v.findViewById(ResourceUtil.getId(getActivity(), "username"));
        pwdInput = v.findViewById(ResourceUtil.getId(getActivity(), "pwd"));
        gumpLoginButton = v.findViewById(ResourceUtil.getId(getActivity(), "gump_login"));
        gumpRegButton = v.findViewById(ResourceUtil.getId(getActivity(), "gump_reg"));
        playButton = v.findViewById(ResourceUtil.getId(getActivity(), "play"));
        vkLoginView = v.findViewById(ResourceUtil.getId(getActivity(), "vk_login"));
        fbLoginView = v.findViewById(ResourceUtil.getId(getActivity(), "fb_login"));
        modPwdView = v.findViewById(ResourceUtil.getId(getActivity(), "mod_pwd"));
        ImageView lineView = v.findViewById(ResourceUtil.getId(getActivity(), "or_line"));
        // Each disabled provider hides its own button; the divider below is hidden only when both
        // are disabled.
        if (!GumpSDK.getSDKConfig().getFbLoginEnabled()) {
            fbLoginView.setVisibility(View.GONE);
        }
        if (!GumpSDK.getSDKConfig().getVkLoginEnabled()) {
            vkLoginView.setVisibility(View.GONE);
        }
        if (!GumpSDK.getSDKConfig().getFbLoginEnabled() && !GumpSDK.getSDKConfig().getVkLoginEnabled()) {
            lineView.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // LoginManager gets the first chance at the result; only results it does not handle reach
        // the base class.
        if (!passportManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
