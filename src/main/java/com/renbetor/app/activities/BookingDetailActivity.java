/*
 * Loads one order from orderDetailApi when the screen is created and fills the labels and product
 * image from the reply. The request body holds the stored access token and the order id from the
 * starting intent. The reply is routed by its status string. "1" fills the views, and "100" shows
 * the session-expired dialog, which logs out through mLogoutInterface. Any other status shows the
 * server's message as a toast.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.model.OrderDetailModel;
import com.renbetor.app.model.adminDealorOrderModel.AllOrdersItem;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows one booked order (extra "order_id"): booking id, product image, name, model and date.
 */
public class BookingDetailActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = BookingDetailActivity.this;
    String orderId = "";
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.productIV)
    ImageView productIV;
    @BindView(R.id.modelNameTV)
    TextView modelNameTV;
    @BindView(R.id.bookingIdTV)
    TextView bookingIdTV;
    @BindView(R.id.modelTV)
    TextView modelTV;
    @BindView(R.id.txtTitleTV)
    TextView txtTitleTV;
    @BindView(R.id.bookedDateTV)
    TextView bookedDateTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        ButterKnife.bind(this);
        // Read once here and reused by mParam. Nothing reloads later, so the screen shows the
        // order as it was when opened.
        orderId = getIntent().getStringExtra("order_id");
        // Without a network only a toast appears, and the views keep their layout contents.
        if (isNetworkAvailable(mActivity)) {
            executeOrderDetailApi();
        } else {
            showToast(mActivity, getString(R.string.internet_connection_error));
        }
    }

    /**
     * The back arrow returns to the previous screen.
     */
    @OnClick(R.id.imgMenuRL)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgMenuRL) {
            onBackPressed();
        }
    }

    private Map<String, String> mParam() {
        Map<String, String> param = new HashMap<>();
        param.put("access_token", getAccessToken());
        param.put("order_id", orderId);
        // Logs only the key names, not the token or the id.
        Log.e(TAG, "**PARAM**" + param.keySet().toString());
        return param;
    }

    private void executeOrderDetailApi() {
        // The progress dialog blocks the screen until onResponse or onFailure dismisses it.
        showProgressDialog(mActivity);
        RestClient.getApiClient().create(ApiInterface.class).orderDetailApi(mParam())
                .enqueue(new Callback<OrderDetailModel>() {
                    @Override
                    public void onResponse(Call<OrderDetailModel> call, Response<OrderDetailModel> response) {
                        // A reply that comes after the screen is destroyed is dropped: Glide cannot
                        // load into a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        dismissProgressDialog();
                        OrderDetailModel mModel = response.body();
                        if (mModel == null) {
                            // A null body, such as from an HTTP 404 or 500 reply, goes to
                            // onFailure as an HttpException. The dialog is then closed and the
                            // error logged on the same path.
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if (mModel.getStatus().equals("1")) {
                            // Each field is shown as the server sent it; order_time, for instance,
                            // is not reformatted.
                            AllOrdersItem mOrder = mModel.getOrderDetail();
                            bookingIdTV.setText(mOrder.getBookingId());
                            modelNameTV.setText(mOrder.getProdName());
                            modelTV.setText(mOrder.getProdModel());
                            bookedDateTV.setText(mOrder.getOrder_time());
                            // The placeholder drawable shows until the product image has loaded.
                            Glide.with(mActivity).load(mOrder.getProdImage())
                                    .placeholder(R.drawable.gahir_logo_dummy).into(productIV);
                        } else if (mModel.getStatus().equals("100")) {
                            showFinishLogoutAlertDialog(mActivity, mModel.getMessage(), mLogoutInterface);
                        } else {
                            showToast(mActivity, mModel.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderDetailModel> call, Throwable t) {
                        // Failures are only logged. The user sees the dialog close, and the views
                        // keep their layout contents.
                        dismissProgressDialog();
                        Log.e(TAG, "**ERROR**" + t.toString());
                    }
                });
    }

    /**
     * Passed to the session-expired dialog. Its button clears the preferences and restarts the app
     * at SplashActivity.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(mActivity);
        }
    };
}
