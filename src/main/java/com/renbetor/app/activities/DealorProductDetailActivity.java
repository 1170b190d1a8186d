/*
 * Shows one product's detail: it reads a product id from the launching intent, fetches the product
 * through the REST client, and fills the name, model, image and a specification list from the
 * reply. The id read in onCreate is the shared state: it is sent in the request and passed on to
 * the enquiry and videos/PDF screens. ButterKnife binds the views in onCreate before any other
 * step touches them, and three clickable views reach onViewClicked. Enquiry needs a logged-in
 * user; a guest instead gets a dialog whose callback records guest login and restarts at the
 * splash screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.GuestLoginInterface;
import com.renbetor.app.adapters.SpecificationAdapter;
import com.renbetor.app.model.ProductDetailModel;
import com.renbetor.app.utils.GahirPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DealorProductDetailActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = this;
    /**
     * Stays empty unless the intent carries an id; both the request and the follow-on screens use
     * whatever value it holds.
     */
    String id = "";
    ArrayList<ProductDetailModel.ProductDetail> mProductDetailAL = new ArrayList<>();
    /**
     * Starts empty, so the adapter gets an empty list when the reply has no description.
     */
    List<String> mList = new ArrayList<>();

    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.btnEnquiry)
    Button btnEnquiry;
    @BindView(R.id.specificationRV)
    RecyclerView specificationRV;
    @BindView(R.id.modelNameTV)
    TextView modelNameTV;
    @BindView(R.id.productImgIV)
    ImageView productImgIV;
    @BindView(R.id.productModelTV)
    TextView productModelTV;
    @BindView(R.id.btnVideoPdf)
    Button btnVideoPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealor_product_detail);
        // Binding must follow setContentView, because it looks up the views in the window that was
        // just set.
        ButterKnife.bind(this);
        setStatusBar(mActivity, Color.WHITE);
        if (getIntent() != null) {
            id = getIntent().getExtras().getString("id");
            // Without a network the request is skipped and only a toast is shown, so the views
            // keep their layout defaults.
            if (isNetworkAvailable(mActivity)) {
                executeProductDetailApi();
            } else {
                showToast(mActivity, getString(R.string.internet_connection_error));
            }
        }
        // Runs whatever the request's outcome, since it depends only on the stored role.
        setRoleSelectionData();
    }

    private void setRoleSelectionData() {
        // Only the exact role string Customer swaps the two buttons; any other role keeps the
        // layout's own visibility.
        if (getLoginRoleType().equals("Customer")) {
            btnVideoPdf.setVisibility(View.VISIBLE);
            btnEnquiry.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.imgMenuRL, R.id.btnEnquiry, R.id.btnVideoPdf})
    public void onViewClicked(View view) {
        // The ids come from the three views wired in the binding; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.imgMenuRL:
                setBackClick();
                break;
            case R.id.btnEnquiry:
                setEnquiryClick();
                break;
            case R.id.btnVideoPdf:
                setVideosPdfClick();
                break;
        }
    }

    private void setVideosPdfClick() {
        Intent mIntent = new Intent(mActivity, VideosPdfLIstingActivity.class);
        mIntent.putExtra("id", id);
        startActivity(mIntent);
    }

    private void setEnquiryClick() {
        // Guests are not sent to the enquiry screen; the dialog's callback is mGuestLoginInterface
        // below.
        if (IsLogin()) {
            Intent mIntent = new Intent(mActivity, DealorEnquiryActivity.class);
            mIntent.putExtra("id", id);
            startActivity(mIntent);
        } else {
            showGuestLoginAlertDialog(mActivity, mGuestLoginInterface);
        }
    }

    private void setBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private Map<String, String> mDetailParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("access_token", getAccessToken());
        mParam.put("id", id);
        // The access token is kept out of the log
        Log.e(TAG, "**PARAM**" + "id=" + id);
        return mParam;
    }

    private void executeProductDetailApi() {
        showProgressDialog(mActivity);
        // The progress dialog shown above is dismissed in both callbacks, except when a reply
        // reaches a screen that is already destroyed.
        Call<ProductDetailModel> mCall = RestClient.getApiClient().create(ApiInterface.class).productDetailApi(mDetailParam());
        mCall.enqueue(new Callback<ProductDetailModel>() {
            @Override
            public void onResponse(Call<ProductDetailModel> call, final Response<ProductDetailModel> response) {
                // A reply that comes after the screen is destroyed is dropped: Glide cannot load
                // into a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                ProductDetailModel mModel = response.body();
                if (mModel == null) {
                    // A reply with no body, such as one with a non-2xx status, is passed to
                    // onFailure, so it is only logged.
                    onFailure(call, new HttpException(response));
                    return;
                } else if (!mModel.getStatus().equals("1")) {
                    // A refused or expired call carries no product, only the server's message.
                    showAlertDialog(mActivity, mModel.getMessage());
                    return;
                }
                // All views are filled from the same detail object. The click listener captures
                // mModel, so the full-screen view opens the image URL from this reply.
                mProductDetailAL.add(mModel.getProductDetail());
                modelNameTV.setText(mModel.getProductDetail().getProdName());
                Glide.with(mActivity).load(mModel.getProductDetail().getProdImage()).placeholder(R.drawable.gahir_logo_dummy).into(productImgIV);
                productModelTV.setText(mModel.getProductDetail().getProdModel());
                productImgIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mActivity, FullImageActivity.class);
                        mIntent.putExtra("image", mModel.getProductDetail().getProdImage());
                        startActivity(mIntent);
                    }
                });
                // A null description leaves mList as it was, which is empty on the first load.
                if (mModel.getProductDetail().getProdDesc() != null) {
                    mList = mModel.getProductDetail().getProdDesc();
                }
                // The list is built only after a successful reply; before that the recycler view
                // has no adapter.
                setAdapter();
            }

            @Override
            public void onFailure(Call<ProductDetailModel> call, Throwable t) {
                // Only logs: the user sees no message for a network error or an empty body.
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    private void setAdapter() {
        specificationRV.setNestedScrollingEnabled(false);
        LinearLayoutManager mManager = new LinearLayoutManager(mActivity);
        specificationRV.setLayoutManager(mManager);
        // Each call creates a new adapter over the list that mList refers to at that moment.
        SpecificationAdapter mAdapter = new SpecificationAdapter(mActivity, mList);
        specificationRV.setAdapter(mAdapter);
    }

    //Guest Login Interface
    GuestLoginInterface mGuestLoginInterface = new GuestLoginInterface() {
        @Override
        public void onGuestLogin() {
            // The flag is saved before the splash screen is started. This activity is not
            // finished, so it stays on the back stack.
            GahirPreference.writeString(mActivity, "guestLogin", "true");
            Intent mIntent = new Intent(mActivity, SplashActivity.class);
            startActivity(mIntent);
        }
    };
}
