/*
 * Turns the data URI of an activity's intent into the launch of its matching target. The parser
 * picks an entry; route merges path parameters, query parameters and the source extras into one
 * Bundle, builds the Intent from the entry's activity class or from a method found by reflection,
 * then starts it. Every exit goes through createResultAndNotify, which broadcasts the result and
 * also returns it.
 */
package com.quavinia.idpass.ui._0_deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import com.airbnb.deeplinkdispatch.Parser;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Dispatches the data URI of an activity's intent to the entry the parser finds for it, in the
 * form of deeplinkdispatch's generated DeepLinkDelegate. The result is broadcast to DeepLinkReceiver.
 */
public final class DeepLinkRouter {

    private final Parser parser;

    public DeepLinkRouter(Parser parser) {
        this.parser = parser;
    }

    public DeepLinkResult route(Activity activity) {
        Intent sourceIntent = activity.getIntent();
        Uri uri = sourceIntent.getData();
        // An intent without data ends here as an unsuccessful result with a null URI.
        if (uri == null) {
            return createResultAndNotify(activity, false, null, "No Uri in given activity's intent.");
        }
        String uriString = uri.toString();
        DeepLinkEntry entry = parser.parseUri(uriString);
        if (entry == null) {
            return createResultAndNotify(activity, false, uri, "No registered entity to handle deep link: " + uriString);
        }
        Map<String, String> parameterMap = entry.getParameters(uriString);
        DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
        // Query values go in after the path parameters, so a query name matching a path
        // placeholder overrides it; for a repeated name such as ?a=1&a=2 the later put wins,
        // leaving a=2.
        for (String queryParameter : deepLinkUri.queryParameterNames()) {
            for (String queryParameterValue : deepLinkUri.queryParameterValues(queryParameter)) {
                parameterMap.put(queryParameter, queryParameterValue);
            }
        }
        // Written last, so DeepLink.URI always holds the full URI string.
        parameterMap.put(DeepLink.URI, uriString);
        // The source extras are copied first and the string parameters written over them, so a
        // parameter wins over an extra with the same key.
        Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
        for (Map.Entry<String, String> parameterEntry : parameterMap.entrySet()) {
            parameters.putString(parameterEntry.getKey(), parameterEntry.getValue());
        }
        try {
            Class<?> c = entry.getActivityClass();
            Intent newIntent;
            TaskStackBuilder taskStackBuilder = null;
            if (entry.getType() == DeepLinkEntry.Type.CLASS) {
                newIntent = new Intent(activity, c);
            } else {
                Object target;
                // The method is looked up as (Context) first and, only if that form does not
                // exist, as (Context, Bundle); the class object is passed as receiver, which
                // Method.invoke ignores for a static method.
                try {
                    Method method = c.getMethod(entry.getMethod(), Context.class);
                    target = method.invoke(c, activity);
                } catch (NoSuchMethodException exception) {
                    Method method = c.getMethod(entry.getMethod(), Context.class, Bundle.class);
                    target = method.invoke(c, activity, parameters);
                }
                // For a TaskStackBuilder the last intent in the stack is the one that gets the
                // extras below, and an empty stack is reported as a failure.
                if (target instanceof TaskStackBuilder) {
                    taskStackBuilder = (TaskStackBuilder) target;
                    if (taskStackBuilder.getIntentCount() == 0) {
                        return createResultAndNotify(activity, false, uri, "Could not deep link to method: " + entry.getMethod() + " intents length == 0");
                    }
                    newIntent = taskStackBuilder.editIntentAt(taskStackBuilder.getIntentCount() - 1);
                } else {
                    newIntent = (Intent) target;
                }
            }
            if (newIntent.getAction() == null) {
                newIntent.setAction(sourceIntent.getAction());
            }
            if (newIntent.getData() == null) {
                newIntent.setData(sourceIntent.getData());
            }
            newIntent.putExtras(parameters);
            newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
            newIntent.putExtra(DeepLink.REFERRER_URI, uri);
            // When this activity was started for a result, this flag sends the target's result
            // straight back to the original caller.
            if (activity.getCallingActivity() != null) {
                newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            }
            if (taskStackBuilder != null) {
                taskStackBuilder.startActivities();
            } else {
                activity.startActivity(newIntent);
            }
            return createResultAndNotify(activity, true, uri, null);
        } catch (ReflectiveOperationException exception) {
            return createResultAndNotify(activity, false, uri, "Could not deep link to method: " + entry.getMethod());
        }
    }

    /**
     * DeepLinkReceiver is registered in the manifest, so the result goes out as an app broadcast.
     */
    private static DeepLinkResult createResultAndNotify(Context context, boolean successful, Uri uri, String error) {
        // setPackage keeps the broadcast inside this app. A null URI is sent as "" in the extra
        // but stays null in the returned result; the error is attached only on failure.
        Intent intent = new Intent(DeepLinkHandler.ACTION).setPackage(context.getPackageName());
        intent.putExtra(DeepLinkHandler.EXTRA_URI, uri != null ? uri.toString() : "");
        intent.putExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, successful);
        if (!successful) {
            intent.putExtra(DeepLinkHandler.EXTRA_ERROR_MESSAGE, error);
        }
        context.sendBroadcast(intent);
        return new DeepLinkResult(successful, uri != null ? uri.toString() : null, error);
    }
}
