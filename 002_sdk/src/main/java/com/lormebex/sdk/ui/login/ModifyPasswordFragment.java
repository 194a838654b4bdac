/*
 * Form that either changes a password (username, old, new) or resets one (username, new). Both
 * buttons apply the same checks. The username needs at least 4 characters and must pass
 * DeviceUtil.isValidEmail, and each password needs 6 to 20 characters. A toast reports the first
 * failed rule; only when all pass is LoginManager called, with this fragment as callback.
 * fromSignChoice decides the layout and what success does, and it is saved in instance state so it
 * survives recreation.
 */
package com.lormebex.sdk.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.ResourceUtil;
import com.lormebex.sdk.login.LoginCallback;
import com.lormebex.sdk.login.LoginManager;
import com.lormebex.sdk.ui.base.BasePassportFragment;

public class ModifyPasswordFragment extends BasePassportFragment implements LoginCallback {

    private EditText usernameInput;
    private EditText oldPwdInput;
    private EditText newPwdInput;
    private Button submitButton;
    private Button resetButton;
    private View titleBar;
    /**
     * Set by the caller before the fragment is added (SignChoiceFragment sets true); after
     * recreation the field starts false again and is restored from saved state.
     */
    public boolean fromSignChoice = false;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on first creation, so the caller's value is kept then.
        if (savedInstanceState != null) {
            fromSignChoice = savedInstanceState.getBoolean("fromSignChoice");
        }
        // Only login type 1 prefills the username with the saved name; other types leave the field
        // empty.
        int loginType = GumpPreference.getInstance(getActivity()).getLoginType();
        if (loginType == 1) {
            String username = GumpPreference.getInstance(getActivity()).getUsername();
            usernameInput.setText(username);
        }
        // Opened from the sign choice screen, the title bar is hidden; opened any other way, it is
        // shown.
        titleBar.setVisibility(fromSignChoice ? View.GONE : View.VISIBLE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameInput.getText().toString();
                String oldPwd = oldPwdInput.getText().toString();
                String newPwd = newPwdInput.getText().toString();
                // Length is checked before the email format; for example "a@b" (3 characters) gets
                // illegal_uname_tip, and the email check never runs.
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
                // Both passwords must pass; for example an old password of 5 characters is
                // rejected even when the new one is valid.
                if (!isValidPassword(oldPwd) || !isValidPassword(newPwd)) {
                    Toast.makeText(getActivity(), ResourceUtil.getString(getActivity(), "illegal_pwd_tip"), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                LoginManager.getInstance(getActivity())
                        .modifyPassword(getActivity(), username, oldPwd, newPwd, ModifyPasswordFragment.this);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reset reads only the username and new password; the old-password field is not
               // used on this path.
               String username = usernameInput.getText().toString();
                String newPwd = newPwdInput.getText().toString();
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
                // Same 6 to 20 character rule as the submit path, applied only to the new
                // password.
                if (!isValidPassword(newPwd)) {
                    Toast.makeText(getActivity(), ResourceUtil.getString(getActivity(), "illegal_pwd_tip"), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                LoginManager.getInstance(getActivity()).resetPassword(getActivity(), username, newPwd, ModifyPasswordFragment.this);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceUtil.getLayout(getActivity(), "fragment_mod_password"), container, false);
        usernameInput = v.findViewById(ResourceUtil.getId(getActivity(), "username"));
        oldPwdInput = v.findViewById(ResourceUtil.getId(getActivity(), "old_pwd"));
        newPwdInput = v.findViewById(ResourceUtil.getId(getActivity(), "new_pwd"));
        submitButton = v.findViewById(ResourceUtil.getId(getActivity(), "submit"));
        resetButton = v.findViewById(ResourceUtil.getId(getActivity(), "reset"));

        titleBar = v.findViewById(ResourceUtil.getId(getActivity(), "title_bar"));
        // The back button inside the title bar is always hidden here; the whole bar's visibility
        // is set later from fromSignChoice.
        titleBar.findViewById(ResourceUtil.getId(getActivity(), "btn_back")).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onActivityCreated, so fromSignChoice survives the fragment being
        // recreated.
        outState.putBoolean("fromSignChoice", fromSignChoice);
    }

    private boolean isValidPassword(String pwd) {
        // Bounds are inclusive: "abcdef" (6) passes, while 5 or 21 characters fail; empty or null
        // fails through isEmpty.
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 6 && pwd.length() <= 20;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        if (success && isVisible()) {
            // From the sign choice screen, success pops back to it, since it was added with
            // addToBackStack; otherwise "login_root" is swapped for a new LoginContainerFragment.
            if (fromSignChoice) {
                getFragmentManager().popBackStack();
                return;
            }
            getFragmentManager().beginTransaction()
                    .replace(ResourceUtil.getId(getActivity(), "login_root"),
                            new LoginContainerFragment()).commit();
        }
    }
}
