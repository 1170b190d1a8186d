package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the searchApi reply.
 */
public class SearchModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("product_list")
    private ProductList productList;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setProductList(ProductList productList) {
        this.productList = productList;
    }

    public ProductList getProductList() {
        return productList;
    }

    public static class ProductList {

        @SerializedName("all_products")
        private List<AllProduct> allProducts;

        public void setAllProducts(List<AllProduct> allProducts) {
            this.allProducts = allProducts;
        }

        public List<AllProduct> getAllProducts() {
            return allProducts;
        }
    }

    public static class AllProduct {

        @SerializedName("id")
        private String id;

        @SerializedName("prod_name")
        private String prodName;

        @SerializedName("prod_model")
        private String prodModel;

        @SerializedName("prod_image")
        private String prodImage;

        @SerializedName("prod_price")
        private String prodPrice;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getProdName() {
            return prodName;
        }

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

        public void setProdPrice(String prodPrice) {
            this.prodPrice = prodPrice;
        }

        public String getProdPrice() {
            return prodPrice;
        }
    }
}
