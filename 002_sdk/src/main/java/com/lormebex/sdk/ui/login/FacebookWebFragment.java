package com.lormebex.sdk.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormebex.sdk.ServerConfig.ExtraKeys;
import com.lormebex.sdk.ui.base.BasePassportFragment;

/** The Facebook web sign-in: the page of ExtraKeys.URL in a WebView (LoginManager type 7, or the Facebook icon with web login on). */
public class FacebookWebFragment extends BasePassportFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(ExtraKeys.URL));
        return webView;
    }
}
