/*
 * Product search screen with a short list of recent searches. onResume fetches the recent
 * searches, keeps at most three and shows them; tapping one goes through
 * mSearchItemClickInterface, which fills the box and searches. The keyboard's search action checks
 * for non-empty text, then calls executeSearchApi; erasing the text empties the results and shows
 * the recent list again. Results accumulate in mAllProductAL, which the adapter shares, so each
 * search clears that list before its request.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.SearchItemClickInterface;
import com.renbetor.app.adapters.RecentSearchAdapter;
import com.renbetor.app.adapters.SearchAdapter;
import com.renbetor.app.model.RecentSearchModel;
import com.renbetor.app.model.SearchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {
    String TAG = this.getClass().getSimpleName();
    Activity mActivity = SearchActivity.this;
    @BindView(R.id.editSearchET)
    TextView editSearchET;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.recentSearchLL)
    LinearLayout recentSearchLL;
    @BindView(R.id.mSearchRV)
    RecyclerView mSearchRV;
    @BindView(R.id.mRecentRV)
    RecyclerView mRecentRV;
    ArrayList mRecentItemsList;
    /**
     * The same list object is handed to SearchAdapter, so clearing it and calling
     * notifyDataSetChanged updates the shown results without a new adapter.
     */
    ArrayList<SearchModel.AllProduct> mAllProductAL = new ArrayList<>();
    /**
     * Stays null until the first successful search builds it.
     */
    SearchAdapter mSearchAdapter;
    /**
     * Holds at most three entries and is shared with RecentSearchAdapter.
     */
    ArrayList<String> mRecentSearchAL = new ArrayList<>();
    RecentSearchAdapter mRecentSearchAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNetworkAvailable(mActivity)) {
            // Running in onResume refreshes the recent list each time the screen returns to the
            // front.
            executeRecentSearchApi();
        } else {
            showToast(mActivity, getString(R.string.internet_connection_error));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setStatusBar(mActivity, Color.WHITE);
        ButterKnife.bind(this);
        TextWatchForEditText();
        editSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning true consumes it, and other actions
                // return false so the field's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    recentSearchLL.setVisibility(View.GONE);
                    if (isValidate()) {
                        if (isNetworkAvailable(mActivity)) {
                            executeSearchApi();
                        } else {
                            showToast(mActivity, getString(R.string.internet_connection_error));
                        }
                    }
                    // The keyboard is hidden whether or not the search went ahead.
                    hideKeyBoard(mActivity, getCurrentFocus());
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.cancelTV, R.id.editSearchET})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTV:
                setCancelClick();
                break;
            case R.id.editSearchET:
                break;
        }
    }

    private void TextWatchForEditText() {
        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mAllProductAL != null && mAllProductAL.size() >= 0) {
                    // Items are only added together with setSearchAdapter, so a size above zero
                    // guarantees mSearchAdapter is not null here.
                    if (editable.length() == 0) {
                        if (mAllProductAL.size() > 0) {
                            mAllProductAL.clear();
                            mSearchAdapter.notifyDataSetChanged();
                        }
                        recentSearchLL.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    private void setCancelClick() {
        finish();
    }

    /**
     * Always requests page "1", and the text is trimmed, so "  pump " is sent as "pump".
     */
    private Map<String, String> mSearchParam() {
        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("access_token", getAccessToken());
        mParam.put("page_no", "1");
        mParam.put("search", editSearchET.getText().toString().trim());

        Log.e(TAG, "**PARAMSearch**" + mParam.keySet());
        return mParam;
    }

    private void executeSearchApi() {
        // Old results are dropped first so the new response does not append to them, and the
        // list that shows them is told.
        mAllProductAL.clear();
        // Null before the first successful search, when there is no list on screen to refresh.
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
        showProgressDialog(mActivity);
        ApiInterface apiService =
                RestClient.getApiClient().create(ApiInterface.class);
        Call<SearchModel> call = apiService.searchApi(mSearchParam());
        call.enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                dismissProgressDialog();
                SearchModel mSearchModel = response.body();
                // A missing body is routed to onFailure, which here only logs, so the user sees no
                // message.
                if (mSearchModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // On success the results are appended to the just-cleared list and a new adapter
                // is built over it; otherwise the message is toasted and the recent list comes
                // back.
                if (mSearchModel.getStatus().equals("1")) {
                    mAllProductAL.addAll(mSearchModel.getProductList().getAllProducts());
                    setSearchAdapter();

                } else {
                    showToast(mActivity, mSearchModel.getMessage());
                    recentSearchLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * The recent-search request carries only the access token.
     */
    private Map<String, String> mRecentParam() {
        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("access_token", getAccessToken());
        Log.e(TAG, "**PARAM**" + mParam.keySet());
        return mParam;
    }

    private void executeRecentSearchApi() {
        showProgressDialog(mActivity);
        ApiInterface apiService =
                RestClient.getApiClient().create(ApiInterface.class);
        Call<RecentSearchModel> call = apiService.recentSearchApi(mRecentParam());
        call.enqueue(new Callback<RecentSearchModel>() {
            @Override
            public void onResponse(Call<RecentSearchModel> call, Response<RecentSearchModel> response) {
                dismissProgressDialog();
                RecentSearchModel mRecentSearchModel = response.body();
                if (mRecentSearchModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Clearing first stops repeated onResume calls from piling up duplicates.
                mRecentSearchAL.clear();
                // Only the first three recent searches are shown; a reply without the list, such as
                // an error status, shows none.
                if (mRecentSearchModel.getSearchList() != null && mRecentSearchModel.getSearchList().getSearchList() != null) {
                    // With five saved searches only indices 0, 1 and 2 are added; with two, both
                    // are.
                    for (int i = 0; i < mRecentSearchModel.getSearchList().getSearchList().size(); i++) {
                        if (i < 3) {
                            mRecentSearchAL.add(mRecentSearchModel.getSearchList().getSearchList().get(i));
                        }
                    }
                }
                // Runs even when nothing was added, so an empty reply replaces any earlier list on
                // screen.
                setRecentSearchAdapter();
            }

            @Override
            public void onFailure(Call<RecentSearchModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * Skips isValidate and the network check; setText fires afterTextChanged first, which leaves
     * results alone for a non-empty entry.
     */
    SearchItemClickInterface mSearchItemClickInterface = new SearchItemClickInterface() {
        @Override
        public void onClick(String mString) {
            editSearchET.setText(mString);
            recentSearchLL.setVisibility(View.GONE);
            executeSearchApi();
        }
    };

    /**
     * Text made only of spaces trims to "" and counts as empty, so an alert is shown and false
     * returned.
     */
    private Boolean isValidate() {
        boolean mCheck = true;
        if (editSearchET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_something));
            mCheck = false;
        }
        return mCheck;
    }

    /**
     * A new layout manager and adapter are created on every successful search, both over the same
     * mAllProductAL.
     */
    private void setSearchAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mSearchRV.setLayoutManager(layoutManager);
        mSearchAdapter = new SearchAdapter(mActivity, mAllProductAL);
        mSearchRV.setAdapter(mSearchAdapter);
    }

    /**
     * The click interface passed here is what lets a tapped recent entry start a search.
     */
    private void setRecentSearchAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecentRV.setLayoutManager(layoutManager);
        mRecentSearchAdapter = new RecentSearchAdapter(mActivity, mRecentSearchAL, mSearchItemClickInterface);
        mRecentRV.setAdapter(mRecentSearchAdapter);
    }
}
