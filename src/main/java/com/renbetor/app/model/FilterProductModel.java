package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the filterProduct reply. No product field is read, so AllProduct maps none.
 */
public class FilterProductModel {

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

        @SerializedName("last_page")
        private String lastPage;

        @SerializedName("all_products")
        private List<AllProduct> allProducts;

        public void setLastPage(String lastPage) {
            this.lastPage = lastPage;
        }

        public String getLastPage() {
            return lastPage;
        }

        public void setAllProducts(List<AllProduct> allProducts) {
            this.allProducts = allProducts;
        }

        public List<AllProduct> getAllProducts() {
            return allProducts;
        }
    }

    /**
     * A filtered product row: the same fields as a category's product row.
     */
    public static class AllProduct extends FilterCategoryModel.ProductList.AllProduct {
    }
}
