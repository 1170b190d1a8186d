/*
 * Declares the backend's form-posting endpoints for Retrofit, which implements the interface when
 * RestClient.getApiClient().create(ApiInterface.class) is called. Every method sends an
 * application/x-www-form-urlencoded POST. Most take a map the calling screen builds, with keys
 * such as access_token, while forgetPassword takes a single email field. Calling a method only
 * builds a Call; the request goes out on enqueue. The Gson converter then turns the JSON reply
 * into the model named in the return type, whose status string the screens branch on.
 */
package com.renbetor.app.RetrofitApi;

import com.renbetor.app.model.AddEnquiryModel;
import com.renbetor.app.model.AddOrderModel;
import com.renbetor.app.model.AllCategoryModel;
import com.renbetor.app.model.ChangePasswordModel;
import com.renbetor.app.model.ContactUsModel;
import com.renbetor.app.model.DealorPhoneLoginModel;
import com.renbetor.app.model.DealorSignUpModel;
import com.renbetor.app.model.EmailLoginModel;
import com.renbetor.app.model.FilterCategoryModel;
import com.renbetor.app.model.FilterProductModel;
import com.renbetor.app.model.ForgetPasswordModel;
import com.renbetor.app.model.LocationModel;
import com.renbetor.app.model.NotificationModel;
import com.renbetor.app.model.OrderDetailModel;
import com.renbetor.app.model.ProductDetailModel;
import com.renbetor.app.model.RecentSearchModel;
import com.renbetor.app.model.SearchModel;
import com.renbetor.app.model.UserDetailModel;
import com.renbetor.app.model.VerifyDealerModel;
import com.renbetor.app.model.adminDealorEnquiry.DealorAdminEnquiry;
import com.renbetor.app.model.adminDealorOrderModel.AdminDealorOrderModel;
import com.renbetor.app.model.enquirydetails.EnquiryDetailModelM;
import com.renbetor.app.model.enquirymodel.EnquiryModel;
import com.renbetor.app.model.getOrderListMOdel.OrderListModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Server calls. Each one posts form fields to <base>/api/<method name>.
 */
public interface ApiInterface {

    /**
     * Paths have no leading slash, so they resolve under the base URL. With a base ending in
     * /api/, this posts to .../api/PhoneLOgin, whereas a path starting with / would replace the
     * /api/ segment.
     */
    @FormUrlEncoded
    @POST("PhoneLOgin")
    Call<DealorPhoneLoginModel> PhoneLOgin(@FieldMap Map<String, String> param);

    /**
     * Retrofit rejects a field map that holds a null value before sending, so every key a caller
     * puts in the map needs a string.
     */
    @FormUrlEncoded
    @POST("emailLogin")
    Call<EmailLoginModel> emailLogin(@FieldMap Map<String, String> param);

    /**
     * The dealer and customer checks share VerifyDealerModel. CustomerSignUpActivity sends only
     * the phone field, with its +91 prefix, to the customer one.
     */
    @FormUrlEncoded
    @POST("verifyDealerApi")
    Call<VerifyDealerModel> verifyDealerApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("verifyCustomerApi")
    Call<VerifyDealerModel> verifyCustomerApi(@FieldMap Map<String, String> param);

    /**
     * Dealer and customer sign up also share one reply type, DealorSignUpModel.
     */
    @FormUrlEncoded
    @POST("dealorSignUp")
    Call<DealorSignUpModel> dealorSignUp(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("customerSignUp")
    Call<DealorSignUpModel> customerSignUp(@FieldMap Map<String, String> param);

    /**
     * Sent as a single email field, form-encoded. Retrofit leaves a null argument out of the body.
     */
    @FormUrlEncoded
    @POST("forgetPassword")
    Call<ForgetPasswordModel> forgetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("changePassword")
    Call<ChangePasswordModel> changePassword(@FieldMap Map<String, String> param);

    /**
     * userProfile and editProfile both reply with UserDetailModel, which lets EditProfileActivity
     * handle load and save in one callback. userProfile is sent with only access_token.
     */
    @FormUrlEncoded
    @POST("userProfile")
    Call<UserDetailModel> userProfile(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("editProfile")
    Call<UserDetailModel> editProfile(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("productDetailApi")
    Call<ProductDetailModel> productDetailApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("addEnquiry")
    Call<AddEnquiryModel> addEnquiry(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("enquiryDetailApi")
    Call<EnquiryDetailModelM> enquiryDetailApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("addOrderApi")
    Call<AddOrderModel> addOrderApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("searchApi")
    Call<SearchModel> searchApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("recentSearchApi")
    Call<RecentSearchModel> recentSearchApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("filterCategory")
    Call<FilterCategoryModel> filterCategory(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("filterProduct")
    Call<FilterProductModel> filterProduct(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("locationModel")
    Call<LocationModel> locationModel(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("allCategory")
    Call<AllCategoryModel> allCategory(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("contactUs")
    Call<ContactUsModel> contactUs(@FieldMap Map<String, String> param);

    /**
     * The admin and dealer order list comes from adminDealorOrder below. Its package also supplies
     * AllOrdersItem, the order type inside orderDetailApi's reply.
     */
    @FormUrlEncoded
    @POST("getOrderApi")
    Call<OrderListModel> getOrderApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("adminDealorOrder")
    Call<AdminDealorOrderModel> adminDealorOrder(@FieldMap Map<String, String> param);

    /**
     * BookingDetailActivity posts access_token and order_id here and reads the order from
     * getOrderDetail().
     */
    @FormUrlEncoded
    @POST("orderDetailApi")
    Call<OrderDetailModel> orderDetailApi(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("getAllEnquiry")
    Call<EnquiryModel> getAllEnquiry(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("dealorAdminEnquiry")
    Call<DealorAdminEnquiry> dealorAdminEnquiry(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("notificationApi")
    Call<NotificationModel> notificationApi(@FieldMap Map<String, String> param);
}
