/*
 * Sends two requests to PartnerApi and returns their responses unchanged: getIdcabOrders builds a
 * MarkPartnerInput whose partner type is the IDCAB enum's toString text and calls markPartner, and
 * getOrders passes the given NotationRequest to saveResponses.
 */
package com.quavinia.idpass.idcab;

import android.content.Context;

import com.quavinia.idpass.utils.PartnerType;
import com.quavinia.idpass.ws.api.PartnerApi;
import com.quavinia.idpass.ws.model.inoutput.MarkPartnerInput;
import com.quavinia.idpass.ws.model.inoutput.MarkPartnerOutput;
import com.quavinia.idpass.ws.model.inoutput.NotationRequest;
import com.quavinia.idpass.ws.model.inoutput.NotationResponse;

import io.reactivex.Single;

public class IdcabRepository {
    private final PartnerApi api;

    public IdcabRepository(final PartnerApi api) {
        this.api = api;
    }

    public Single<MarkPartnerOutput> getIdcabOrders(Context context) {
        MarkPartnerInput input = new MarkPartnerInput();
        input.setPartnerType(PartnerType.IDCAB.toString());

        return api.markPartner(context, input);
    }

    public Single<NotationResponse> getOrders(Context context, NotationRequest request) {
        return api.saveResponses(context, request);
    }
}
