/*
 * Builds a bare WebView as the fragment's whole view and loads the URL passed under
 * ExtraKeys.NEXT_URL; the plain WebViewClient keeps pages the user follows inside this view.
 */
package com.lormebex.sdk.ui.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormebex.sdk.ServerConfig.ExtraKeys;

/** The payment's next step: the page of ExtraKeys.NEXT_URL in a WebView (BasePayFragment.showNextStep opens it). */
public class PaymentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        // The fragment must be created with arguments, since getArguments is read without a null
        // check.
        webView.loadUrl(getArguments().getString(ExtraKeys.NEXT_URL));
        return webView;
    }
}
