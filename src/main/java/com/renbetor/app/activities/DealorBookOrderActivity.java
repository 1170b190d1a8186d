/*
 * Lets a dealer pay for an enquiry by entering a UTR number, an amount and remarks. On creation it
 * reads the enquiry id passed as the "id" extra and fetches the enquiry's details, filling the
 * read-only fields and keeping the returned enquiry id. Submitting validates the form and posts
 * that id with the payment details as a new order. The amount field reformats itself with
 * thousands separators as the user types. Any answered order request, and any back press, sets
 * HomeActivity.isBack before the result dialog or exit.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.AddOrderModel;
import com.renbetor.app.model.enquirydetails.EnquiryDetailModelM;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DealorBookOrderActivity extends BaseActivity {

	String TAG = this.getClass().getSimpleName();
	Activity mActivity = DealorBookOrderActivity.this;
	@BindView(R.id.imgMenuRL)
	RelativeLayout imgMenuRL;
	@BindView(R.id.dealorCodeTV)
	TextView dealorCodeTV;
	@BindView(R.id.modelTV)
	TextView modelTV;
	@BindView(R.id.nameOfProductTV)
	TextView nameOfProductTV;
	@BindView(R.id.accesoriesTV)
	TextView accesoriesTV;
	@BindView(R.id.qtyTV)
	TextView qtyTV;
	@BindView(R.id.amountTV)
	TextView amountTV;
	@BindView(R.id.utrNoET)
	EditText utrNoET;
	@BindView(R.id.amountET)
	EditText amountET;
	@BindView(R.id.remarksET)
	EditText remarksET;
	@BindView(R.id.btnSubmitB)
	Button btnSubmitB;
	/**
	 * id comes from the launching intent; enquiryId stays empty until the detail request succeeds,
	 * and an order submitted before then sends an empty enquiry_id.
	 */
	String id = "", enquiryId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealor_book_order);
		ButterKnife.bind(this);
		amountET.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The listener is removed while it rewrites the text, since setText would
				// otherwise call afterTextChanged again from inside itself.
				amountET.removeTextChangedListener(this);
				try {
					String original = editable.toString();
					Long longval;
					if (original.contains(",")) {
						original = original.replaceAll(",", "");
					}
					// Commas are stripped first so earlier formatting can be parsed again: typing
					// 7 after "123,456" gives "123,4567", which becomes 1234567 and is shown as
					// "1,234,567".
					longval = Long.parseLong(original);
					DecimalFormat formatter = new DecimalFormat("#,###,###");
					String formattedString = formatter.format(longval);
					//setting text after format to EditText
					amountET.setText(formattedString);
					// Moves the cursor to the end, since the new text can be longer than the old
					// and the old cursor position would no longer line up.
					amountET.setSelection(amountET.getText().length());
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Re-added after both catch blocks so formatting resumes whatever happened above.
				amountET.addTextChangedListener(this);


			}
		});

		if (getIntent() != null) {
			id = getIntent().getExtras().getString("id");
			// The detail request is made only when the device reports a network; otherwise the
			// fields stay blank.
			if (isNetworkAvailable(mActivity))
				executeGetEnquiryDetailApi();
			else
				showToast(mActivity, getString(R.string.internet_connection_error));
		}
	}


	private Map<String, String> mEnquiryParam() {
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("access_token", getAccessToken());
		mapParam.put("id", id);
		// only the keys are logged, the access token is a secret
		Log.e(TAG, "**PARAM**" + mapParam.keySet().toString());
		return mapParam;
	}

	private void executeGetEnquiryDetailApi() {
		showProgressDialog(mActivity);
		ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
		Call<EnquiryDetailModelM> call = apiInterface.enquiryDetailApi(mEnquiryParam());
		call.enqueue(new Callback<EnquiryDetailModelM>() {
			@Override
			public void onResponse(Call<EnquiryDetailModelM> call, Response<EnquiryDetailModelM> response) {
				dismissProgressDialog();
				EnquiryDetailModelM enquiryDetailModelM = response.body();
				if (enquiryDetailModelM == null) {
					onFailure(call, new HttpException(response));
					return;
				}
				if (enquiryDetailModelM.getStatus().equals("1")) {
					// Both modelTV and nameOfProductTV show the product name, and amountTV
					// prefixes the total with a dollar sign.
					dealorCodeTV.setText(enquiryDetailModelM.getEnquiryDetail().getDealer_code());
					modelTV.setText(enquiryDetailModelM.getEnquiryDetail().getProdName());
					nameOfProductTV.setText(enquiryDetailModelM.getEnquiryDetail().getProdName());
					accesoriesTV.setText(enquiryDetailModelM.getEnquiryDetail().getAccName());
					qtyTV.setText(enquiryDetailModelM.getEnquiryDetail().getQty());
					amountTV.setText("$" + enquiryDetailModelM.getEnquiryDetail().getTotal());
					// The order request sends this server-side enquiry id, not the intent's id.
					enquiryId = enquiryDetailModelM.getEnquiryDetail().getEnquiryId();
				} else {
					showToast(mActivity, enquiryDetailModelM.getMessage());
				}
			}

			@Override
			public void onFailure(Call<EnquiryDetailModelM> call, Throwable t) {
				dismissProgressDialog();
				// Failures here are only logged, so the user sees the progress dialog close and
				// the fields stay empty.
				Log.e(TAG, "**ERROR**" + t.toString());
			}
		});
	}


	@OnClick({R.id.btnSubmitB, R.id.imgMenuRL})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnSubmitB:
				performAddOrderClick();
				break;
			case R.id.imgMenuRL:
				setBackClick();
				break;
		}
	}

	/**
	 * Amount is checked before the UTR number, so only the first missing one is reported; remarks
	 * are optional.
	 */
	private Boolean isValidate() {
		if (amountET.getText().toString().trim().equals("")) {
			showAlertDialog(mActivity, getString(R.string.please_enter_amount));
			return false;
		} else if (utrNoET.getText().toString().trim().equals("")) {
			showAlertDialog(mActivity, getString(R.string.please_enter_utr_no));
			return false;
		}
		return true;
	}

	private void performAddOrderClick() {
		if (isValidate()) {
			if (isNetworkAvailable(mActivity))
				executeAddOrderApi();
			else
				showToast(mActivity, getString(R.string.internet_connection_error));
		}
	}

	private Map<String, String> mOrderParam() {
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("access_token", getAccessToken());
		mapParam.put("enquiry_id", enquiryId);
		mapParam.put("utr_no", utrNoET.getText().toString().trim());
		// The amount is sent as displayed, grouping commas included, for example "1,234,567".
		mapParam.put("amount", amountET.getText().toString().trim());
		mapParam.put("remark", remarksET.getText().toString().trim());
		// only the keys are logged, the access token is a secret
		Log.e(TAG, "**PARAM**" + mapParam.keySet().toString());
		return mapParam;
	}

	private void executeAddOrderApi() {
		showProgressDialog(mActivity);
		ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
		Call<AddOrderModel> call = apiInterface.addOrderApi(mOrderParam());
		call.enqueue(new Callback<AddOrderModel>() {
			@Override
			public void onResponse(Call<AddOrderModel> call, Response<AddOrderModel> response) {
				dismissProgressDialog();
				AddOrderModel addOrderModel = response.body();
				if (addOrderModel == null) {
					onFailure(call, new HttpException(response));
					return;
				}
				// Set for every non-empty reply, success or not, before the status decides which
				// dialog appears.
				HomeActivity.isBack = true;
				if (addOrderModel.getStatus().equals("1")) {
					showThankyouAlertDialog(mActivity, addOrderModel.getMessage());
				} else {
					showFinishAlertDialog(mActivity, addOrderModel.getMessage());
				}
			}

			@Override
			public void onFailure(Call<AddOrderModel> call, Throwable t) {
				dismissProgressDialog();
				Log.e(TAG, "**ERROR**" + t.toString());
			}
		});

	}


	private void setBackClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		HomeActivity.isBack = true;
	}


	/**
	 * Shows a message in a modal dialog that cannot be closed by tapping outside it or pressing
	 * back; its button closes it and opens HomeActivity with the extra "mass" set to
	 * "BookOrderActivity".
	 */
	public void showNextAlertDialog(Activity mActivity, String msg) {
		final Dialog listDialog = new Dialog(mActivity);
		listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		listDialog.setContentView(R.layout.dialog_alert);
		listDialog.setCanceledOnTouchOutside(false);
		listDialog.setCancelable(false);
		listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView txtMessageTV = listDialog.findViewById(R.id.txtMessageTV);
		TextView btnDismiss = listDialog.findViewById(R.id.btnDismiss);
		txtMessageTV.setText(msg);
		btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listDialog.dismiss();
				Intent intent = new Intent(mActivity, HomeActivity.class);
				intent.putExtra("mass", "BookOrderActivity");
				startActivity(intent);
			}
		});

		listDialog.show();

	}
}
