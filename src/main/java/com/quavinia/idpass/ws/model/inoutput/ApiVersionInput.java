package com.quavinia.idpass.ws.model.inoutput;

import com.quavinia.idpass.ws.model.inoutput.dto.ApiVersionBase;

public class ApiVersionInput extends ApiVersionBase {
    /**
     * The default constructor of that input. We specify the version of the API => 6.3.0
     */
    public ApiVersionInput() {
        super();
        // Every new instance carries this fixed version unless setVersion is called again.
        setVersion("6.3.0");
    }
}
