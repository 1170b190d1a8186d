/*
 * Shows a paged list of dealer orders in a RecyclerView. The "admin" and "Sales" roles use the
 * admin order endpoint and adapter, and all other roles use the plain order endpoint. onCreateView
 * resets page_no to 1, clears the lists and requests page 1, whose reply builds the adapter. Later
 * pages come through mInterfaceData, which raises page_no and requests again after a delay,
 * appending to the same list and notifying the adapter. For the plain role, each order is reduced
 * to its enquiry detail before it is listed, and a failed later page lowers page_no so that page
 * is requested again.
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
import com.renbetor.app.adapters.DealorOrderListAdapter;
import com.renbetor.app.adapters.adminAdapters.AdminDealerOrderAdapter;
import com.renbetor.app.model.adminDealorOrderModel.AdminDealorOrderModel;
import com.renbetor.app.model.adminDealorOrderModel.AllOrdersItem;
import com.renbetor.app.model.getOrderListMOdel.EnquiryDetail;
import com.renbetor.app.model.getOrderListMOdel.OrderListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DealorOrderFragment extends BaseFragment {

    Unbinder unbinder;
    String TAG = this.getClass().getSimpleName();

    /**
     * Next page to request; raised by mInterfaceData, lowered again when a later page fails, and
     * read by each reply to choose between building the adapter and appending.
     */
    int page_no = 1;
    /**
     * Server's last-page flag from the latest successful reply; only the exact value "FALSE" lets
     * the next page load.
     */
    String lastPage = "false";
    DealorOrderListAdapter mDealorOrderListAdapter;
    /**
     * Enquiry details taken from the orders in each plain reply; the dealer adapter is built over
     * this list and later pages are appended to it.
     */
    ArrayList<EnquiryDetail> mEnquiryAL = new ArrayList<EnquiryDetail>();
    /**
     * Cleared on every successful plain reply, then filled with that page's details when page_no
     * is above 1.
     */
    ArrayList<EnquiryDetail> mTempEnquiryAL = new ArrayList<EnquiryDetail>();

    /**
     * Admin/Sales rows. Page 1 replaces this field with the reply's list, and later pages are
     * appended to it.
     */
    List<AllOrdersItem> mAdminOrderAL = new ArrayList<AllOrdersItem>();
    List<AllOrdersItem> mTempAdminOrderAL = new ArrayList<AllOrdersItem>();
    AdminDealerOrderAdapter mAdminDealerOrderAdapter;

    @BindView(R.id.mOrderRV)
    RecyclerView mOrderRV;

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.dummyTV)
    TextView dummyTV;

    LogoutInterface mLogoutInterface = new LogoutInterface() {
        // Handed to the status "100" dialog; its click runs setLogoutClick with the host activity.
        @Override
        public void onLogoutClick() {
            setLogoutClick(getActivity());
        }
    };

    PaginationHomeInterface mInterfaceData = new PaginationHomeInterface() {
        // Called with true for the next page. page_no rises at once, and the request goes out 1500
        // ms later only while the view exists and lastPage is exactly "FALSE"; otherwise the
        // bottom bar is hidden.
        @Override
        public void mHomePagination(boolean status) {
            if (status == true) {
                if (lastPage.equals("FALSE")) {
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
                        if (lastPage.equals("FALSE")) {
                            // The role picks the endpoint here just as in onCreateView.
                            if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales"))
                                executeAdminOrderListApi();
                            else
                                executeOrderListApi();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealor_order, container, false);
        // The Unbinder is kept so that onDestroyView can release this binding.
        unbinder = ButterKnife.bind(this, view);

        // A recreated view starts again from the first page, which builds its adapter.
        page_no = 1;
        // Without a connection only a toast is shown and no request is made.
        if (isNetworkAvailable(getActivity())) {
            if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
                if (mAdminOrderAL != null || mTempAdminOrderAL != null) {
                    // Both lists are emptied so page 1 starts from a clean state and no old rows
                    // are appended again.
                    mAdminOrderAL.clear();
                    mTempAdminOrderAL.clear();
                }
                executeAdminOrderListApi();
            } else {
                if (mEnquiryAL != null || mTempEnquiryAL != null) {
                    mEnquiryAL.clear();
                    mTempEnquiryAL.clear();
                }
                executeOrderListApi();
            }
        } else {
            showToast(getActivity(), getString(R.string.internet_connection_error));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields to null. Each onCreateView makes a new binding, which
        // is released here with its view; a binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    /************************************************
     ************EXECUTE GET DEALOR ORDER API*********
     ******************************************************/
    private Map<String, String> mParam() {
        // Form fields for both order calls: the access token and the current page_no as a decimal
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", getAccessToken());
        params.put("page_no", String.valueOf(page_no));

        Log.e(TAG, "**PARAM**" + "page_no=" + params.get("page_no"));
        return params;
    }

    /**
     * Sends the plain order request. Page 1 shows a blocking dialog; later pages hide the bottom
     * bar shown during the pagination delay.
     */
    private void executeOrderListApi() {
        if (page_no == 1)
            showProgressDialog(getActivity());
        else if (page_no > 1)
            mProgressBar.setVisibility(View.GONE);

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<OrderListModel> mCall = apiInterface.getOrderApi(mParam());
        mCall.enqueue(new Callback<OrderListModel>() {
            @Override
            public void onResponse(Call<OrderListModel> call, Response<OrderListModel> response) {
                // page_no is read when the reply arrives, not when the request was sent.
                if (page_no == 1)
                    dismissProgressDialog();

                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                OrderListModel mOrderModel = response.body();
                if (mOrderModel == null) {
                    // A null body goes through onFailure, so a later page with no body also has
                    // its page_no stepped back.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Status "1" carries a page; "100" opens the logout dialog; any other status shows
                // the empty-list text only when nothing has been loaded yet.
                if (mOrderModel.getStatus().equals("1")) {
                    dummyTV.setVisibility(View.GONE);
                    lastPage = mOrderModel.getOrderList().getLastPage();
                    // Hold only the current page's items before appending them
                    mTempEnquiryAL.clear();
                    // Example: page 1 with 10 orders adds 10 details straight to mEnquiryAL and
                    // leaves the temp list empty; page 2 with 4 orders puts 4 in the temp list,
                    // and they are appended to give 14.
                    for (int i = 0; i < mOrderModel.getOrderList().getAllOrders().size(); i++) {
                        if (page_no == 1) {
                            mEnquiryAL.add(mOrderModel.getOrderList().getAllOrders().get(i).getEnquiryDetail());
                        } else if (page_no > 1) {
                            mTempEnquiryAL.add(mOrderModel.getOrderList().getAllOrders().get(i).getEnquiryDetail());
                        }
                    }
                    if (mTempEnquiryAL.size() > 0) {
                        mEnquiryAL.addAll(mTempEnquiryAL);
                    }
                    // Only page 1 creates the adapter; later pages notify the one already built.
                    if (page_no == 1)
                        setDealorOrderListAdapter();
                    else
                        mDealorOrderListAdapter.notifyDataSetChanged();
                    Log.e(TAG, "size::" + mEnquiryAL.size());
                }else if(mOrderModel.getStatus().equals("100")){
                    showFinishLogoutAlertDialog(getActivity(), mOrderModel.getMessage(), mLogoutInterface);
                }else{
                    if (mEnquiryAL.size() == 0)
                        dummyTV.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<OrderListModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                // The failed page is asked for again the next time the last row shows.
                if (page_no > 1) {
                    // Example: page 3 fails, page_no goes back to 2, and the next pagination call
                    // raises it to 3 again. A failed page 1 stays at 1.
                    page_no--;
                }
                if (getView() != null) {
                    showToast(getActivity(), t.toString());
                }
            }
        });
    }


    /**
     * Admin/Sales twin of executeOrderListApi: the admin endpoint, whose orders are listed whole
     * in mAdminOrderAL rather than reduced to enquiry details.
     */
    private void executeAdminOrderListApi() {
        if (page_no == 1)
            showProgressDialog(getActivity());
        else if (page_no > 1)
            mProgressBar.setVisibility(View.GONE);

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<AdminDealorOrderModel> mCall = apiInterface.adminDealorOrder(mParam());
        mCall.enqueue(new Callback<AdminDealorOrderModel>() {
            @Override
            public void onResponse(Call<AdminDealorOrderModel> call, Response<AdminDealorOrderModel> response) {
                if (page_no == 1)
                    dismissProgressDialog();

                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                AdminDealorOrderModel mAdminDealorModel = response.body();
                if (mAdminDealorModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (mAdminDealorModel.getStatus().equals("1")) {
                    lastPage = mAdminDealorModel.getOrderList().getLastPage();

                    // Page 1 takes the reply's list itself. Later pages go into mTempAdminOrderAL
                    // and are then appended, so a page of 5 after 10 gives 15 rows.
                    if (page_no == 1)
                        mAdminOrderAL = mAdminDealorModel.getOrderList().getAllOrders();
                    else if (page_no > 1)
                        mTempAdminOrderAL = mAdminDealorModel.getOrderList().getAllOrders();

                    if (mTempAdminOrderAL.size() > 0) {
                        mAdminOrderAL.addAll(mTempAdminOrderAL);
                    }

                    // Only page 1 builds the admin adapter; later pages only notify it.
                    if (page_no == 1)
                        setAdminOrderListAdapter();
                    else
                        mAdminDealerOrderAdapter.notifyDataSetChanged();

                }else if(mAdminDealorModel.getStatus().equals("100")){
                    showFinishLogoutAlertDialog(getActivity(), mAdminDealorModel.getMessage(), mLogoutInterface);
                }else{
                    if (mAdminOrderAL.size() == 0)
                        dummyTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AdminDealorOrderModel> call, Throwable t) {
                // Same failure handling as the plain call: dismiss the dialog, step a later page
                // back, and show a toast only while the view exists.
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                // The failed page is asked for again the next time the last row shows.
                if (page_no > 1) {
                    page_no--;
                }
                if (getView() != null) {
                    showToast(getActivity(), t.toString());
                }
            }
        });
    }

    private void setDealorOrderListAdapter() {
        // Builds a fresh vertical layout manager and a dealer adapter over mEnquiryAL, with
        // mInterfaceData so the adapter can ask for more.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mOrderRV.setLayoutManager(layoutManager);
        mDealorOrderListAdapter = new DealorOrderListAdapter(getActivity(), mEnquiryAL, mInterfaceData);
        mOrderRV.setAdapter(mDealorOrderListAdapter);
    }

    private void setAdminOrderListAdapter() {
        // Builds a fresh vertical layout manager and an admin adapter over mAdminOrderAL, with the
        // same pagination callback.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mOrderRV.setLayoutManager(layoutManager);
        mAdminDealerOrderAdapter = new AdminDealerOrderAdapter(getActivity(), mAdminOrderAL, mInterfaceData);
        mOrderRV.setAdapter(mAdminDealerOrderAdapter);
    }

}
