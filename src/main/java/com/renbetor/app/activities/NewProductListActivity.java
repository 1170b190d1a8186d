/*
 * Shows the products of one category as a vertical list that loads further pages on demand.
 * onCreate takes the category id from the intent and, when the network is up, requests page 1.
 * Each request sends the access token, that id and the current page number. The response callback
 * fills the shared product list and either creates the adapter or notifies it. The adapter reports
 * reaching the end through mInterfaceData, which raises the page and requests again while lastPage
 * reads "FALSE". A status of "100" shows a blocking dialog whose button wipes stored preferences
 * and restarts at the splash screen.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.adapters.HomeListAdapter;
import com.renbetor.app.model.FilterCategoryModel;
import com.renbetor.app.utils.GahirPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NewProductListActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = NewProductListActivity.this;
    HomeListAdapter mHomeListAdapter;

    @BindView(R.id.productRV)
    RecyclerView productRV;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.backIV)
    ImageView backIV;

    /**
     * Page to request next; it starts at 1 and is only raised, by the pagination callback, before
     * the delayed request.
     */
    int page_no = 1;
    /**
     * Last-page flag from the latest successful response. Pagination compares it case-sensitively
     * with "FALSE"; the adapter only exists after a response has replaced this initial value.
     */
    String lastPage = "false";
    String id = "";
    /**
     * The list the adapter displays: page 1 replaces it with the response list, and later pages
     * append to it.
     */
    List<FilterCategoryModel.ProductList.AllProduct> mProductAL = new ArrayList<>();
    /**
     * Holds the latest page beyond the first until it is appended to mProductAL.
     */
    List<FilterCategoryModel.ProductList.AllProduct> mTempAL = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_list);
        ButterKnife.bind(this);

            if (getIntent() != null) {

                // The category id becomes the id parameter of every page request.
                id = getIntent().getExtras().getString("categoryId");

                if (isNetworkAvailable(mActivity)) {
                    executeFilterCategoryApi();
                }
                else{
                    showToast(mActivity,getString(R.string.internet_connection_error));
                }
            }

    }

    /**
     * The map is built fresh for each request, so page_no is read at call time; for example, after
     * two pagination callbacks it sends page_no "3".
     */
    private Map<String, String> mParam() {

        Map<String, String> map = new HashMap<>();
        map.put("access_token", getAccessToken());
        map.put("id", id);
        map.put("page_no", String.valueOf(page_no));

        return map;
    }

    private void executeFilterCategoryApi() {

        // Page 1 blocks the screen with the progress dialog. For later pages, the bottom spinner
        // shown by the pagination callback is hidden as the request starts.
        if (page_no == 1) {
            showProgressDialog(mActivity);
        } else if (page_no > 1) {
            mProgressBar.setVisibility(View.GONE);
        }

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<FilterCategoryModel> call = apiInterface.filterCategory(mParam());
        call.enqueue(new Callback<FilterCategoryModel>() {
            @Override
            public void onResponse(Call<FilterCategoryModel> call, Response<FilterCategoryModel> response) {

                // Only page 1 opened the dialog, so only page 1 closes it here.
                if (page_no == 1) {
                    dismissProgressDialog();
                }

                FilterCategoryModel mResponse = response.body();
                // A missing body, for example on an HTTP error status, is routed to onFailure, so
                // the dialog is closed and the error shown as a toast.
                if (mResponse == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Status "1" is success, "100" leads to a forced logout, and anything else shows
                // the server message.
                if (mResponse.getStatus().equals("1")) {

                    lastPage = mResponse.getProductList().getLastPage();
                    if (page_no == 1) {
                        // page_no returns to 1 only at onCreate, and mTempAL is still its empty
                        // initial list then, so page 1 adds nothing twice.
                        mProductAL = mResponse.getProductList().getAllProducts();
                    } else if (page_no > 1) {
                        mTempAL = mResponse.getProductList().getAllProducts();
                    }
                    if (mTempAL.size() > 0) {
                        mProductAL.addAll(mTempAL);
                    }

                    // The adapter is built over mProductAL once, on page 1. Later pages grow that
                    // same list, so notifying keeps the scroll position.
                    if (mHomeListAdapter == null) {
                        setProductAdapter();
                    } else {
                        mHomeListAdapter.notifyDataSetChanged();
                    }
                    Log.e(TAG, "SIZE::" + mProductAL.size());

               } else if (mResponse.getStatus().equals("100")) {

                    showFinishLogoutAlertDialog(mActivity, mResponse.getMessage(), mLogoutInterface);

                } else {

                    showAlertDialog(mActivity, mResponse.getMessage());
                }


            }

            @Override
            public void onFailure(Call<FilterCategoryModel> call, Throwable t) {
                // The dialog is dismissed whichever page failed; the request is not retried and
                // page_no keeps its value.
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                showToast(mActivity, t.toString());
            }
        });

    }

    /**
     * Called by the adapter; true asks for the next page. For example, after page 1 with lastPage
     * "FALSE", page_no becomes 2 and page 2 is requested 1000 ms later.
     */
    PaginationHomeInterface mInterfaceData = new PaginationHomeInterface() {
        @Override
        public void mHomePagination(boolean isPaginationCal) {
            if (isPaginationCal) {
                if (lastPage.equals("FALSE")) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                page_no++;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // lastPage is read again when the delay ends; if it is not "FALSE", the
                        // spinner is hidden and no request is made.
                        if (lastPage.equals("FALSE")) {
                            executeFilterCategoryApi();
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                }, 1000);

            }
        }
    };

    /**
     * Called once, from the first successful response. The adapter keeps the mProductAL reference
     * and the pagination callback.
     */
    private void setProductAdapter() {
        LinearLayoutManager manager;
        manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        productRV.setLayoutManager(manager);
        mHomeListAdapter = new HomeListAdapter(mActivity, mProductAL, mInterfaceData);
        productRV.setAdapter(mHomeListAdapter);
    }

    /**
     * Clears every stored preference, then starts the splash screen in a fresh task so the back
     * stack is gone, and finishes this activity.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {

            SharedPreferences.Editor editor = GahirPreference.getPreferences(Objects.requireNonNull(mActivity)).edit();
            editor.clear();
            editor.apply();

            Intent intent = new Intent(mActivity, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    };

    /**
     * The dialog cannot be cancelled or dismissed by touching outside it. Its only button closes it
     * and always runs the logout callback.
     */
    @Override
    public void showFinishLogoutAlertDialog(Activity mActivity, String alertMessage, LogoutInterface mLogoutInterface) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background leaves only the layout's own background visible around
        // the message.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView messageTV = dialog.findViewById(R.id.txtMessageTV);
        final TextView dismissBT = dialog.findViewById(R.id.btnDismiss);

        messageTV.setText(alertMessage);

        dismissBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLogoutInterface.onLogoutClick();
            }
        });

        dialog.show();
    }
    
    @OnClick(R.id.backIV)
    public void onViewClicked(View view) {
        // The only bound click target is the back icon, which takes the normal back path.
        switch (view.getId()) {

            case R.id.backIV:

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

}
