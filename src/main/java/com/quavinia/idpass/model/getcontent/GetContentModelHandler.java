/*
 * Stores server content properties as a name-to-value map inside the cached and persisted
 * GetContentModel. Reads go straight to the base class load.
 */
package com.quavinia.idpass.model.getcontent;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinia.idpass.model.ModelHandler;
import com.quavinia.idpass.ws.model.base.SwgProperty;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetContentModelHandler extends ModelHandler<GetContentModel> {

    public GetContentModelHandler(Gson gson, SharedPreferences sharedPreferences) {
        super(gson, sharedPreferences);
    }

    public Single<GetContentModel> getContent() {
        return load(GetContentModel.class);
    }

    public Single<Object> updateContent(List<SwgProperty> properties) {
        // Built on the caller's thread before subscription. A repeated property name keeps the
        // last value seen, and an empty list produces an empty map.
        Map<String, String> contentMap = new HashMap<String, String>();
        for (SwgProperty property : properties) {
            contentMap.put(property.getName(), property.getValue());
        }

        return consumeSingleModelSynchronized(GetContentModel.class, getContentModel -> {
            // Replaces the whole map, so keys absent from this batch are dropped rather than
            // merged with the previous content.
            getContentModel.setContent(contentMap);
            save(getContentModel);
        });
    }
}
