/*
 * Shows a web page in the shared modal frame and can close itself when the page loads a resource
 * whose URL contains a filter. newInstance stores the page URL in the base description field,
 * along with the filter and listener. onCreateDialog sets up the WebView with JavaScript on, hides
 * the progress container when a page finishes, and loads the URL. On the first match, it dismisses
 * the dialog and then notifies the listener.
 */
package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.idpass.R;

public class WebViewDialog extends MainDialogFragment {
    private String urlFilter;
    private UrlMatchListener listener;

    LinearLayout progressContainer;

    public static WebViewDialog newInstance(String title, String url, String urlFilter, UrlMatchListener listener){
        WebViewDialog dialog = new WebViewDialog();
        dialog.title = title;
        // The page URL sits in description, which onCreateDialog loads. None of these fields
        // survive recreation.
        dialog.description = url;
        dialog.urlFilter = urlFilter;
        dialog.listener = listener;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View contentView = inflater.inflate(R.layout.modal_webview, null);

        TextView textView = (TextView) contentView.findViewById(R.id.title);

        textView.setText(title);
        progressContainer = (LinearLayout) contentView.findViewById(R.id.progressContainer);

        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressContainer.setVisibility(View.INVISIBLE);
            }

            // Load errors are ignored, so the user sees no error message.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // matched limits the dismiss and callback to the first hit, since a page may load many
            // matching resources. Matching is by substring: filter "/done" matches a resource
            // "/done?ok=1".
            private boolean matched;

            @Override
            public void onLoadResource(WebView webView, String s) {
                // closes the dialog once a resource matching the filter is loaded
                if(!matched && urlFilter != null && s.contains(urlFilter)){
                    matched = true;
                    dialog.dismiss();
                    listener.onUrlMatched();
                }
            }
        });
        webView.loadUrl(description);
        webView.requestFocus(View.FOCUS_DOWN);
        // On press or release, the WebView takes focus if it lacks it, so page inputs can get the
        // keyboard. Returning false leaves the event to the WebView.
        webView.setOnTouchListener((v, event) -> {
               switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                    default:
                        break;
               }
            return false;
        });

        modalContainer.addView(contentView);

        return dialog;
    }
}
