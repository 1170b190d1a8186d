/*
 * Carries only the model and image of the enquired product; its name is the prod_name inherited by
 * the enclosing EnquiryDetail. Either field is null when its key is missing.
 */
package com.renbetor.app.model.enquirydetails;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "product_detail" object inside an enquiry.
 */
public class ProductDetail {

    @SerializedName("prod_model")
    private String prodModel;

    @SerializedName("prod_image")
    private String prodImage;

    public void setProdModel(String prodModel) {
        this.prodModel = prodModel;
    }

    public String getProdModel() {
        return prodModel;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public String getProdImage() {
        return prodImage;
    }
}
