/*
 * Loads the signed-in user's order list one page at a time into a single RecyclerView, and appends
 * each later page when the adapter reports that its last row was reached. The login role picks the
 * endpoint: "admin" or "Sales" uses the admin order call with AllOrdersItem rows, and any other
 * role uses the dealer order call with EnquiryDetail rows. onCreateView resets page_no to 1 and
 * starts the first request. Page 1 builds the adapter, while later pages are added to the same
 * backing list and announced with notifyDataSetChanged. page_no and lastPage are shared by both
 * paths and drive mParam and the pagination callback.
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

public class AdminHomeFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.mOrderRV)
    RecyclerView mOrderRV;
    @BindView(R.id.dummyTV)
    TextView dummyTV;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    String TAG = this.getClass().getSimpleName();
    /**
     * Page number sent by mParam. A value of 1 shows the full-screen dialog and builds a new
     * adapter; larger values use the footer bar and only notify the existing adapter.
     */
    int page_no = 1;
    /**
     * Copied from every successful reply. The pagination callback fetches more only while this
     * equals "FALSE" exactly, since the comparison is case-sensitive.
     */
    String lastPage = "false";
    /**
     * Rows shown by the dealer adapter. Later pages are appended to this same object, so it must
     * not be reassigned while the adapter holds it.
     */
    ArrayList<EnquiryDetail> mEnquiryAL = new ArrayList<>();
    /**
     * When page_no is above 1, holds only the rows of the page just received, until they are
     * appended to mEnquiryAL.
     */
    ArrayList<EnquiryDetail> mTempEnquiryAL = new ArrayList<>();
    /**
     * After page 1 this refers to the list taken from the reply, which the admin adapter then
     * shows. Later pages are appended to it, so the reference must stay the same while the adapter
     * lives.
     */
    List<AllOrdersItem> mAdminOrderAL = new ArrayList<>();
    /**
     * Rows of the latest admin page above 1, waiting to be appended to mAdminOrderAL.
     */
    List<AllOrdersItem> mTempAdminOrderAL = new ArrayList<>();
    DealorOrderListAdapter mDealorOrderListAdapter;
    AdminDealerOrderAdapter mAdminDealerOrderAdapter;

    public AdminHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_home, container, false);
        unbinder = ButterKnife.bind(this, v);

        dummyTV = v.findViewById(R.id.dummyTV);

        // A recreated view starts again from the first page, which builds its adapter.
        page_no = 1;
        // When offline, only a toast is shown and no request is made, so the list stays empty
        // until the view is created again.
        if (isNetworkAvailable(getActivity())) {
            // The role string decides which list, endpoint and adapter fill mOrderRV for the life
            // of this view.
            if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {

                // Clearing both lists drops rows left by an earlier view, so page 1 does not stack
                // on top of old data.
                if (mAdminOrderAL != null || mTempAdminOrderAL != null) {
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
        }else {
            showToast(getActivity(),getString(R.string.internet_connection_error));
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Builds the request body for both list calls. Only the key set is logged, so the token value
     * stays out of the log.
     */
    private Map<String, String> mParam() {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("access_token", getAccessToken());
        mHashMap.put("page_no", String.valueOf(page_no));
        Log.e(TAG, "**PARAM**" + mHashMap.keySet());
        return mHashMap;
    }

    /**
     * Fetches one dealer page for the current page_no. Page 1 blocks with the progress dialog;
     * later pages hide the footer bar that the pagination callback showed.
     */
    private void executeOrderListApi() {
        if (page_no == 1) {
            showProgressDialog(getActivity());
        } else if (page_no > 1) {
            mProgressBar.setVisibility(View.GONE);
        }

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<OrderListModel> call = apiInterface.getOrderApi(mParam());
        call.enqueue(new Callback<OrderListModel>() {
            @Override
            public void onResponse(Call<OrderListModel> call, Response<OrderListModel> response) {
                // The dialog is dismissed before the view check, so it does not stay up when the
                // reply arrives after the view is gone.
                if (page_no == 1) {
                    dismissProgressDialog();
                }

                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                OrderListModel mModel = response.body();
                // A reply without a body, such as an HTTP error, goes to onFailure with an
                // HttpException built from it, which dismisses the dialog and logs the error.
                if (mModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Status "1" means rows were returned and "100" offers a logout dialog. Any other
                // status only shows the empty-state text, and only when nothing has loaded yet.
                if (mModel.getStatus().equals("1")) {
                    dummyTV.setVisibility(View.GONE);
                    lastPage = mModel.getOrderList().getLastPage();

                    // Temp list holds only the current page's items
                    mTempEnquiryAL.clear();
                    // Page 1 rows go straight into mEnquiryAL and leave the temp list empty, so
                    // the addAll below runs only for later pages. For example, with 10 rows shown
                    // and a page 2 of 10, the temp list gets 10 and mEnquiryAL grows to 20.
                    for (int i = 0; i < mModel.getOrderList().getAllOrders().size(); i++) {
                        if (page_no == 1) {
                            mEnquiryAL.add(mModel.getOrderList().getAllOrders().get(i).getEnquiryDetail());
                        } else if (page_no > 1) {
                            mTempEnquiryAL.add(mModel.getOrderList().getAllOrders().get(i).getEnquiryDetail());
                        }
                    }

                    if (mTempEnquiryAL.size() > 0) {
                        mEnquiryAL.addAll(mTempEnquiryAL);
                    }

                    // Page 1 creates a fresh layout manager and adapter. Later pages rely on
                    // mDealorOrderListAdapter already wrapping mEnquiryAL.
                    if (page_no == 1) {
                        setDealorOrderListAdapter();
                    } else {
                        mDealorOrderListAdapter.notifyDataSetChanged();
                    }

                    Log.e(TAG, "size::" + mEnquiryAL.size());

                } else if (mModel.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(getActivity(), mModel.getMessage(), mLogoutInterface);
                } else {
                    if (mEnquiryAL.size() == 0) {
                        dummyTV.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderListModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * Same flow as executeOrderListApi, but for the admin and Sales roles, using AllOrdersItem
     * rows straight from the reply.
     */
    private void executeAdminOrderListApi() {
        if (page_no == 1) {
            showProgressDialog(getActivity());
        } else if (page_no > 1) {
            mProgressBar.setVisibility(View.GONE);
        }

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<AdminDealorOrderModel> call = apiInterface.adminDealorOrder(mParam());
        call.enqueue(new Callback<AdminDealorOrderModel>() {
            @Override
            public void onResponse(Call<AdminDealorOrderModel> call, Response<AdminDealorOrderModel> response) {
                if (page_no == 1) {
                    dismissProgressDialog();
                }

                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                AdminDealorOrderModel mModel = response.body();
                if (mModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (mModel.getStatus().equals("1")) {
                    dummyTV.setVisibility(View.GONE);
                    lastPage = mModel.getOrderList().getLastPage();

                    // Page 1 makes the reply's list the adapter's backing list. Later pages put
                    // their list in mTempAdminOrderAL and append it. Because onCreateView empties
                    // the temp list, page 1 adds nothing twice.
                    if (page_no == 1) {
                        mAdminOrderAL = mModel.getOrderList().getAllOrders();
                    } else if (page_no > 1) {
                        mTempAdminOrderAL = mModel.getOrderList().getAllOrders();
                    }

                    if (mTempAdminOrderAL.size() > 0) {
                        mAdminOrderAL.addAll(mTempAdminOrderAL);
                    }

                    if (page_no == 1) {
                        setAdminOrderListAdapter();
                    } else {
                        mAdminDealerOrderAdapter.notifyDataSetChanged();
                    }

                } else if (mModel.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(getActivity(), mModel.getMessage(), mLogoutInterface);
                } else {
                    if (mAdminOrderAL.size() == 0) {
                        dummyTV.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminDealorOrderModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * Sets up a vertical list with the dealer adapter over mEnquiryAL, and passes mInterfaceData
     * so the adapter can ask for the next page.
     */
    private void setDealorOrderListAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mOrderRV.setLayoutManager(mManager);
        mDealorOrderListAdapter = new DealorOrderListAdapter(getActivity(), mEnquiryAL, mInterfaceData);
        mOrderRV.setAdapter(mDealorOrderListAdapter);
    }

    /**
     * Sets up a vertical list with the admin adapter over mAdminOrderAL, sharing the same
     * pagination callback.
     */
    private void setAdminOrderListAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mOrderRV.setLayoutManager(mManager);
        mAdminDealerOrderAdapter = new AdminDealerOrderAdapter(getActivity(), mAdminOrderAL, mInterfaceData);
        mOrderRV.setAdapter(mAdminDealerOrderAdapter);
    }

    /**
     * Handles the logout dialog's button by passing the host activity to setLogoutClick.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(getActivity());
        }
    };

    /**
     * Called by the list adapters. When isLastScroll is true, it shows the footer progress bar and
     * requests the next page after 1500 ms.
     */
    PaginationHomeInterface mInterfaceData = new PaginationHomeInterface() {
        @Override
        public void mHomePagination(boolean isLastScroll) {
            if (isLastScroll) {

                if (lastPage.equals("FALSE")) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                // page_no rises on every last-row signal before the delay, so the delayed request
                // asks for the next page. A signal that arrives while lastPage is not "FALSE"
                // still advances it but sends no request.
                page_no++;

                // A Handler made with no arguments posts to the looper of the thread that calls
                // mHomePagination.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is left to load into once the view is gone.
                        if (getView() == null) {
                            return;
                        }
                        // lastPage is checked again when the delay ends. If it no longer reads
                        // "FALSE", the footer bar is hidden instead of a request being made.
                        if (lastPage.equals("FALSE")) {
                            if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
                                executeAdminOrderListApi();
                            } else {
                                executeOrderListApi();
                            }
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

}
