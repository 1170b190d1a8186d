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

    /**
     * A search result row: the same fields as a category's product row.
     */
    public static class AllProduct extends FilterCategoryModel.ProductList.AllProduct {
    }
}
