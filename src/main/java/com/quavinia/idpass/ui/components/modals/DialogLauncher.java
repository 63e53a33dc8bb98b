/*
 * Opens the app's modal dialogs through a single FragmentManager transaction per call. Each entry
 * point drops the previous dialog, adds the transaction to the back stack, and then picks a dialog
 * class by DialogType. The chosen dialog's show call is what adds and commits the transaction.
 * showDialog handles PDF, INFOS and WEB_VIEW, and showHowToWork handles only HOW_TO_WORK.
 */
package com.quavinia.idpass.ui.components.modals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class DialogLauncher {

    /**
     * resource is the URL for PDF and WEB_VIEW and the description text for INFOS. All dialogs
     * share the tag "dialog", and any fragment already under that tag is removed in this
     * same transaction.
     */
    public static void showDialog(FragmentManager fragmentManager, MainDialogFragment.DialogType type, String title, String resource, Object... params){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        // Because the transaction is on the back stack, pressing back reverses it: the new dialog
        // goes away and a removed previous one comes back.
        ft.addToBackStack(null);

        switch (type){
            case PDF:
                showPdf(ft, title, resource);
                break;

            case INFOS:
                showInfo(ft, title, resource);
                break;

            case WEB_VIEW:

                // The callback variant needs params[0] to be the URL filter string and params[1]
                // the listener, e.g. showDialog(fm, WEB_VIEW, t, url, "done", listener). Fewer
                // params or wrong types fall back to a plain web view.
                if(params != null && params.length >= 2 && params[0] instanceof String && params[1] instanceof UrlMatchListener){
                    showWebViewWithCallback(ft, title, resource, (String)params[0], (UrlMatchListener)params[1]);
                }else{
                    showWebView(ft, title, resource);
                }

                break;

            // Any other type, such as HOW_TO_WORK here, shows nothing, and this transaction is
            // never committed.
            default:
        }
    }

    /**
     * Same removal and back stack steps as showDialog, but only HOW_TO_WORK opens a dialog,
     * showing steps in the array's order.
     */
    public static void showHowToWork(FragmentManager fragmentManager, MainDialogFragment.DialogType type, HowToWorkStep[] steps){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        switch (type){

            case HOW_TO_WORK:
                showHowToWorkSteps(ft, steps);
                break;

            default:
        }
    }

    private static void showWebViewWithCallback(FragmentTransaction ft, String title, String url, String urlFilter, UrlMatchListener urlMatchListener) {
        WebViewDialog.newInstance(title, url, urlFilter, urlMatchListener).show(ft, "dialog");
    }

    private static void showWebView(FragmentTransaction ft, String title, String url) {
        // With a null filter and listener, WebViewDialog's resource check can never match, so the
        // page never closes itself.
        showWebViewWithCallback(ft, title, url, null, null);
    }

    private static void showPdf(FragmentTransaction ft, String title, String url){
        PdfDialog.newInstance(title, url).show(ft, "dialog");
    }

    private static void showInfo(FragmentTransaction ft, String title, String description){
        InformationDialog.newInstance(title, description).show(ft, "dialog");
    }

    private static void showHowToWorkSteps(FragmentTransaction ft, HowToWorkStep[] steps){
        HowToWorkDialog.newInstance(steps).show(ft, "dialog");
    }
}
