/*
 * Shared string constants: the API base address, the page addresses built from it, and key names
 * and fixed values such as device and user-type labels.
 */
package com.renbetor.app.utils;

public class Constants {

    public static final String URL = "";

    /**
     * Ends with a slash, so the page names below are joined directly; for example, TERMS_CONDITION
     * is BASE_URL followed by terms_of_service.html.
     */
    public static final String BASE_URL = "https://app-backend.example" + "/api/";
    public static final String SERIAL_NO = "serial_no";

    public static final String TERMS_CONDITION = BASE_URL + "terms_of_service.html";
    public static final String PRIVACY_POLICY = BASE_URL + "PrivacyPolicy.html";
    public static final String DEALER_CODE = "dealer_code";
    /**
     * A fixed value, not a key name.
     */
    public static final String DEVICE_TYPE = "Android";
    public static final String PHONE_NUMBER = "";
    public static final String EMAIL = "";
    public static final String PASSWORD = "";
    public static final String APP_SIGNUP = "app_signup";
    public static final String LOGIN_NUMBER = "login_number";
    public static final String TYPE = "type";
    public static final String IMAGE = "image";
    public static final String ID = "id";
    public static final String ORDER_ID = "order_id";
    public static final String ENQUIRY_ID = "enquiry_id";
    public static final String PUSH = "push";
    public static final String NOTIFICATION_MASS = "mass";
    public static final String CATEGORY_ID = "categoryId";
    public static final String ORDER_LIST_MODEL = "order_list_model";
    /**
     * User-type labels differ in case, with admin in lower case, so comparisons against them must
     * match exactly.
     */
    public static final String CUSTOMER = "Customer";
    public static final String DEALER = "Dealer";
    public static final String SALES_EXECUTIVE = "Sales";
    public static final String ADMIN = "admin";

}
