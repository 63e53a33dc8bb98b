/*
 * Base class for the API wrappers. It supplies RxJava transformers that turn a response carrying
 * an error field into an IdpassException, send each failure to a StateCallback by kind, and
 * subscribe on the io scheduler. With no observeOn, results and callbacks arrive on an io thread
 * unless the caller adds one.
 */
package com.quavinia.idpass.ws.api;

import android.content.Context;
import android.util.Log;

import com.google.common.base.Strings;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;
import com.quavinia.idpass.ws.model.inoutput.dto.Response;

import io.reactivex.SingleTransformer;

import java.net.UnknownHostException;

public class IdPassApi {

    private static final String TAG = IdPassApi.class.getSimpleName();

    /**
     * Callback used by defaultTransformer; transformerFor takes its own instead.
     */
    private StateCallback apiConfig;

    public IdPassApi(StateCallback apiConfig) {
        this.apiConfig = apiConfig;
    }

    protected <T extends Response> SingleTransformer<T, T> defaultTransformer(Context context){
        return upstream -> upstream
                .compose(errorHandlingTransformer(context, apiConfig))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    protected <T extends Response> SingleTransformer<T, T> transformerFor(Context context, StateCallback apiConfig){
        // Same as defaultTransformer, but errors go to the given callback.
        return upstream -> upstream
                .compose(errorHandlingTransformer(context, apiConfig))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private <T extends Response> SingleTransformer<T, T> errorHandlingTransformer(Context context, StateCallback apiConfig) {
        return upstream -> upstream
                .doOnSuccess(response->{
                    // Throwing inside doOnSuccess turns a success into an error, and the doOnError
                    // below sees it. For example, an error field "E1" becomes
                    // IdpassException("E1") and then onCancel.
                    if(!Strings.isNullOrEmpty(response.getError()))
                        throw new IdpassException(response.getError());
                })
                .doOnError(throwable -> {
                    // The checks run in order: a direct HttpException goes to onError, then one
                    // wrapped as the cause, then an UnknownHostException (direct or as cause) goes
                    // to onStart, then IdpassException goes to onCancel, and everything else goes
                    // to onTimeout. The error still reaches the subscriber afterwards.
                    Log.w(TAG, "doOnError: " + throwable.getMessage());
                    if(throwable instanceof HttpException){
                        apiConfig.onError(context, throwable);
                    }else if(throwable.getCause() instanceof HttpException){
                        apiConfig.onError(context, throwable.getCause());
                    }else if(throwable instanceof UnknownHostException || throwable.getCause() instanceof UnknownHostException){
                        apiConfig.onStart(context);
                    }else if(throwable instanceof IdpassException){
                        apiConfig.onCancel(context, throwable);
                    }else{
                        apiConfig.onTimeout(context, throwable);
                    }
                });
    }

    /**
     * Checked exception that carries the server's error field as its message.
     */
    public static class IdpassException extends Exception{
        public IdpassException() {
        }

        public IdpassException(String message) {
            super(message);
        }
    }
}
