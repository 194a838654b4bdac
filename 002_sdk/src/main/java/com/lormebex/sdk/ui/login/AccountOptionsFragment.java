/*
 * Screen for an account that is already known. When the activity is created, it reads "actionType"
 * from the arguments and calls LoginManager.login, passing itself as both host and callback. The
 * switch-user and change-password links each call interruptAutoLogin, then swap "login_root" for
 * LoginContainerFragment or ModifyPasswordFragment. A successful login result also returns to
 * LoginContainerFragment. Activity results go to LoginManager first.
 */
package com.lormebex.sdk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormebex.sdk.login.LoginCallback;
import com.lormebex.sdk.login.LoginManager;
import com.lormebex.sdk.util.ResourceUtil;
import com.lormebex.sdk.ui.base.BasePassportFragment;

public class AccountOptionsFragment extends BasePassportFragment implements LoginCallback {

    private TextView changePwdView;
    private LoginManager passportManager;

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment needs arguments; getInt returns 0 when "actionType" is absent.
        int actionType = getArguments().getInt("actionType");

        // changePwdView is assigned in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        changePwdView.setVisibility(View.VISIBLE);

        // passportManager was set in onCreate, which runs earlier in the lifecycle than this
        // method.
        passportManager.login(this, actionType, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passportManager = LoginManager.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceUtil.getLayout(getActivity(), "fragment_loging"), container, false);
        TextView switchUserView = v.findViewById(ResourceUtil.getId(getActivity(), "switch_user"));
        changePwdView = v.findViewById(ResourceUtil.getId(getActivity(), "change_pwd"));
        switchUserView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Called before each navigation away from this screen, ahead of the fragment swap.
                LoginManager.interruptAutoLogin();
                getFragmentManager().beginTransaction()
                        .replace(ResourceUtil.getId(getActivity(), "login_root"),
                                 Fragment.instantiate(getActivity(), LoginContainerFragment.class.getName())).commit();
            }

        });
        changePwdView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginManager.interruptAutoLogin();
                getFragmentManager().beginTransaction()
                        .replace(ResourceUtil.getId(getActivity(), "login_root"),
                                 Fragment.instantiate(getActivity(), ModifyPasswordFragment.class.getName())).commit();
            }

        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LoginManager gets the first chance at the result; only results it does not handle reach
        // the base class.
        if (!passportManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // The isVisible guard means nothing happens once this fragment is replaced or hidden, even
        // on success.
        if (success && isVisible()) {
            getFragmentManager().beginTransaction()
                    .replace(ResourceUtil.getId(getActivity(), "login_root"),
                             Fragment.instantiate(getActivity(), LoginContainerFragment.class.getName())).commit();
        }
    }
}
