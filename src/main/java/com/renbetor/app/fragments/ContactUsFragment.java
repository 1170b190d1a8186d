/*
 * Lets a user send a name, an email address and a message to the contact endpoint. A button click
 * validates the three fields in order, checks the network, then posts them with the access token.
 * On status "1" the server's message is shown and the fields are cleared; on "100" a logout dialog
 * is offered. ButterKnife binds the views in onCreateView and releases them in onDestroy.
 */
package com.renbetor.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.model.ContactUsModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ContactUsFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.editNameET)
    EditText editNameET;
    @BindView(R.id.editEmailET)
    EditText editEmailET;
    @BindView(R.id.editMessageET)
    EditText editMessageET;
    @BindView(R.id.btnSignUpBT)
    Button btnSignUpBT;
    @BindView(R.id.nameRL)
    RelativeLayout nameRL;
    @BindView(R.id.emailRL)
    RelativeLayout emailRL;
    @BindView(R.id.messageRL)
    RelativeLayout messageRL;

    String TAG = this.getClass().getSimpleName();

    public ContactUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_us, container, false);
        unbinder = ButterKnife.bind(this, v);

        editTextSelector(editNameET, nameRL, "");
        editTextSelector(editEmailET, emailRL, "");
        editTextSelector(editMessageET, messageRL, "");

        // While the message field has focus, its parent is told not to intercept touches, so drags
        // scroll the text instead of the enclosing layout. Returning false leaves the touch to the
        // EditText itself.
        editMessageET.setOnTouchListener((view, motionEvent) -> {
            if (editMessageET.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // A scroll action hands interception back to the parent and is consumed here.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Request body built from the trimmed field text. Only the keys are logged, so the entered
     * values and the token do not reach the log.
     */
    private Map<String, String> mParam() {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("access_token", getAccessToken());
        mHashMap.put("name", editNameET.getText().toString().trim());
        mHashMap.put("email", editEmailET.getText().toString().trim());
        mHashMap.put("message", editMessageET.getText().toString().trim());
        Log.e(TAG, "**PARAM**" + mHashMap.keySet());
        return mHashMap;
    }

    /**
     * Sends the form once. The full-screen dialog stays up until one of the two callbacks runs.
     */
    private void executeContactApi() {

        showProgressDialog(getActivity());

        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        Call<ContactUsModel> call = apiInterface.contactUs(mParam());
        call.enqueue(new Callback<ContactUsModel>() {
            @Override
            public void onResponse(Call<ContactUsModel> call, Response<ContactUsModel> response) {
                // The dialog is dismissed before the view check, so it closes even when the view
                // is already gone.
                dismissProgressDialog();
                // A reply that comes after the view is gone is dropped: its views are unbound.
                if (getView() == null) {
                    return;
                }
                ContactUsModel mModel = response.body();
                if (mModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Statuses other than "1" and "100" end with no dialog, and the fields keep their
                // text so the user can send again.
                if (mModel.getStatus().equals("1")) {

                    showAlertDialog(getActivity(), mModel.getMessage());
                    editNameET.setText("");
                    editEmailET.setText("");
                    editMessageET.setText("");
                } else if (mModel.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(getActivity(), mModel.getMessage(), mLogoutInterface);
                }
            }

            @Override
            public void onFailure(Call<ContactUsModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                if (getView() != null) {
                    showToast(getActivity(), t.toString());
                }
            }
        });
    }

    /**
     * Checks the name, the email, the email format and the message in that order, and stops at the
     * first failure, so at most one dialog appears. For example, a name of only spaces trims to ""
     * and gets the name prompt without the email being checked.
     */
    private Boolean isValidate() {
        Boolean isValidate = false;

        if (editNameET.getText().toString().trim().equals("")) {
            showAlertDialog(getActivity(), getString(R.string.please_enter_name));
        } else if (editEmailET.getText().toString().trim().equals("")) {
            showAlertDialog(getActivity(), getString(R.string.please_enter_email_address));
        } else if (!isValidEmaillId(editEmailET.getText().toString().trim())) {
            showAlertDialog(getActivity(), getString(R.string.please_enter_valid_email_address));
        } else if (editMessageET.getText().toString().trim().equals("")) {
            showAlertDialog(getActivity(), getString(R.string.please_enter_message));
        } else {
            isValidate = true;
        }

        return isValidate;
    }

    @OnClick(R.id.btnSignUpBT)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSignUpBT:
                // Validation runs before the network check, so an offline user still sees field
                // errors first.
                if (isValidate()) {
                    if (isNetworkAvailable(getActivity())) {
                        executeContactApi();
                    }else {
                        showToast(getActivity(),getString(R.string.internet_connection_error));
                    }
                }
                break;
        }
    }

    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(getActivity());
        }
    };
}
