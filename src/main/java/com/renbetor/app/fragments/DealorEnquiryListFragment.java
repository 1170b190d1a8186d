/*
 * Shows a paged list of dealer enquiries in a RecyclerView, with one page fetched per request. The
 * login role picks one of two endpoints: "admin" and "Sales" use the admin enquiry call and
 * adapter, and every other role uses the plain one. onCreateView resets page_no to 1, clears the
 * lists and sends the first request, whose reply fills the list and builds the adapter. Later
 * pages start when mInterfaceData is called with true: page_no is raised and, after a delay, the
 * same request runs again, with its rows appended to the same list and the adapter notified.
 * page_no, lastPage and the item lists are fields shared by all these callbacks.
 */
package com.renbetor.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.renbetor.app.adapters.DealorEnquiryAdapter;
import com.renbetor.app.adapters.adminAdapters.AdminDealorEnquiryAdapter;
import com.renbetor.app.model.adminDealorEnquiry.DealorAdminEnquiry;
import com.renbetor.app.model.enquirymodel.AllEnquiriesItem;
import com.renbetor.app.model.enquirymodel.EnquiryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DealorEnquiryListFragment extends BaseFragment {

    String TAG = this.getClass().getSimpleName();
    Unbinder unbinder;

    @BindView(R.id.mEnquiryListRV)
    RecyclerView mEnquiryListRV;

    /**
     * Next page to request. mParam sends it, and each reply handler reads it when the reply
     * arrives to choose between building the adapter (1) and appending rows (above 1).
     */
    int page_no = 1;
    /**
     * Last-page flag exactly as the server sends it, stored by each successful reply. The
     * pagination checks compare it case-sensitively with "FALSE", so the initial "false" does not
     * match.
     */
    String lastPage = "false";
    DealorEnquiryAdapter mDealorEnquiryAdapter;
    AdminDealorEnquiryAdapter mAdminDealorEnquiryAdapter;
    /**
     * Passed to the admin adapter; it is set only on the admin/Sales branch of onCreateView.
     */
    String strEventType = "";

    /**
     * Rows for the dealer adapter. Page 1 replaces this field with the reply's list, and later
     * pages are appended to it, so the adapter built on page 1 is given this same list object.
     */
    List<AllEnquiriesItem> mEnquiryAL = new ArrayList<AllEnquiriesItem>();
    /**
     * Holds only the newest page (2 or later) before it is appended to mEnquiryAL. It is cleared
     * in onCreateView, so on page 1 nothing extra is appended.
     */
    List<AllEnquiriesItem> mTempEnquiryAL = new ArrayList<AllEnquiriesItem>();

    /**
     * Admin/Sales counterpart of mEnquiryAL, filled the same way from the admin reply.
     */
    List<com.renbetor.app.model.adminDealorEnquiry.AllEnquiriesItem> mAdminEnquiryAL = new ArrayList<com.renbetor.app.model.adminDealorEnquiry.AllEnquiriesItem>();
    List<com.renbetor.app.model.adminDealorEnquiry.AllEnquiriesItem> mTempAdminEnquiryAL = new ArrayList<com.renbetor.app.model.adminDealorEnquiry.AllEnquiriesItem>();

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.dummyTV)
    TextView dummyTV;

    /*Interface*/
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        // Handed to the dialog shown for status "100"; its click runs setLogoutClick with the host
        // activity.
        @Override
        public void onLogoutClick() {
            setLogoutClick(getActivity());
        }
    };

    PaginationHomeInterface mInterfaceData = new PaginationHomeInterface() {
        // Called with true to load the next page. page_no rises at once, but the request waits
        // 1500 ms on a Handler tied to the calling thread's Looper. Example: page_no 1 becomes 2,
        // and 1.5 s later page 2 is requested if lastPage is still "FALSE".
        @Override
        public void mHomePagination(boolean status) {
            if (status == true) {
                if (lastPage.equals("FALSE")) {
                    // The bottom bar shows during the delay; the request method hides it again
                    // once the call is sent.
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                page_no = page_no + 1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Nothing is left to load into once the view is gone.
                        if (getView() == null) {
                            return;
                        }
                        // lastPage is checked again after the delay because a reply may have
                        // changed it meanwhile; when it is not "FALSE" no request is sent and the
                        // bar is hidden.
                        if (lastPage.equals("FALSE")) {
                            if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales"))
                                executeGetAdminEnquiryApi();
                            else
                                executeGetEnquiryApi();
                        }else {
                            if (mProgressBar.isShown()) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 1500);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealor_enquiry_list, container, false);
        // Binds the annotated view fields to this view; the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        // A recreated view starts again from the first page, which builds its adapter.
        page_no = 1;
        // Without a connection only a toast is shown and no request is made.
        if (isNetworkAvailable(getActivity())) {
            /*API_CALL*/
            if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
                strEventType = "admin/sales";
                if (mAdminEnquiryAL != null || mTempAdminEnquiryAL != null) {
                    // Both lists are emptied so the first reply starts clean; the temp list must
                    // be empty for page 1, or its old rows would be appended again.
                    mAdminEnquiryAL.clear();
                    mTempAdminEnquiryAL.clear();
                }
                executeGetAdminEnquiryApi();
            } else {
                if (mEnquiryAL != null || mTempEnquiryAL != null) {
                    mEnquiryAL.clear();
                    mTempEnquiryAL.clear();
                }
                executeGetEnquiryApi();
            }
        } else
            showToast(getActivity(), getString(R.string.internet_connection_error));

        return view;
    }

    /************************************************
     ************EXECUTE GET ENQUIRY API*********
     ******************************************************/
    private Map<String, String> mParam() {
        // Form fields for both enquiry calls: the access token and page_no as a decimal string.
        // page_no is read when this runs, so it must run after page_no is raised.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", getAccessToken());
        params.put("page_no", String.valueOf(page_no));

        Log.e(TAG, "**PARAM**" + "page_no=" + params.get("page_no"));
        return params;
    }

    /**
     * Sends the dealer enquiry request for page_no. Page 1 shows a blocking progress dialog; later
     * pages hide the bottom bar, which was only shown during the pagination delay.
     */
    private void executeGetEnquiryApi() {
        if (page_no == 1)
            showProgressDialog(getActivity());
        else if (page_no > 1)
            mProgressBar.setVisibility(View.GONE);

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<EnquiryModel> mCall = apiInterface.getAllEnquiry(mParam());
        mCall.enqueue(new Callback<EnquiryModel>() {
            @Override
            public void onResponse(Call<EnquiryModel> call, Response<EnquiryModel> response) {
                // page_no is read when the reply arrives, not when the request was sent.
                if (page_no == 1)
                    dismissProgressDialog();

                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                EnquiryModel mEnquiryModel = response.body();
                // A null body, as for an HTTP error status, is passed to onFailure with an
                // HttpException built from the response, so it gets the same dialog and toast
                // handling.
                if (mEnquiryModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Status "1" carries a page of rows. Status "100" opens a dialog whose button runs
                // the logout. Any other status shows the empty-list text only when nothing has
                // been loaded yet.
                if (mEnquiryModel.getStatus().equals("1")) {
                    dummyTV.setVisibility(View.GONE);
                    lastPage = mEnquiryModel.getEnquiryList().getLastPage();

                    // Example: page 1 with 10 rows makes the reply's list the shown list; page 2
                    // with 10 rows goes into mTempEnquiryAL and is then appended, giving 20.
                    if (page_no == 1)
                        mEnquiryAL = mEnquiryModel.getEnquiryList().getAllEnquiries();
                    else if (page_no > 1)
                        mTempEnquiryAL = mEnquiryModel.getEnquiryList().getAllEnquiries();

                    if (mTempEnquiryAL.size() > 0) {
                        mEnquiryAL.addAll(mTempEnquiryAL);
                    }

                    // The adapter is created only on page 1. Later pages only notify it, so
                    // setEnquiryAdapter must have run first.
                    if (page_no == 1)
                        setEnquiryAdapter();
                    else
                        mDealorEnquiryAdapter.notifyDataSetChanged();
                }else if(mEnquiryModel.getStatus().equals("100")){
                    showFinishLogoutAlertDialog(getActivity(), mEnquiryModel.getMessage(), mLogoutInterface);
                }else{
                    if (mEnquiryAL.size() == 0)
                        dummyTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<EnquiryModel> call, Throwable t) {
                // Dismisses the dialog for any page; the toast is shown only while the view
                // exists.
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                if (getView() != null) {
                    showToast(getActivity(), t.toString());
                }
            }
        });
    }

    /**
     * Admin/Sales twin of executeGetEnquiryApi: the same flow against the admin endpoint, filling
     * mAdminEnquiryAL and its adapter.
     */
    private void executeGetAdminEnquiryApi() {
        if (page_no == 1)
            showProgressDialog(getActivity());
        else if (page_no > 1)
            mProgressBar.setVisibility(View.GONE);

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<DealorAdminEnquiry> mCall = apiInterface.dealorAdminEnquiry(mParam());
        mCall.enqueue(new Callback<DealorAdminEnquiry>() {
            @Override
            public void onResponse(Call<DealorAdminEnquiry> call, Response<DealorAdminEnquiry> response) {
                if (page_no == 1)
                    dismissProgressDialog();

                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                DealorAdminEnquiry mEnquiryAdminModel = response.body();
                if (mEnquiryAdminModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (mEnquiryAdminModel.getStatus().equals("1")) {
                    dummyTV.setVisibility(View.GONE);
                    lastPage = mEnquiryAdminModel.getEnquiryList().getLastPage();

                    // Page 1 replaces the list and later pages are appended, as in the dealer
                    // reply handler.
                    if (page_no == 1)
                        mAdminEnquiryAL = mEnquiryAdminModel.getEnquiryList().getAllEnquiries();
                    else if (page_no > 1)
                        mTempAdminEnquiryAL = mEnquiryAdminModel.getEnquiryList().getAllEnquiries();

                    if (mTempAdminEnquiryAL.size() > 0) {
                        mAdminEnquiryAL.addAll(mTempAdminEnquiryAL);
                    }

                    if (page_no == 1)
                        setAdminEnquiryAdapter();
                    else
                        mAdminDealorEnquiryAdapter.notifyDataSetChanged();
                }else if(mEnquiryAdminModel.getStatus().equals("100")){
                    showFinishLogoutAlertDialog(getActivity(), mEnquiryAdminModel.getMessage(), mLogoutInterface);
                }else{
                    if (mAdminEnquiryAL.size() == 0)
                        dummyTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<DealorAdminEnquiry> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                if (getView() != null) {
                    showToast(getActivity(), t.toString());
                }
            }
        });
    }

    private void setEnquiryAdapter() {
        // Builds a fresh vertical layout manager and an adapter over mEnquiryAL. mInterfaceData is
        // passed along so the adapter can ask for the next page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mEnquiryListRV.setLayoutManager(layoutManager);
        mDealorEnquiryAdapter = new DealorEnquiryAdapter(getActivity(), mEnquiryAL, mInterfaceData);
        mEnquiryListRV.setAdapter(mDealorEnquiryAdapter);
    }

    private void setAdminEnquiryAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mEnquiryListRV.setLayoutManager(layoutManager);
        // Same as setEnquiryAdapter, with strEventType also passed to the admin adapter.
        mAdminDealorEnquiryAdapter = new AdminDealorEnquiryAdapter(getActivity(), mAdminEnquiryAL, mInterfaceData, strEventType);
        mEnquiryListRV.setAdapter(mAdminDealorEnquiryAdapter);
    }

}
