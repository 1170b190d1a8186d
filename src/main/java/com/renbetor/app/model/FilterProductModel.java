/*
 * Maps the filter reply with its own wrapper types but the same JSON shape as a category listing:
 * a last-page value plus product rows. Its AllProduct adds nothing to the inherited row, which
 * keeps the two replies' rows as separate types while they share fields and keys.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the filterProduct reply.
 */
public class FilterProductModel extends StatusModel {

    @SerializedName("product_list")
    private ProductList productList;

    public void setProductList(ProductList productList) {
        this.productList = productList;
    }

    public ProductList getProductList() {
        return productList;
    }

    /**
     * Has the same keys as FilterCategoryModel.ProductList but is a separate class, so an instance
     * of one cannot be passed where the other is expected.
     */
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
