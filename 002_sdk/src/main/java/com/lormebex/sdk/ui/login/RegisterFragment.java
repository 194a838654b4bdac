package com.lormebex.sdk.ui.login;

import com.lormebex.sdk.ui.base.BasePassportFragment;

/** The registration screen that `gump_reg` opens (so far an empty screen: no form yet). */
public class RegisterFragment extends BasePassportFragment {
}
