/*
 * Wraps a single basket id under the JSON key basketId, which Gson maps to the field; the id
 * starts as null and is stored unchecked.
 */
package com.torsavio.nspksplib.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class BasketPurchaseListBaskets {

    @SerializedName("basketId")
    private String basketId = null;

    @ApiModelProperty(value = "")
    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }
}
