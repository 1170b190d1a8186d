/*
 * Shows a product list for one of three fixed tabs, loaded page by page from a filter-product
 * request. Tab clicks and end-of-list scrolls arrive through two listener fields that reset or
 * advance page_no and call executeFilterProductApi. Its callback builds the list adapter over the
 * first page, or appends later pages to that same list. page_no, lastPage, topFilterType and the
 * product lists are shared state, so a tab change must reset page_no before the request is built.
 * A status of "100" leads to a logout that clears stored preferences and restarts at the splash
 * screen.
 */
package com.renbetor.app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.renbetor.app.activities.SplashActivity;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.activities.interfaces.TopFilterClickInterface;
import com.renbetor.app.adapters.HomeListAdapter;
import com.renbetor.app.adapters.HomeTopFilterAdapter;
import com.renbetor.app.model.FilterProductModel;
import com.renbetor.app.model.LocationModel;
import com.renbetor.app.model.TopTabsModel;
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

public class HomeFragment extends BaseFragment {

    @BindView(R.id.mRecyclerViewRV)
    RecyclerView mRecyclerViewRV;
    @BindView(R.id.mTopRecycleViewRV)
    RecyclerView mTopRecycleViewRV;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;


    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are
     * null.
     */
    Unbinder unbinder;
    String TAG = getClass().getSimpleName();
    /**
     * 1-based page sent with each request. Page 1 means a fresh list under the full-screen dialog,
     * and higher pages are appended.
     */
    int page_no = 1;
    /**
     * Holds the lastPage value of the latest successful reply. Another page is fetched only while
     * it equals "FALSE" exactly.
     */
    String lastPage = "false";
    /**
     * A tab's index in this array is the type value sent to the server, for example Pump is type
     * 2.
     */
    String[] mTabsArray = {"Tractor", "Laser", "Pump"};
    String strCustomer = "";
    ArrayList<TopTabsModel> mTopProductAL = new ArrayList<>();
    ArrayList<FilterProductModel.ProductList> mProductAL = new ArrayList<>();
    /**
     * The list the product adapter shows. It is replaced by page 1's list and grown in place by
     * later pages.
     */
    List<FilterProductModel.AllProduct> mNewProductAL = new ArrayList<>();
    /**
     * Items of the most recent extra page (page 2 or later). They are appended to mNewProductAL.
     */
    List<FilterProductModel.AllProduct> mTempAL = new ArrayList<>();
    HomeTopFilterAdapter mHomeTopFilterAdapter;
    HomeListAdapter mHomeListAdapter;
    static int defaulTab;
    int clickPos;
    /**
     * Index of the selected tab. It starts at 0, which matches the first tab being selected.
     */
    int topFilterType;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first because setTopTabs sets up the bound top RecyclerView.
        unbinder = ButterKnife.bind(this, view);

