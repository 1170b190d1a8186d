/*
 * Holds one page of the user's own enquiries; unlike the admin page, its rows are this package's
 * AllEnquiriesItem and carry no firm name.
 */
package com.renbetor.app.model.enquirymodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one page of enquiries; "last_page" is "TRUE" or "FALSE".
 */
public class EnquiryList {

    /**
     * Text, not a boolean: compare with "TRUE" to tell the last page.
     */
    @SerializedName("last_page")
    private String lastPage;

    @SerializedName("all_enquiries")
    private List<AllEnquiriesItem> allEnquiries;

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setAllEnquiries(List<AllEnquiriesItem> allEnquiries) {
        this.allEnquiries = allEnquiries;
    }

    public List<AllEnquiriesItem> getAllEnquiries() {
        return allEnquiries;
    }
}
