package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import java.util.Set;

import unnamed.NW;

/**
 * Both overloads pass their arguments straight through to NW and add no checks of their own.
 */
public class i {

    public void a(WebView webView, String str) {
        NW.l(webView, str);
    }

    public void a(WebView webView, String str, Set<String> set, NW.a listener) {
        NW.b(webView, str, set, listener);
    }
}
