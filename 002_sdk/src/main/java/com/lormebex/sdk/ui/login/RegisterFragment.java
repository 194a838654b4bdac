package com.lormebex.sdk.ui.login;

import com.lormebex.sdk.ui.base.BasePassportFragment;

/** The registration form that `gump_reg` opens; its form and request come with issue 11. */
public class RegisterFragment extends BasePassportFragment {
}
