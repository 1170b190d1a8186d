/*
 * Shows the signed-in user's notifications as a paged vertical list. Creating the view binds the
 * views, resets to page 1 and, when online, requests the first page. Later pages are requested
 * through the pagination callback handed to the adapter, after a 1.5 second delay, while the
 * server's last-page flag is "FALSE". Each successful reply either builds the adapter (page 1) or
 * appends its items and refreshes the adapter (later pages). page_no, lastPage and the two lists
 * are shared between that callback and the network reply handler.
 */
package com.renbetor.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.adapters.NotificationAdapter;
import com.renbetor.app.model.NotificationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment {
    String TAG = this.getClass().getSimpleName();
    @BindView(R.id.mRecycleViewRV)
    RecyclerView mRecycleViewRV;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    Unbinder unbinder;

    /**
     * Page to request next. It is sent as page_no and also decides whether a reply replaces the
     * list (1) or appends to it (above 1).
     */
    int page_no = 1;
    /**
     * Server's last-page flag from the latest successful reply; only the exact string "FALSE" lets
     * more pages load.
     */
    String lastPage = "FALSE";

    NotificationAdapter mNotificationAdapter;

    /**
     * Rows the adapter shows. A page-1 reply replaces this list with the server's list, and the
     * adapter built afterwards holds that new list.
     */
    List<NotificationModel.AllNotification> mNotificationAL = new ArrayList<>();
    /**
     * Items of the latest later page, appended to mNotificationAL when non-empty.
     */
    List<NotificationModel.AllNotification> mTempAL = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        unbinder = ButterKnife.bind(this, v);

        // A recreated view starts again from the first page, which builds its adapter.
        page_no = 1;
        // Clearing mTempAL matters because the page-1 reply handler still appends mTempAL, so
        // leftovers from an earlier view would be duplicated into the fresh list.
        if (isNetworkAvailable(getActivity())) {
            if (mNotificationAL != null) {
                mNotificationAL.clear();
            }
            if (mTempAL != null) {
                mTempAL.clear();
            }
            executeNotificationApi();
        } else {
            showToast(getActivity(), getString(R.string.internet_connection_error));
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, which sets both view fields to null; the check covers
        // a fragment whose view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Runs only for page 1 and hands the adapter mNotificationAL itself, so later appends to that
     * list appear after notifyDataSetChanged.
     */
    private void setNotificationListAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycleViewRV.setLayoutManager(linearLayoutManager);
        mNotificationAdapter = new NotificationAdapter(getActivity(), mNotificationAL, mInterfaceData);
        mRecycleViewRV.setAdapter(mNotificationAdapter);
    }

    /**
     * Pagination callback given to the adapter. Each true call moves page_no forward by one, even
     * after the last page. After 1500 ms it requests that page only while lastPage is "FALSE";
     * otherwise it hides the progress bar.
     */
    PaginationHomeInterface mInterfaceData = new PaginationHomeInterface() {
        @Override
        public void mHomePagination(boolean isLastScroll) {
            if (isLastScroll == true) {
                if (lastPage.equals("FALSE")) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                page_no = page_no + 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Nothing is left to load into once the view is gone.
                        if (getView() == null) {
                            return;
                        }
                        if (lastPage.equals("FALSE")) {
                            executeNotificationApi();
                        } else {
                            if (mProgressBar.isShown()) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 1500);
            }
        }
    };

    /**
     * Request parameters are the access token and the page number as text; for example, page_no 3
     * is sent as "3".
     */
    private Map<String, String> mParam() {
        final Map<String, String> params = new HashMap<>();
        params.put("access_token", getAccessToken());
        params.put("page_no", String.valueOf(page_no));
        Log.e(TAG, "**PARAM**" + "page_no=" + params.get("page_no"));
        return params;
    }

    private void executeNotificationApi() {
        // Page 1 shows a blocking dialog, while later pages hide the bottom progress bar that the
        // pagination callback showed.
        if (page_no == 1) {
            showProgressDialog(getActivity());
        } else if (page_no > 1) {
            mProgressBar.setVisibility(View.GONE);
        }
        ApiInterface apiService = RestClient.getApiClient().create(ApiInterface.class);
        Call<NotificationModel> mCall = apiService.notificationApi(mParam());
        mCall.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // The dialog is only shown for page 1, so only page 1 dismisses it here.
                if (page_no == 1) {
                    dismissProgressDialog();
                }
                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                NotificationModel mResponseModel = response.body();
                // A missing body, as with an error status, is passed to onFailure, which dismisses
                // the dialog and logs.
                if (mResponseModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Status "1" is success and "100" opens a logout dialog; any other status changes
                // nothing.
                if (mResponseModel.getStatus().equals("1")) {
                    lastPage = mResponseModel.getNotificationList().getLastPage();
                    if (page_no == 1) {
                        mNotificationAL = mResponseModel.getNotificationList().getAllNotifications();
                    } else if (page_no > 1) {
                        mTempAL = mResponseModel.getNotificationList().getAllNotifications();
                    }

                    // On page 1, mTempAL is normally empty after onCreateView, so only later pages
                    // append here. For example, page 2 with 10 items on top of 10 rows gives 20
                    // rows.
                    if (mTempAL.size() > 0) {
                        mNotificationAL.addAll(mTempAL);
                    }

                    if (page_no == 1) {
                        setNotificationListAdapter();
                    } else {
                        mNotificationAdapter.notifyDataSetChanged();
                    }
                } else if (mResponseModel.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(getActivity(), mResponseModel.getMessage(), mLogoutInterface);
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // Dismisses the dialog on every failure, whatever the page.
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * Passed to the logout dialog; a click runs the base logout for the host activity.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(getActivity());
        }
    };
}
