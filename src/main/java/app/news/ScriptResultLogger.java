package app.news;

import android.webkit.ValueCallback;

import hs.a_2;

public final class ScriptResultLogger implements ValueCallback<String> {
    public static final ScriptResultLogger INSTANCE = new ScriptResultLogger();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String str) {
        int i = NewsWebViewClient.INITIAL_STATE;
        a_2.a.f(str, new Object[0]);
    }
}
