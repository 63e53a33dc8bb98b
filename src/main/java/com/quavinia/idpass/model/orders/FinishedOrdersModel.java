/*
 * Persisted model wrapping the last GetOrdersOutput. Gson serialises this field when
 * FinishedOrdersModelHandler saves the model.
 */
package com.quavinia.idpass.model.orders;

import com.quavinia.idpass.model.Model;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;

public class FinishedOrdersModel extends Model {

	private GetOrdersOutput getOrdersOutput;

	public GetOrdersOutput getGetOrdersOutput() {
		return getOrdersOutput;
	}

	public void setGetOrdersOutput(GetOrdersOutput getOrdersOutput) {
		this.getOrdersOutput = getOrdersOutput;
	}

}
