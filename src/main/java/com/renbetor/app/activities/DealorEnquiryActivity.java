/*
 * Shows one product's details for a dealer enquiry and lets the user pick an accessory, a system
 * and a quantity, then submit the enquiry. onCreate reads the "id" extra and fetches the product
 * detail. The reply fills the header, sets labels by product type and loads the accessory and
 * system lists into two spinners, whose selection listeners copy the chosen names and ids into
 * fields. On submit, isValidate checks those names. The enquiry call then sends the product id and
 * type, the quantity from the counter text, the chosen ids, and a latitude and longitude read from
 * preferences. The result dialog either opens ReadyToDispatchActivity with the returned enquiry
 * id, or asks for location permission. When permission is granted, location updates write the
 * coordinates to preferences for the next submit.
 */
package com.renbetor.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbetor.app.EasyLocationProvider;
import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.model.AddEnquiryModel;
import com.renbetor.app.model.ProductDetailModel;
import com.renbetor.app.utils.GahirPreference;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DealorEnquiryActivity extends BaseActivity {
    /**
     * Created only after location permission is granted, so it stays null until then.
     */
    EasyLocationProvider easyLocationProvider;
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.incMentIV)
    ImageView incMentIV;
    @BindView(R.id.decMentIV)
    ImageView decMentIV;
    @BindView(R.id.accessorySpinner)
    Spinner accessorySpinner;
    @BindView(R.id.systemSpinner)
    Spinner systemSpinner;

    @BindView(R.id.productIV)
    ImageView productIV;
    @BindView(R.id.modelNameTV)
    TextView modelNameTV;
    @BindView(R.id.modelheadingTV)
    TextView modelheadingTV;
    @BindView(R.id.modelTV)
    TextView modelTV;
    @BindView(R.id.systemTV)
    TextView systemTV;
    @BindView(R.id.numberChangeTV)
    TextView numberChangeTV;

    private String mAccessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
    private String mAccessCourseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;

    String TAG = getClass().getSimpleName();
    Activity mActivity = DealorEnquiryActivity.this;
    /**
     * Quantity shown in numberChangeTV; starts at 1, and the decrement handler keeps it at 1 or
     * above.
     */
    int count = 1;
    /**
     * id comes from the launching intent; enquiryId is set by a successful enquiry and passed on
     * to the dispatch screen.
     */
    String id = "", enquiryId = "";
    /**
     * Filled by the accessory spinner's selection listener; both stay empty until a selection
     * event arrives.
     */
    String strAccessoryName = "", strAccesoryId = "";
    String strSystemName = "", strSystemId = "";
    /**
     * Both come from the product detail reply and are sent with the enquiry; prodType also picks
     * the screen labels.
     */
    String prodType = "", prodId = "";
    /**
     * The adapters wrap these same lists, so a spinner position indexes straight into them.
     */
    List<ProductDetailModel.Accessory> mAccesoriesAL = new ArrayList<>();
    List<ProductDetailModel.System> mSystemAL = new ArrayList<>();

    /**
     * Passed to the logout dialog shown when the enquiry call returns status "100".
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(mActivity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealor_enquiry);
        ButterKnife.bind(this);

        // The product fetch runs only when a network is available; otherwise a toast is shown and
        // the screen stays unfilled.
        if (getIntent() != null) {
            id = getIntent().getExtras().getString("id");
            if (isNetworkAvailable(mActivity)) {
                executeProductDetailApi();
            } else {
                showToast(mActivity, getString(R.string.internet_connection_error));
            }
        }
    }

    @OnClick({R.id.imgMenuRL, R.id.btnSubmit, R.id.incMentIV, R.id.decMentIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMenuRL:
                setBackClick();
                break;
            case R.id.btnSubmit:
                // Validation runs before the network check, so invalid input shows its alert even
                // when offline.
                if (isValidate()) {
                    if (isNetworkAvailable(mActivity)) {
                        executeAddEnquiryApi();
                    } else {
                        showToast(mActivity, getString(R.string.internet_connection_error));
                    }
                }
                break;

            case R.id.incMentIV:
                setIncrementClick();
                break;
            case R.id.decMentIV:
                setDecrementClick();
                break;
        }
    }

    private void setIncrementClick() {
        // Post-increment logs the old value and then raises it. For example, at count 1 it logs
        // "uri-1" and then shows 2. There is no upper bound.
        Log.e("Output", "uri-" + count++);
        String countText = String.valueOf(count);
        numberChangeTV.setText(countText);
    }

    private void setDecrementClick() {
        // For example, at count 2 it logs "uri-2" and shows 1. At count 1 only the toast appears
        // and the count stays the same.
        if (count > 1) {
            Log.e("Output", "uri-" + count--);
            String countText = String.valueOf(count);
            numberChangeTV.setText("" + countText);
        } else if (count == 1) {
            Toast.makeText(mActivity, "Quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
        }
    }

    private void setBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //========================= Product Detail Api Integration ===================================

    private Map<String, String> mDetailParam() {
        // The map sent is the full one; only the logged copy drops the token.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("access_token", getAccessToken());
        mMap.put("id", id);

        // Keep the access token out of the log
        Map<String, String> mLogMap = new HashMap<>(mMap);
        mLogMap.remove("access_token");
        Log.e(TAG, "**PARAM**" + mLogMap.toString());
        return mMap;
    }

    /**
     * Shows the progress dialog and queues the call without blocking. Retrofit delivers the
     * callbacks on the main thread, so they can touch views directly.
     */
    private void executeProductDetailApi() {
        showProgressDialog(mActivity);
        Call<ProductDetailModel> mCall = RestClient.getApiClient().create(ApiInterface.class).productDetailApi(mDetailParam());
        mCall.enqueue(new Callback<ProductDetailModel>() {
            @Override
            public void onResponse(Call<ProductDetailModel> call, Response<ProductDetailModel> response) {
                // A reply that comes after the screen is destroyed is dropped: Glide cannot load
                // into a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                dismissProgressDialog();
                ProductDetailModel mProductDetailModel = response.body();
                // A missing body, from an error status or an empty reply, is handled as a failure
                // that logs an HttpException built from the response.
                if (mProductDetailModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                } else if (!mProductDetailModel.getStatus().equals("1")) {
                    // A refused or expired call carries no product, only the server's message.
                    showAlertDialog(mActivity, mProductDetailModel.getMessage());
                    return;
                }

                modelNameTV.setText(mProductDetailModel.getProductDetail().getProdModel());
                prodType = mProductDetailModel.getProductDetail().getProdType();
                prodId = mProductDetailModel.getProductDetail().getId();
                modelTV.setText(mProductDetailModel.getProductDetail().getProdName());
                Glide.with(mActivity).load(mProductDetailModel.getProductDetail().getProdImage()).into(productIV);

                // Type "1" shows the system and model labels, "2" shows the pump and accessory
                // labels, and any other value shows the tractor and model labels.
                if (prodType.equals("1")) {
                    systemTV.setText(getString(R.string.select_system));
                    modelheadingTV.setText(getString(R.string.model));
                } else if (prodType.equals("2")) {
                    systemTV.setText(getString(R.string.choose_pump));
                    modelheadingTV.setText(getString(R.string.accesorry));
                } else {
                    systemTV.setText(getString(R.string.select_yout_tractor));
                    modelheadingTV.setText(getString(R.string.model));
                }

                // addAll appends to the lists; they start empty because this fetch runs once, from
                // onCreate.
                mAccesoriesAL.addAll(mProductDetailModel.getProductDetail().getAccessories());
                mSystemAL.addAll(mProductDetailModel.getProductDetail().getSystems());

                //================== Set Spinner Data ================
                setAccesorySpinner();
                // The adapters are built only after the lists are filled, so the first layout
                // already shows the entries.
                setSystemSpinner();
            }

            @Override
            public void onFailure(Call<ProductDetailModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }

    /**
     * The closed spinner uses simple_spinner_item, which shows each Accessory's toString. The
     * drop-down rows inflate item_spinner and show getAccName.
     */
    private void setAccesorySpinner() {
        final Typeface NewFont = Typeface.createFromAsset(mActivity.getAssets(), "Poppins-Regular.otf");
        ArrayAdapter<ProductDetailModel.Accessory> adapter = new ArrayAdapter<ProductDetailModel.Accessory>(mActivity, android.R.layout.simple_spinner_item, mAccesoriesAL) {

            @SuppressLint("ResourceType")
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given, and inflates item_spinner only for new
                // rows.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView itemName = convertView.findViewById(R.id.itemTV);
                String accessoryName = mAccesoriesAL.get(position).getAccName();
                itemName.setText(accessoryName);

                return convertView;
            }
        };

        accessorySpinner.setAdapter(adapter);
        accessorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A Spinner also reports its first selection after the adapter is set, so the
                // first entry's name and id are recorded without any tap.
                ProductDetailModel.Accessory mAccessory = mAccesoriesAL.get(position);
                strAccessoryName = mAccessory.getAccName();
                strAccesoryId = mAccessory.getId();

                // Restyles the closed view on every selection: light grey text, 15sp, 30px left
                // padding and the Poppins face loaded from assets.
                String item = arg0.getItemAtPosition(position).toString();
                TextView spinnerView = (TextView) arg1;
                spinnerView.setTextColor(getResources().getColor(R.color.colorLightGrey));
                spinnerView.setText(item);

                arg1.setPadding(30, 0, 0, 0);
                spinnerView.setTextSize(15); //set Text Size
                spinnerView.setTypeface(NewFont);

                accessorySpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Works the same way as the accessory spinner, but over mSystemAL, showing getTracName in the
     * drop-down rows.
     */
    private void setSystemSpinner() {
        final Typeface NewFont = Typeface.createFromAsset(mActivity.getAssets(), "Poppins-Regular.otf");
        final ArrayAdapter<ProductDetailModel.System> adapter = new ArrayAdapter<ProductDetailModel.System>(mActivity, android.R.layout.simple_spinner_item, mSystemAL) {

            @SuppressLint("ResourceType")
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }

                TextView itemName = convertView.findViewById(R.id.itemTV);
                String systemName = mSystemAL.get(position).getTracName();
                itemName.setText(systemName);

                return convertView;
            }
        };

        systemSpinner.setAdapter(adapter);
        systemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // As with accessories, the first entry is recorded as soon as the spinner lays
                // out.
                ProductDetailModel.System mSystem = mSystemAL.get(position);
                strSystemName = mSystem.getTracName();
                strSystemId = mSystem.getId();

                String item = arg0.getItemAtPosition(position).toString();
                TextView spinnerView = (TextView) arg1;
                spinnerView.setTextColor(getResources().getColor(R.color.colorLightGrey));
                spinnerView.setText(item);

                arg1.setPadding(30, 0, 0, 0);
                spinnerView.setTextSize(15); //set Text Size
                spinnerView.setTypeface(NewFont);

                systemSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    //========================= Add Enquiry Api Integration ===================================

    private Map<String, String> mEnquiryParam() {
        // Quantity is taken from the counter's text, not from count, and remark is always sent
        // empty. Latitude and longitude fall back to "" when no location has been stored yet. The
        // keys "latitude" and "lngtitude" must match the ones written in getCurrentLATLong.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("access_token", getAccessToken());
        mMap.put("product_id", prodId);
        mMap.put("quantity", numberChangeTV.getText().toString().trim());
        mMap.put("accessory", strAccesoryId);
        mMap.put("system", strSystemId);
        mMap.put("type", prodType);
        mMap.put("remark", "");
        mMap.put("lat", GahirPreference.readString(mActivity, "latitude", ""));
        mMap.put("long", GahirPreference.readString(mActivity, "lngtitude", ""));

        // Keep the access token out of the log
        Map<String, String> mLogMap = new HashMap<>(mMap);
        mLogMap.remove("access_token");
        Log.e(TAG, "**PARAM**" + mLogMap.toString());

        return mMap;
    }

    /**
     * Status "1" shows a dialog that leads to the dispatch screen. Status "100" shows the logout
     * dialog. Any other status shows a dialog whose button asks for location permission.
     */
    private void executeAddEnquiryApi() {
        showProgressDialog(mActivity);
        Call<AddEnquiryModel> mCall = RestClient.getApiClient().create(ApiInterface.class).addEnquiry(mEnquiryParam());
        mCall.enqueue(new Callback<AddEnquiryModel>() {
            @Override
            public void onResponse(Call<AddEnquiryModel> call, Response<AddEnquiryModel> response) {
                dismissProgressDialog();
                AddEnquiryModel mAddEnquiryModel = response.body();
                if (mAddEnquiryModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (mAddEnquiryModel.getStatus().equals("1")) {
                    showEnquiryAlertDialog(mActivity, mAddEnquiryModel.getMessage(), "enquiryAdded");
                    // Setting this right after showing the dialog is still early enough, because
                    // the dialog button can only be tapped after this callback returns.
                    enquiryId = mAddEnquiryModel.getEnquiry_id();
                } else if (mAddEnquiryModel.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(mActivity, mAddEnquiryModel.getMessage(), mLogoutInterface);
                } else {
                    showEnquiryAlertDialog(mActivity, mAddEnquiryModel.getMessage(), "enableLocation");

                }


            }

            @Override
            public void onFailure(Call<AddEnquiryModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
            }
        });
    }


    /**
     * Rejects a selection only when its name is exactly "Accesory" or "System"; empty names,
     * meaning no selection event yet, pass.
     */
    private Boolean isValidate() {
        if (strAccessoryName.equals("Accesory")) {
            showAlertDialog(mActivity, getString(R.string.please_select_accesory));
            return false;
        } else if (strSystemName.equals("System")) {
            showAlertDialog(mActivity, getString(R.string.please_select_system));
            return false;
        }
        return true;
    }

    public void requestLocationPermission() {
        // Request code 222 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(mActivity, new String[]{mAccessFineLocation, mAccessCourseLocation}, 222);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 222) {
            // Only the first result, fine location, decides whether location updates start.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLATLong();
            } else {
                Log.e(TAG, "**Permission Denied**");
            }
        }
    }

    /**
     * Shows a progress dialog that closes on the first update or when updates are removed. Updates
     * are requested every 100 ms, and registering the provider as a lifecycle observer lets it
     * follow the activity's lifecycle.
     */
    public void getCurrentLATLong() {
        showProgressDialog(mActivity);
        easyLocationProvider = new EasyLocationProvider.Builder(mActivity)
                .setInterval(100L)
                .setFastestInterval(100)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {
                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        Log.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    @SuppressLint("LongLogTag")
                    public void onLocationUpdated(double latitude, double longitude) {
                        dismissProgressDialog();
                        TimeZone tz = TimeZone.getDefault();
                        Log.e(TAG, "TimeZone::" + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id :: " + tz.getID());
                        Log.e(TAG, "LAT::LNG::" + latitude + longitude);
                        // The coordinates are stored as strings for mEnquiryParam; the enquiry is
                        // not resent on its own, so the user must submit again.
                        GahirPreference.writeString(mActivity, "latitude", String.valueOf(latitude));
                        GahirPreference.writeString(mActivity, "lngtitude", String.valueOf(longitude));
                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                        dismissProgressDialog();
                        Log.e("EasyLocationProvider", "onLocationUpdateRemoved");
                    }
                }).build();

        getLifecycle().addObserver(easyLocationProvider);

    }

    /**
     * Shows a dialog that cannot be cancelled, so only its button closes it. The tag
     * "enquiryAdded" leads to the dispatch screen, and any other tag requests location permission.
     */
    public void showEnquiryAlertDialog(Activity mActivity, String messageData, final String tag) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView messageTV = dialog.findViewById(R.id.txtMessageTV);
        final TextView dismissBtn = dialog.findViewById(R.id.btnDismiss);
        messageTV.setText(messageData);

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (tag.equals("enquiryAdded")) {
                    Intent intent = new Intent(mActivity, ReadyToDispatchActivity.class);
                    intent.putExtra("enquiry_id", enquiryId);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back from the
                    // dispatch screen does not return here.
                    finish();
                } else {
                    requestLocationPermission();
                }


            }
        });

        dialog.show();
    }


}
