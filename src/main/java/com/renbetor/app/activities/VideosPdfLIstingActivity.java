/*
 * Fetches one product's details by its "id" extra and lists its video and PDF addresses. onCreate
 * starts the request only when the network is up; otherwise it shows a toast and leaves the layout
 * as inflated. The callback appends the two address lists to this activity's fields and then shows
 * either the placeholder text or the list. The list fields are handed to the adapter as they are,
 * not copied.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.adapters.VideoPdfAdapter;
import com.renbetor.app.model.ProductDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the videos and PDFs of the product named by extra "id" (the customer's view of a product).
 */
public class VideosPdfLIstingActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = VideosPdfLIstingActivity.this;
    /**
     * Overwritten in onCreate by the "id" extra before any request is made.
     */
    String id = "";
    /**
     * Filled once, by the single request made from onCreate, so they start empty when the callback
     * appends to them.
     */
    List<String> mVideoAL = new ArrayList<>();
    List<String> mPdfAL = new ArrayList<>();
    @BindView(R.id.videoPdfRV)
    RecyclerView videoPdfRV;
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.dummyTV)
    TextView dummyTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_pdf_listing);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        if (isNetworkAvailable(mActivity)) {
            executeProductDetailApi();
        } else {
            showToast(mActivity, getString(R.string.internet_connection_error));
        }
    }

    @OnClick(R.id.imgMenuRL)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imgMenuRL) {
            onBackPressed();
        }
    }

    /**
     * Builds the request body: the stored access token plus the product id. The id is logged, but
     * the token is not.
     */
    private Map<String, String> mParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("access_token", getAccessToken());
        mParam.put("id", id);
        Log.e(TAG, "**PARAM**" + "id=" + id);
        return mParam;
    }

    private void executeProductDetailApi() {
        // The dialog is shown before enqueue. Each callback path dismisses it: directly on success
        // or on a status error, and through onFailure otherwise.
        showProgressDialog(mActivity);
        RestClient.getApiClient().create(ApiInterface.class).productDetailApi(mParam())
                .enqueue(new Callback<ProductDetailModel>() {
                    @Override
                    public void onResponse(Call<ProductDetailModel> call, Response<ProductDetailModel> response) {
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // views can be updated directly.
                        dismissProgressDialog();
                        ProductDetailModel mModel = response.body();
                        // Retrofit leaves body null for a response it could not read as a model,
                        // such as a non-2xx reply. Wrapping the response in HttpException sends
                        // that case down the same logging path as a network failure.
                        if (mModel == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        } else if (!mModel.getStatus().equals("1")) {
                            // A refused or expired call carries no product, only the server's
                            // message.
                            showAlertDialog(mActivity, mModel.getMessage());
                            return;
                        }
                        // A missing list counts as empty.
                        if (mModel.getProductDetail().getVideos() != null) {
                            mVideoAL.addAll(mModel.getProductDetail().getVideos());
                        }
                        if (mModel.getProductDetail().getPdfs() != null) {
                            mPdfAL.addAll(mModel.getProductDetail().getPdfs());
                        }
                        // Example: 0 videos and 0 PDFs show only dummyTV. 2 videos and 0 PDFs hide
                        // dummyTV and show a 2-row list.
                        if (mVideoAL.isEmpty() && mPdfAL.isEmpty()) {
                            dummyTV.setVisibility(View.VISIBLE);
                            videoPdfRV.setVisibility(View.GONE);
                        } else {
                            dummyTV.setVisibility(View.GONE);
                            videoPdfRV.setVisibility(View.VISIBLE);
                            // The layout manager and adapter are set only here, after the data is
                            // known, so an empty product never creates an adapter.
                            videoPdfRV.setLayoutManager(new LinearLayoutManager(mActivity));
                            videoPdfRV.setAdapter(new VideoPdfAdapter(mActivity, mVideoAL, mPdfAL));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductDetailModel> call, Throwable t) {
                        dismissProgressDialog();
                        // Failures are only logged. The user sees the dialog close with no
                        // message.
                        Log.e(TAG, "**ERROR**" + t.toString());
                    }
                });
    }
}
