/*
 * Fetches all categories in one request and shows them twice: as cards in a ViewPager with a dots
 * indicator, and as a two-column grid of named tiles with images. The request callback fills both
 * lists, then calls setTopCardAdapter, which sets both adapters and starts a timer that
 * auto-advances the pager. The timer field is shared with onDestroy, which cancels it. A status of
 * "100" opens a logout dialog handled by setLogoutClick.
 */
package com.renbetor.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.adapters.HomeNewTopFilterAdapter;
import com.renbetor.app.adapters.TopCardCategoryAdapter;
import com.renbetor.app.model.AllCategoryModel;
import com.renbetor.app.model.DummyModel;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NewHomeFragment extends BaseFragment {

    @BindView(R.id.categoryRV)
    RecyclerView categoryRV;
    @BindView(R.id.indicator)
    SpringDotsIndicator indicator;

    /**
     * Set in onCreateView. It is released in onDestroy only while the fragment still has an
     * activity.
     */
    Unbinder unbinder;
    String TAG = getClass().getSimpleName();
    HomeNewTopFilterAdapter mHomeNewTopFilterAdapter;
    TopCardCategoryAdapter mTopCardCategoryAdapter;
    /**
     * Looked up directly in onCreateView rather than through ButterKnife binding.
     */
    ViewPager viewpager;
    /**
     * Page last shown by the auto-advance, kept across reloads. The modulo keeps it in range: at 5
     * with a new count of 3, the next page is 0.
     */
    int currentPage = 0;
    Timer timer;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000;
    /**
     * mCategoryAL feeds the pager cards, and mDummyAL feeds the grid tiles built from the same
     * categories.
     */
    ArrayList<AllCategoryModel.AllCategory> mCategoryAL = new ArrayList<>();
    ArrayList<DummyModel> mDummyAL = new ArrayList<>();
    /**
     * The i-th category gets img[i]; categories past the seventh get the plain logo.
     */
    Integer[] img = {R.drawable.ic_harvestor_new, R.drawable.ic_leveller_new,
            R.drawable.ic_spray_pump_new, R.drawable.ic_straw_reaper_new, R.drawable.ic_mud_loader_new,
            R.drawable.ic_super_seeder_new, R.drawable.ic_electronic_sys_new};

    public NewHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Views are bound before the request starts because its callback fills the bound views.
        unbinder = ButterKnife.bind(this, view);
        viewpager = view.findViewById(R.id.pager);

        if (isNetworkAvailable(getActivity())) {
            executeGetAllCategoryApi();
        } else {
            showToast(getActivity(), getString(R.string.internet_connection_error));
        }
        return view;
    }

    /**
     * Cancelling the timer stops its ticks from posting further page changes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (getActivity() != null) {
            unbinder.unbind();
        }
    }

    /**
     * The category request sends only the access token.
     */
    private Map<String, String> mParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("access_token", getAccessToken());
        return mParam;
    }

    private void executeGetAllCategoryApi() {
        // The modal dialog covers the single load, and every reply or failure dismisses it.
        showProgressDialog(getActivity());
        ApiInterface anInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<AllCategoryModel> call = anInterface.allCategory(mParam());
        call.enqueue(new Callback<AllCategoryModel>() {
            @Override
            public void onResponse(Call<AllCategoryModel> call, Response<AllCategoryModel> response) {
                dismissProgressDialog();
                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                AllCategoryModel model = response.body();
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (model.getStatus().equals("1")) {
                    // Both lists are emptied first, so a repeated call shows each category once.
                    mCategoryAL.clear();
                    mDummyAL.clear();
                    mCategoryAL.addAll(model.getCategoryList().getAllCategories());
                    // Builds one tile per category, in the same order, with that category's name
                    // and id.
                    for (int i = 0; i < model.getCategoryList().getAllCategories().size(); i++) {
                        DummyModel mDummyModel = new DummyModel();
                        mDummyModel.setName(model.getCategoryList().getAllCategories().get(i).getCatName());
                        mDummyModel.setId(model.getCategoryList().getAllCategories().get(i).getId());
                        mDummyModel.setImg(i < img.length ? img[i] : R.drawable.gahir_logo_dummy);
                        mDummyAL.add(mDummyModel);
                    }
                    setTopCardAdapter();
                } else if (model.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(getActivity(), model.getMessage(), mLogoutInterface);
                }
            }

            @Override
            public void onFailure(Call<AllCategoryModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * The grid manager set last replaces the linear one, so tiles appear in two columns. The
     * adapter reads mDummyAL.
     */
    private void setAdapter() {
        categoryRV.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearVertical = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        categoryRV.setLayoutManager(mLinearVertical);
        categoryRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHomeNewTopFilterAdapter = new HomeNewTopFilterAdapter(getActivity(), mDummyAL);
        categoryRV.setAdapter(mHomeNewTopFilterAdapter);
    }

    /**
     * Must run after both lists are filled, because each call creates new adapters over the
     * current lists.
     */
    private void setTopCardAdapter() {
        mTopCardCategoryAdapter = new TopCardCategoryAdapter(getActivity(), mCategoryAL);
        viewpager.setAdapter(mTopCardCategoryAdapter);
        indicator.setViewPager(viewpager);

        setAdapter();

        // Auto-advance the top card pager every two seconds, wrapping around at the end
        Handler handler = new Handler();
        Runnable Update = new Runnable() {
            public void run() {
                // The count is read on every tick. With 4 pages, page 3 wraps to 0. With no pages
                // there is nothing to advance.
                int NUM_PAGES = viewpager.getAdapter().getCount();
                if (NUM_PAGES == 0) {
                    return;
                }
                currentPage = (currentPage + 1) % NUM_PAGES;
                viewpager.setCurrentItem(currentPage);
            }
        };

        // Timer runs on its own thread, so it only posts Update to the handler, and the page
        // change happens there. It is the timer field, so a new load replaces the old timer and
        // onDestroy stops it.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2000, 2000);

    }

    /**
     * Logout is delegated to setLogoutClick with the hosting activity.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(getActivity());
        }
    };
}
