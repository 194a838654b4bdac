package com.lormebex.sdk.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.util.ResourceUtil;

/** The SDK's sign-in activity: the stored account's screen when there is one, else the sign-in choice. */
public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayout(this, "activity_login"));
        if (savedInstanceState != null) {
            return;
        }
        int loginType = GumpPreference.getInstance(this).getLoginType();
        Fragment f;
        if (loginType != 0) {
            f = new AccountOptionsFragment();
            Bundle args = new Bundle();
            args.putInt("actionType", loginType);
            f.setArguments(args);
        } else {
            f = new LoginContainerFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(ResourceUtil.getId(this, "login_root"), f).commit();
    }

    /** Back leaves a sub-screen of the sign-in (on the child back stack) before the sign-in itself. */
    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(ResourceUtil.getId(this, "login_root"));
        if (f != null && f.getChildFragmentManager().getBackStackEntryCount() > 0) {
            f.getChildFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }
}
