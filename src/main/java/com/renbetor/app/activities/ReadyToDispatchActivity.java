/*
 * Shows the details of one enquiry fetched from the server and decides which panels and which
 * book-order button state to show. onCreate reads the enquiry id, an optional type and an optional
 * push flag from the launch extras. onResume then runs executeGetEnquiryDetailApi each time the
 * screen comes to the front, so the details are fetched again after returning from the booking
 * screen. The request sends the access token and id, and the callback fills the text and image
 * views. It picks one of four layouts from the type, the enquiry status and its order flag. Book
 * order hands the same id on to DealorBookOrderActivity.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.enquirydetails.EnquiryDetailModelM;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ReadyToDispatchActivity extends BaseActivity {
    /**
     * Used as the log tag for the request parameters and error messages below.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Context passed to dialogs, toasts, Glide and the booking Intent, including from inside the
     * network callback.
     */
    Activity mActivity = ReadyToDispatchActivity.this;
    @BindView(R.id.btnBookOrder)
    Button btnBookOrder;
    @BindView(R.id.readyToDispatchTV)
    TextView readyToDispatchTV;
    @BindView(R.id.productIV)
    ImageView productIV;
    @BindView(R.id.modelNameTV)
    TextView modelNameTV;
    @BindView(R.id.quantityTV)
    TextView quantityTV;
    @BindView(R.id.noteRL)
    RelativeLayout noteRL;

    /**
     * Both start as empty strings, so type.equals in the callback works when no "type" extra was
     * given; id is sent as the request "id" and passed on to the booking screen.
     */
    String id = "", type = "";
    @BindView(R.id.modelTV)
    TextView modelTV;
    @BindView(R.id.headingTV)
    TextView headingTV;
    @BindView(R.id.dispatchdateTV)
    TextView dispatchdateTV;
    @BindView(R.id.orderDateTV)
    TextView orderDateTV;
    @BindView(R.id.quantityValueTV)
    TextView quantityValueTV;
    @BindView(R.id.detailCV)
    CardView detailCV;
    @BindView(R.id.cancelOrderCV)
    CardView cancelOrderCV;
    @BindView(R.id.orderStatusTV)
    TextView orderStatusTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_to_dispatch);
        ButterKnife.bind(this);
        setStatusBar(mActivity, Color.WHITE);
        // getExtras() is called without a check, so the launching intent is expected to carry
        // extras; a missing "enquiry_id" leaves id null.
        if (getIntent() != null) {
            id = getIntent().getExtras().getString("enquiry_id");
            if (getIntent().getExtras().getString("type") != null) {
                type = getIntent().getExtras().getString("type");
            }
            // "PUSH" hides the book button and any other value shows it. This only lasts until a
            // successful reply, because every status "1" branch in the callback sets the button's
            // visibility again.
            if (getIntent().getExtras().getString("push") != null) {
                if (getIntent().getExtras().getString("push").equals("PUSH")) {
                    btnBookOrder.setVisibility(View.GONE);
                } else {
                    btnBookOrder.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch lives in onResume rather than onCreate so the shown status is refreshed
        // whenever the user comes back to this screen.
        if (isNetworkAvailable(mActivity)) {
            executeGetEnquiryDetailApi();
        } else {
            showToast(mActivity, getString(R.string.internet_connection_error));
        }
    }

    @OnClick({R.id.btnBookOrder, R.id.imgMenuRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBookOrder:
                performBookOderClick();
                break;
            case R.id.imgMenuRL:
                setBackClick();
                break;
        }
    }

    private void setBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The booking screen receives the enquiry id under the key "id", not "enquiry_id".
     */
    private void performBookOderClick() {
        Intent mIntent = new Intent(mActivity, DealorBookOrderActivity.class);
        mIntent.putExtra("id", id);
        startActivity(mIntent);
    }

    /**
     * Only the key set is logged, so the token and id values never reach the log.
     */
    private Map<String, String> mEnquiryParam() {
        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("access_token", getAccessToken());
        mParam.put("id", id);
        Log.e(TAG, "**PARAM**" + mParam.keySet());
        return mParam;
    }

    /**
     * The progress dialog stays up until onResponse or onFailure dismisses it; Retrofit on Android
     * runs these callbacks on the main thread, so they may touch views.
     */
    private void executeGetEnquiryDetailApi() {
        showProgressDialog(mActivity);
        ApiInterface apiService =
                RestClient.getApiClient().create(ApiInterface.class);
        Call<EnquiryDetailModelM> call = apiService.enquiryDetailApi(mEnquiryParam());
        call.enqueue(new Callback<EnquiryDetailModelM>() {
            @Override
            public void onResponse(Call<EnquiryDetailModelM> call, Response<EnquiryDetailModelM> response) {
                // A reply that comes after the screen is destroyed is dropped: Glide cannot load
                // into a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                EnquiryDetailModelM mEnquiryDetailModel = response.body();
                // A missing body, as on a non-2xx reply, goes through onFailure so the user sees
                // an error toast built from the HttpException.
                if (mEnquiryDetailModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Status "1" means the detail fields are present; any other status only toasts the
                // server's message and leaves the views as they were.
                if (mEnquiryDetailModel.getStatus().equals("1")) {

                    modelNameTV.setText(mEnquiryDetailModel.getEnquiryDetail().getProdName());
                    modelTV.setText(mEnquiryDetailModel.getEnquiryDetail().getProductDetail().getProdModel());
                    Glide.with(mActivity).load(mEnquiryDetailModel.getEnquiryDetail()
                            .getProductDetail().getProdImage()).placeholder(R.drawable.gahir_logo_dummy).into(productIV);
                    // The "adminDealerAdapter" type shows the enquiries heading, never offers
                    // booking, and always reveals the dispatch day, order time and quantity
                    // fields.
                    if (type.equals("adminDealerAdapter")) {

                        headingTV.setText(getString(R.string.enquiries_detail));

                        btnBookOrder.setVisibility(View.GONE);


                        dispatchdateTV.setVisibility(View.VISIBLE);
                        quantityValueTV.setVisibility(View.VISIBLE);
                        orderDateTV.setVisibility(View.VISIBLE);

                        dispatchdateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getDispatch_day());
                        orderDateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getOrder_time());
                        quantityValueTV.setText(mEnquiryDetailModel.getEnquiryDetail().getQty());

                    } else {
                        headingTV.setText(getString(R.string.my_enquiries_detail));
                        // These three statuses show the cancel card with the server's status text
                        // and hide the detail card; the date and quantity fields are still filled
                        // even though their card is hidden.
                        if (mEnquiryDetailModel.getEnquiryDetail().getStatus().equals("Not Responded")
                                || mEnquiryDetailModel.getEnquiryDetail().getStatus().equals("Cancelled") ||
                                mEnquiryDetailModel.getEnquiryDetail().getStatus().equals("represenative will contact")) {
                            btnBookOrder.setVisibility(View.GONE);
                            cancelOrderCV.setVisibility(View.VISIBLE);
                            detailCV.setVisibility(View.GONE);
                            orderStatusTV.setText(mEnquiryDetailModel.getEnquiryDetail().getStatus_text());

                            dispatchdateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getDispatch_day());
                            orderDateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getOrder_time());
                            quantityValueTV.setText(mEnquiryDetailModel.getEnquiryDetail().getQty());

                        } else {
                            // Both branches show the detail card; only the book button differs,
                            // visible when the order flag is false and hidden when it is true.
                            if (!mEnquiryDetailModel.getEnquiryDetail().getOrder_status()) {
                                cancelOrderCV.setVisibility(View.GONE);
                                detailCV.setVisibility(View.VISIBLE);
                                btnBookOrder.setVisibility(View.VISIBLE);

                                dispatchdateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getDispatch_day());
                                orderDateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getOrder_time());
                                quantityValueTV.setText(mEnquiryDetailModel.getEnquiryDetail().getQty());
                            } else {
                                cancelOrderCV.setVisibility(View.GONE);
                                detailCV.setVisibility(View.VISIBLE);
                                btnBookOrder.setVisibility(View.GONE);

                                dispatchdateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getDispatch_day());
                                orderDateTV.setText(mEnquiryDetailModel.getEnquiryDetail().getOrder_time());
                                quantityValueTV.setText(mEnquiryDetailModel.getEnquiryDetail().getQty());
                            }


                        }

                    }

                } else {
                    showToast(mActivity, mEnquiryDetailModel.getMessage());
                }
            }

            // Also reached from onResponse with an HttpException for a missing body; the toast
            // shows the throwable's toString text.
            @Override
            public void onFailure(Call<EnquiryDetailModelM> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                showToast(mActivity, t.toString());
            }
        });
    }
}