        if (getLoginRoleType().equals("Customer")) {
            strCustomer = "Customer";
        }
        setTopTabs();
        getListData();
        return view;
    }

    private void setTopTabs() {
        // Exactly one tab starts selected: the first one. A recreated view builds the tabs anew.
        mTopProductAL.clear();
        for (int i = 0; i < mTabsArray.length; i++) {
            TopTabsModel model = new TopTabsModel();
            model.setTitle(mTabsArray[i]);
            if (i == 0) {
                model.setSelected(true);
            } else {
                model.setSelected(false);
            }
            mTopProductAL.add(model);
        }
        setTopFilterAdapter();
    }

    /**
     * On first creation this requests page 1 of tab 0. Without a network only a toast appears and
     * the list stays empty.
     */
    private void getListData() {
        if (isNetworkAvailable(getActivity())) {
            executeFilterProductApi();
        } else {
            showToast(getActivity(), getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views. That is why the request callbacks check getView() before
        // using them.
        unbinder.unbind();
    }

    private void setProductAdapter() {
        mRecyclerViewRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the current mNewProductAL object, so later appends to that list show
        // after a notify. mInterfaceData lets the adapter report end-of-list scrolls.
        mHomeListAdapter = new HomeListAdapter(getActivity(), mNewProductAL, mInterfaceData);
        mRecyclerViewRV.setAdapter(mHomeListAdapter);
    }

    private void setTopFilterAdapter() {
        mTopRecycleViewRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mHomeTopFilterAdapter = new HomeTopFilterAdapter(getActivity(), mTopProductAL, mTopFilterClickInterface);
        mTopRecycleViewRV.setAdapter(mHomeTopFilterAdapter);
    }

    /**
     * Marks only the clicked position as selected, then reloads page 1 for that tab.
     */
    TopFilterClickInterface mTopFilterClickInterface = new TopFilterClickInterface() {
        @Override
        public void onFilterItemClick(TopTabsModel mModel, int pos) {
            for (int i = 0; i < mTopProductAL.size(); i++) {
                if (i == pos) {
                    mTopProductAL.get(i).setSelected(true);
                } else {
                    mTopProductAL.get(i).setSelected(false);
                }
            }
            mHomeTopFilterAdapter.notifyDataSetChanged();
            // A tab change restarts from the first page, so the request below shows the
            // full-screen progress dialog. The previous tab's last extra page is dropped.
            page_no = 1;
            mTempAL.clear();
            // The tab index becomes the type parameter of the next request.
            topFilterType = pos;
            if (isNetworkAvailable(getActivity())) {
                executeFilterProductApi();
            } else {
                showToast(getActivity(), getString(R.string.internet_connection_error));
            }
        }
    };

    /**
     * Builds the request parameters from shared state. For example, the second page of the Laser
     * tab sends page_no=2 and type=1.
     */
    private Map<String, String> mFilterParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("access_token", getAccessToken());
        mParam.put("page_no", String.valueOf(page_no));
        mParam.put("type", String.valueOf(topFilterType));
        Log.e(TAG, "**PARAM**" + "page_no=" + page_no + ", type=" + topFilterType);
        return mParam;
    }

    /**
     * Shows the modal progress dialog only for page 1, then sends the request asynchronously. The
     * result is handled on the main thread.
     */
    private void executeFilterProductApi() {
        if (page_no == 1) {
            showProgressDialog(getActivity());
        } else if (page_no > 1) {
            mProgressBar.setVisibility(View.GONE);
        }
        ApiInterface anInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<FilterProductModel> call = anInterface.filterProduct(mFilterParam());
        call.enqueue(new Callback<FilterProductModel>() {
            @Override
            public void onResponse(Call<FilterProductModel> call, Response<FilterProductModel> response) {
                if (page_no == 1) {
                    dismissProgressDialog();
                }
                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                FilterProductModel model = response.body();
                // A reply without a body goes through the same failure path: the dialog is
                // dismissed and the error is logged.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // "1" means success and "100" asks for logout. Any other status does nothing
                // beyond dismissing the dialog.
                if (model.getStatus().equals("1")) {
                    lastPage = model.getProductList().getLastPage();

                    // Example: page 1 with 10 items makes mNewProductAL those 10, with mTempAL
                    // normally empty. Page 2 with 10 items fills mTempAL, and appending gives 20.
                    if (page_no == 1) {
                        mNewProductAL = model.getProductList().getAllProducts();
                    } else if (page_no > 1) {
                        mTempAL = model.getProductList().getAllProducts();
                    }

                    if (mTempAL.size() > 0) {
                        mNewProductAL.addAll(mTempAL);
                    }

                    // Page 1 builds the list's adapter over the new list. Later pages grow that
                    // same list, so notifying is enough.
                    if (page_no == 1) {
                        setProductAdapter();
                    } else {
                        mHomeListAdapter.notifyDataSetChanged();
                    }
                    Log.e(TAG, "SIZE::" + mProductAL.size());
                    // For a dealer login, each successfully loaded page also sends the stored
                    // location.
                    if (getLoginRoleType().equals("Dealer")) {
                        executeUpdateLocationApi();
                    }
                } else if (model.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(getActivity(), model.getMessage(), mLogoutInterface);
                }
            }

            @Override
            public void onFailure(Call<FilterProductModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * Called by the list adapter when scrolling reaches the end. page_no is advanced on every such
     * report, and the request for the new number runs about one second later.
     */
    PaginationHomeInterface mInterfaceData = new PaginationHomeInterface() {
        @Override
        public void mHomePagination(boolean isLastScroll) {
            if (isLastScroll) {
                if (lastPage.equals("FALSE")) {
                    // The bottom progress bar appears only while more pages remain.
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
                            executeFilterProductApi();
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            }
        }
    };

    /**
     * Clears every stored preference, then opens the splash screen. NEW_TASK with CLEAR_TASK
     * replaces the existing task, and the current activity is finished.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            SharedPreferences preferences = GahirPreference.getPreferences(Objects.requireNonNull(getActivity()));
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    };

    /**
     * Coordinates come from stored preferences. Each is an empty string when nothing was stored
     * under its key.
     */
    private Map<String, String> mLocationParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("access_token", getAccessToken());
        mParam.put("lat", GahirPreference.readString(getActivity(), "latitude", ""));
        mParam.put("long", GahirPreference.readString(getActivity(), "lngtitude", ""));
        Log.e(TAG, "**PARAM**" + "lat=" + mParam.get("lat") + ", long=" + mParam.get("long"));
        return mParam;
    }

    /**
     * Sends the location under the modal dialog. Success is silent, and any status other than "1"
     * shows the server's message in an alert.
     */
    private void executeUpdateLocationApi() {
        showProgressDialog(getActivity());
        ApiInterface anInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<LocationModel> call = anInterface.locationModel(mLocationParam());
        call.enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                dismissProgressDialog();
                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                LocationModel model = response.body();
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!model.getStatus().equals("1")) {
                    showAlertDialog(getActivity(), model.getMessage());
                }
            }

            @Override
            public void onFailure(Call<LocationModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }
}
