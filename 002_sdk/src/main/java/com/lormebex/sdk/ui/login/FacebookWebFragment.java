package com.lormebex.sdk.ui.login;

import com.lormebex.sdk.ui.base.BasePassportFragment;

/** The Facebook web sign-in page (LoginManager type 7, or the Facebook icon with web login on); so far an empty screen. */
public class FacebookWebFragment extends BasePassportFragment {
}
