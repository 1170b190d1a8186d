/*
 * Lets a signed-in user set a new password. A tap on done validates the form, checks connectivity,
 * then posts the access token and the new password to the change-password endpoint without
 * blocking the screen. A progress dialog covers the request and is dismissed in both callbacks. A
 * reply with status "1" shows a toast and closes the screen, any other status shows the server's
 * message in a dialog, and network errors or empty bodies end in a toast of the error text. The
 * back icon and the system back key both just leave the screen.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.ChangePasswordModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

	String TAG = this.getClass().getSimpleName();
	Activity mActivity = ChangePasswordActivity.this;
	@BindView(R.id.et_old_password)
	EditText et_old_password;
	@BindView(R.id.et_new_password)
	EditText et_new_password;
	@BindView(R.id.et_confirm_password)
	EditText et_confirm_password;
	@BindView(R.id.doneBT)
	Button doneBT;
	@BindView(R.id.imgMenuIV)
	ImageView imgMenuIV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// Binding must follow setContentView, since the views are looked up in that layout.
		ButterKnife.bind(this);
		setStatusBar(mActivity, Color.WHITE);
	}

	@OnClick({R.id.doneBT, R.id.imgMenuIV})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.doneBT:
				setDoneClick();
				break;
			case R.id.imgMenuIV:
				setBackClick();
				break;
		}
	}


	/**
	 * Validation runs first so no request is sent for bad input; with no network, only a toast is
	 * shown.
	 */
	private void setDoneClick() {
		if (isValidate()) {
			if (isNetworkAvailable(mActivity))
				executeChangePassswordApi();
			else
				showToast(mActivity, getString(R.string.internet_connection_error));
		}

	}

	private void setBackClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private Map<String, String> mParam() {
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("access_token", getAccessToken());
		mapParam.put("password", et_new_password.getText().toString().trim());
		// only the keys are logged, the values are secrets
		Log.e(TAG, "**PARAM**" + mapParam.keySet().toString());
		return mapParam;
	}

	private void executeChangePassswordApi() {
		showProgressDialog(mActivity);
		ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
		Call<ChangePasswordModel> call = apiInterface.changePassword(mParam());
		call.enqueue(new Callback<ChangePasswordModel>() {
			@Override
			public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
				dismissProgressDialog();
				ChangePasswordModel mChangePasswordModel = response.body();
				// An empty body, which Retrofit gives for a non-2xx reply, goes through onFailure
				// so the dialog and the error toast are handled in one place.
				if (mChangePasswordModel == null) {
					onFailure(call, new HttpException(response));
					return;
				}
				if (mChangePasswordModel.getStatus().equals("1")) {
					showToast(mActivity, getString(R.string.password_change_successfully));
					ChangePasswordActivity.this.finish();
				} else {
					showAlertDialog(mActivity, mChangePasswordModel.getMessage());
				}
			}

			@Override
			public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
				dismissProgressDialog();
				Log.e(TAG, "**ERROR**" + t.toString());
				// The user sees the raw exception text, such as a timeout or HttpException
				// message.
				showToast(mActivity, t.toString());
			}
		});
	}


	/**
	 * Checks run in order and stop at the first failure, so at most one dialog shows. Fields are
	 * compared after trimming, so "abc " and "abc" match. A trimmed length below 6 is rejected.
	 */
	public boolean isValidate() {

		boolean flag = true;
		if (et_new_password.getText().toString().trim().equals("")) {
			flag = false;
			showAlertDialog(mActivity, getString(R.string.please_enter_new_password));
		} else if (et_confirm_password.getText().toString().trim().equals("")) {
			flag = false;
			showAlertDialog(mActivity, getString(R.string.please_enter_confirm_password));
		} else if (!et_new_password.getText().toString().trim().equals(et_confirm_password.getText().toString().trim())) {
			flag = false;
			showAlertDialog(mActivity, getString(R.string.password_mismatch));
		} else if (et_new_password.getText().toString().trim().length() < 6) {
			flag = false;
			showAlertDialog(mActivity, getString(R.string.please_enter_min_6_digit_pass));
		} else if (et_confirm_password.getText().toString().trim().length() < 6) {
			flag = false;
			showAlertDialog(mActivity, getString(R.string.please_enter_min_6_digit_pass));
		}
		return flag;
	}
}
