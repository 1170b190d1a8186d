/*
 * Hosts the main screen: a navigation drawer whose header holds the menu rows, a title bar, and a
 * container whose content is swapped between fragments. onCreate binds the views and wires the
 * drawer rows through setNavigationViewListener. It then sets login-dependent rows, starts
 * location tracking for the "Dealer" role, and picks the first fragment from the "mass" intent
 * extra or from the login role. Each drawer row checks IsLogin, then replaces the fragment with
 * switchFragment, sets the title and search button, and highlights itself with
 * setLeftMenuSelection; guests get the guest-login dialog instead. Location updates are written to
 * preferences under "latitude" and "lngtitude", and onResume blanks both.
 */
package com.renbetor.app.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbetor.app.EasyLocationProvider;
import com.renbetor.app.R;
import com.renbetor.app.activities.interfaces.GuestLoginInterface;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.fragments.AdminHomeFragment;
import com.renbetor.app.fragments.ContactUsFragment;
import com.renbetor.app.fragments.DealerDocumentFragment;
import com.renbetor.app.fragments.DealorEnquiryListFragment;
import com.renbetor.app.fragments.DealorOrderFragment;
import com.renbetor.app.fragments.NewHomeFragment;
import com.renbetor.app.fragments.NotificationFragment;
import com.renbetor.app.fragments.PrivacyPolicyFragment;
import com.renbetor.app.utils.GahirPreference;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;

import java.util.TimeZone;

public class HomeActivity extends BaseActivity {

    /**
     * Built from the runtime class, so a subclass would log under its own simple name.
     */
    String TAG = getClass().getSimpleName();
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    NavigationView nav_bar;
    @BindView(R.id.menuIV)
    ImageView menuIV;
    /**
     * Not bound by ButterKnife; it and imageprofileIV are assigned in setNavigationViewListener
     * and are null before that call.
     */
    TextView userNameTV;
    @BindView(R.id.txtTitleTV)
    TextView txtTitleTV;
    ImageView imageprofileIV;
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.imgSearchRL)
    RelativeLayout imgSearchRL;
    @BindView(R.id.containerRL)
    RelativeLayout containerRL;
    /**
     * Used as the Context for intents, preferences, dialogs and Glide throughout the activity and
     * its anonymous listeners.
     */
    Activity mActivity = HomeActivity.this;
    /**
     * The drawer rows, icons, labels and divider Views come from the navigation header and are
     * assigned in setNavigationViewListener. Each divider View is hidden or shown together with
     * its row.
     */
    LinearLayout homeLl, orderLL, notificationLL, contactLL, logoutLL,enquiryLL,privacyPolicyLL;
    ImageView homeIV, orderIV, notificationIV, contactIV, privacyPolicyIV, logoutIV, enquiryIV;
    TextView homeTV, orderTV, notificationTV, contactTV, privacyPolicyTV, logoutTV, enquiryTV,documentTV;
    View homeView, orderView, enquiryView, notificationView, contactView, privacyPolicyView, logoutView,documentView;
    public static boolean isBack = false;
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted tap on bottomRL.
     * Starting at 0 lets the first tap through once the device has been up longer than 1.5
     * seconds.
     */
    private long mTabClick1 = 0;
    private long mLastClickTabOrder = 0;
    /**
     * Created only by getCurrentLATLong, so it stays null unless the Dealer path or a granted
     * permission result runs.
     */
    EasyLocationProvider easyLocationProvider;
    /**
     * Both permissions are checked together in checkLocationPermission and requested together in
     * requestLocationPermission.
     */
    private String mAccessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
    private String mAccessCourseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Static so other classes can reach it without a reference to this activity. Only the document
     * item makes it visible; every other menu action here hides it again. Released in onDestroy.
     */
    public static RelativeLayout downloadRL;
    LinearLayout documentLL;
    ImageView documentIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the layout just inflated.
        ButterKnife.bind(this);

        // The static field is pointed at this activity's view; onDestroy compares against this
        // same lookup before releasing it.
        downloadRL = findViewById(R.id.downloadRL);

        setStatusBar(mActivity, Color.WHITE);
        // Must run before the IsLogin block below, which uses logoutLL, logoutView and userNameTV,
        // fields that are only assigned inside this call.
        setNavigationViewListener();

        // When logged in, the logout row and its divider show. For guests the header name becomes
        // a sign-up prompt that opens SplashActivity and finishes this activity.
        if (IsLogin()) {
            logoutLL.setVisibility(View.VISIBLE);
            logoutView.setVisibility(View.VISIBLE);
        } else {
            userNameTV.setText(getString(R.string.login_signup));
            userNameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            logoutLL.setVisibility(View.GONE);
            logoutView.setVisibility(View.GONE);
        }

        // Location tracking is started only for the role string exactly "Dealer" (equals is
        // case-sensitive). Without permission the request goes out, and tracking starts later in
        // onRequestPermissionsResult. getLoginRoleType() is dereferenced directly here and below,
        // so it must not return null.
        if (getLoginRoleType().equals("Dealer")) {
            if (checkLocationPermission()) {
                getCurrentLATLong();
            } else {
                requestLocationPermission();
            }
        }

        // The "mass" extra selects the first screen: "mass_push" opens notifications (row 4) and
        // "BookOrderActivity" opens orders (row 2). Any other value falls back to the role-based
        // default.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("mass") != null) {
                // Read again through getExtras(), the same Bundle getStringExtra used, so the null
                // check above covers it.
                String mass = getIntent().getExtras().getString("mass");
                if (mass.equals("mass_push")) {
                    txtTitleTV.setText(getString(R.string.notifications));
                    imgSearchRL.setVisibility(View.GONE);
                    // The row is highlighted before the fragment swap, and setDataAccToRole then
                    // hides rows the role may not see.
                    setLeftMenuSelection(4);
                    switchFragment(new NotificationFragment(), "", false, null);
                    setDataAccToRole();
                }
                else if (mass.equals("BookOrderActivity")) {
                    if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
                        txtTitleTV.setText(getString(R.string.orders));
                    } else {
                        txtTitleTV.setText(getString(R.string.my_order));
                    }
                    setLeftMenuSelection(2);
                    switchFragment(new DealorOrderFragment(), "", false, null);
                    setDataAccToRole();
                }
                else {
                    // Role mapping for the default screen: "admin" and "Sales" get the admin first
                    // tab, while "Dealer", "Customer" and any other role get the dealer first tab.
                    if (getLoginRoleType().equals("admin")) {
                        setAdminFirstTabSelection();
                    } else if (getLoginRoleType().equals("Dealer")) {
                        setDealerFirstTabSelection();
                    } else if (getLoginRoleType().equals("Customer")) {
                        setDealerFirstTabSelection();
                    } else if (getLoginRoleType().equals("Sales")) {
                        setAdminFirstTabSelection();
                    } else {
                        setDealerFirstTabSelection();
                    }
                }
            }
        }
        else {
            // Same role mapping as the fallback branch above, used when the activity is started
            // without extras.
            if (getLoginRoleType().equals("admin")) {
                setAdminFirstTabSelection();
            } else if (getLoginRoleType().equals("Dealer")) {
                setDealerFirstTabSelection();
            } else if (getLoginRoleType().equals("Customer")) {
                setDealerFirstTabSelection();
            }else if (getLoginRoleType().equals("Sales")) {
                setAdminFirstTabSelection();
            }  else {
                setDealerFirstTabSelection();
            }
        }
    }

    /**
     * Shows the home fragment with row 1 highlighted, then applies role-based row hiding; the
     * search button keeps whatever visibility it already has.
     */
    private void setDealerFirstTabSelection() {
        txtTitleTV.setText(getString(R.string.home));
        switchFragment(new NewHomeFragment(), "", false, null);
        setLeftMenuSelection(1);
        setDataAccToRole();
    }

    /**
     * For admin and Sales the landing screen is AdminHomeFragment under the order title, with the
     * orders row (2) highlighted and search hidden.
     */
    private void setAdminFirstTabSelection() {

        setDataAccToRole();

        imgSearchRL.setVisibility(View.GONE);
        txtTitleTV.setText(getString(R.string.order));
        switchFragment(new AdminHomeFragment(), "", false, null);
        setLeftMenuSelection(2);
    }

    /**
     * Only hides rows, never re-shows them, so rows not listed keep their layout visibility. Admin
     * and Sales lose contact, home and document and get plural labels for enquiries and orders.
     * Customer loses order, enquiry, contact and document. Dealer and unknown roles keep every
     * row.
     */
    private void setDataAccToRole() {
        if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
            contactLL.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
            homeLl.setVisibility(View.GONE);
            homeView.setVisibility(View.GONE);
            enquiryTV.setText(getString(R.string.enquiries));
            orderTV.setText(getString(R.string.orders));
            documentLL.setVisibility(View.GONE);
            documentView.setVisibility(View.GONE);
        } else if (getLoginRoleType().equals("Customer")) {
            orderLL.setVisibility(View.GONE);
            orderView.setVisibility(View.GONE);
            enquiryLL.setVisibility(View.GONE);
            enquiryView.setVisibility(View.GONE);
            contactLL.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
            documentLL.setVisibility(View.GONE);
            documentView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released unless a newer HomeActivity has already taken the field.
        if (downloadRL == findViewById(R.id.downloadRL)) {
            downloadRL = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GahirPreference.writeString(mActivity, "latitude", "");
        GahirPreference.writeString(mActivity, "lngtitude", "");
        if (IsLogin()) {
            // Glide is used only when the stored picture string contains "http". Otherwise, and
            // also when Glide fails to load, the placeholder image is shown.
            if (getUserProfilePic() != null && getUserProfilePic().contains("http")) {
                Glide.with(mActivity).load(getUserProfilePic()).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(imageprofileIV);
            } else {
                imageprofileIV.setImageResource(R.drawable.placeholder_img);
            }
            // A null name leaves the text already in the view unchanged.
            if (getUserName() != null) {
                userNameTV.setText(getUserName());
            }
        } else {
            userNameTV.setText(getString(R.string.login_signup));
        }
    }

    private void setNavigationViewListener() {
        // bottomRL, the user name and the profile picture are looked up in the activity layout,
        // while the menu rows are looked up in the navigation header.
        NavigationView navigationView = findViewById(R.id.nav_bar);
        RelativeLayout bottomRL = findViewById(R.id.bottomRL);
        userNameTV = findViewById(R.id.userNameTV);
        imageprofileIV = findViewById(R.id.imageprofileIV);

        // getHeaderView(0) takes the first header; every row below lives inside it, so the
        // NavigationView needs at least one header.
        View headerView = navigationView.getHeaderView(0);
        homeLl = headerView.findViewById(R.id.homeLL);
        orderLL = headerView.findViewById(R.id.orderLL);
        documentLL = headerView.findViewById(R.id.documentLL);
        notificationLL = headerView.findViewById(R.id.notificationLL);
        contactLL = headerView.findViewById(R.id.contactLL);
        logoutLL = headerView.findViewById(R.id.logoutLL);
        enquiryLL = headerView.findViewById(R.id.enquiryLL);
        privacyPolicyLL = headerView.findViewById(R.id.privacyPolicyLL);

        homeIV = headerView.findViewById(R.id.homeIV);
        orderIV = headerView.findViewById(R.id.orderIV);
        notificationIV = headerView.findViewById(R.id.notificationIV);
        contactIV = headerView.findViewById(R.id.contactIV);
        privacyPolicyIV = headerView.findViewById(R.id.privacyPolicyIV);
        logoutIV = headerView.findViewById(R.id.logoutIV);
        enquiryIV = headerView.findViewById(R.id.enquiryIV);

        homeTV = headerView.findViewById(R.id.homeTV);
        orderTV = headerView.findViewById(R.id.orderTV);
        notificationTV = headerView.findViewById(R.id.notificationTV);
        contactTV = headerView.findViewById(R.id.contactTV);
        privacyPolicyTV = headerView.findViewById(R.id.privacyPolicyTV);
        logoutTV = headerView.findViewById(R.id.logoutTV);
        enquiryTV = headerView.findViewById(R.id.enquiryTV);

        homeView = headerView.findViewById(R.id.homeView);
        orderView = headerView.findViewById(R.id.orderView);

        documentIV = headerView.findViewById(R.id.documentIV);
        documentTV = headerView.findViewById(R.id.documentTV);

        enquiryView = headerView.findViewById(R.id.enquiryView);
        notificationView = headerView.findViewById(R.id.notificationView);
        contactView = headerView.findViewById(R.id.contactView);
        privacyPolicyView = headerView.findViewById(R.id.privacyPolicyView);
        logoutView = headerView.findViewById(R.id.logoutView);
        documentView = headerView.findViewById(R.id.documentView);

        // The logged-in rows share one pattern: hide the download bar, close the drawer, set the
        // title and search visibility, swap the fragment, and highlight the row's position. For
        // guests only the guest-login dialog appears, and nothing else changes.
        contactLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    preventMultipleClick();
                    drawer_layout.closeDrawer(Gravity.START);
                    imgSearchRL.setVisibility(View.GONE);
                    txtTitleTV.setText(getString(R.string.contact_us));
                    switchFragment(new ContactUsFragment(), "", false, null);
                    setLeftMenuSelection(5);
                } else {
                    showGuestLoginAlertDialog(mActivity, mGuestLoginInterface);
                }
            }
        });

        // The title depends on the role, using the same admin/Sales rule as the order row.
        enquiryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
                        txtTitleTV.setText(getString(R.string.enquiries));
                    } else {
                        txtTitleTV.setText(getString(R.string.MY_ENQUIRIES));
                    }

                    drawer_layout.closeDrawer(Gravity.START);
                    imgSearchRL.setVisibility(View.GONE);
                    switchFragment(new DealorEnquiryListFragment(), "", false, null);
                    setLeftMenuSelection(3);
                } else {
                    showGuestLoginAlertDialog(mActivity, mGuestLoginInterface);
                }
            }
        });

        // The home row is the only row that skips the login check, and the only one that shows the
        // search button again.
        homeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadRL.setVisibility(View.GONE);
                preventMultipleClick();
                drawer_layout.closeDrawer(Gravity.START);
                imgSearchRL.setVisibility(View.VISIBLE);
                txtTitleTV.setText(getString(R.string.home));
                switchFragment(new NewHomeFragment(), "", false, null);
                setLeftMenuSelection(1);
            }
        });
        privacyPolicyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    preventMultipleClick();
                    drawer_layout.closeDrawer(Gravity.START);
                    imgSearchRL.setVisibility(View.GONE);
                    txtTitleTV.setText(getString(R.string.privacy_policy));
                    switchFragment(new PrivacyPolicyFragment(), "", false, null);
                    setLeftMenuSelection(6);

                } else {
                    showGuestLoginAlertDialog(mActivity, mGuestLoginInterface);
                }
            }
        });
        // The title follows the same role rule as the "BookOrderActivity" case in onCreate.
        orderLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    if (getLoginRoleType().equals("admin") || getLoginRoleType().equals("Sales")) {
                        txtTitleTV.setText(getString(R.string.orders));
                    } else {
                        txtTitleTV.setText(getString(R.string.my_order));
                    }
                    drawer_layout.closeDrawer(Gravity.START);
                    imgSearchRL.setVisibility(View.GONE);
                    switchFragment(new DealorOrderFragment(), "", false, null);
                    setLeftMenuSelection(2);
                } else {
                    showGuestLoginAlertDialog(mActivity, mGuestLoginInterface);
                }
            }
        });

        notificationLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    preventMultipleClick();
                    drawer_layout.closeDrawer(Gravity.START);
                    imgSearchRL.setVisibility(View.GONE);
                    txtTitleTV.setText(getString(R.string.notifications));
                    switchFragment(new NotificationFragment(), "", false, null);
                    setLeftMenuSelection(4);
                } else {
                    showGuestLoginAlertDialog(mActivity, mGuestLoginInterface);
                }
            }
        });

        // The only row that shows downloadRL, which stays visible until another row or the profile
        // tap hides it; it is highlighted as position 7.
        documentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {

                    downloadRL.setVisibility(View.VISIBLE);

                    preventMultipleClick();

                    txtTitleTV.setText(getString(R.string.document));
                    drawer_layout.closeDrawer(Gravity.START);
                    imgSearchRL.setVisibility(View.GONE);

                    switchFragment(new DealerDocumentFragment(), "", false, null);

                    setLeftMenuSelection(7);
                } else {
                    showGuestLoginAlertDialog(mActivity,mGuestLoginInterface);
                }

            }
        });

        // Only asks for confirmation here; the logout itself runs when the dialog calls back into
        // mLogoutInterface.
        logoutLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    preventMultipleClick();
                    drawer_layout.closeDrawer(Gravity.START);
                    showLogoutAlert(mActivity, mLogoutInterface);
                }
                else {
                    showGuestLoginAlertDialog(mActivity,mGuestLoginInterface);
                }
            }
        });

        // When logged in, opens ProfileActivity; the title set first is still showing when the
        // user comes back. Guests get the "guestLogin" preference set to "true" and are sent to
        // SplashActivity, without this activity being finished.
        bottomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore taps that follow the previous one within 1.5 seconds
                if (SystemClock.elapsedRealtime() - mTabClick1 < 1500) {
                    return;
                }
                mTabClick1 = SystemClock.elapsedRealtime();
                if (IsLogin()) {
                    downloadRL.setVisibility(View.GONE);
                    txtTitleTV.setText(getString(R.string.profile));
                    Intent intent = new Intent(mActivity, ProfileActivity.class);
                    startActivity(intent);
                    drawer_layout.closeDrawer(Gravity.START);
                } else {
                    GahirPreference.writeString(mActivity, "guestLogin", "true");
                    Intent intent = new Intent(mActivity, SplashActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * ButterKnife routes taps on the three ids here. The filter button is bound but does nothing,
     * and search requires a logged-in user.
     */
    @OnClick({R.id.imgMenuRL, R.id.imgSearchRL,R.id.imgFilterRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMenuRL:
                drawerOpenClick();
                break;
            case R.id.imgFilterRL:
                break;
            case R.id.imgSearchRL:
                if (IsLogin()) {
                    setSearchClick();
                } else {
                    showGuestLoginAlertDialog(mActivity,mGuestLoginInterface);
                }


                break;
        }
    }


    private void setSearchClick() {
        startActivity(new Intent(mActivity, SearchActivity.class));
    }

    private void drawerOpenClick() {
        // The keyboard is hidden first so it does not stay over the drawer as it opens.
        hideCloseKeyboard(mActivity);
        drawer_layout.openDrawer(Gravity.LEFT);
    }

    /**
     * Replaces whatever is in containerRL with the given fragment. The tag is used both as the
     * fragment tag and as the back-stack name. Arguments are attached before commit, so the
     * fragment has them when it is created. executePendingTransactions runs the commit
     * immediately, so the new fragment is attached when this method returns. A null fragment makes
     * the call a no-op.
     */
    public void switchFragment(Fragment fragment, String tag, boolean backStack, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.containerRL, fragment, tag);
            if (backStack) {
                transaction.addToBackStack(tag);
            }
            if (bundle != null) fragment.setArguments(bundle);
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * First resets all eight icons and labels to the unselected look, then highlights one row: 1
     * home, 2 orders, 3 enquiry, 4 notifications, 5 contact, 6 privacy, 7 document, 8 logout. Any
     * other value leaves every row unselected. For example, setLeftMenuSelection(3) gives the
     * enquiry row ic_enquiry_s and a red label, while the other seven rows stay black.
     */
    public void setLeftMenuSelection(int position) {

        homeIV.setImageResource(R.drawable.ic_home_us);
        orderIV.setImageResource(R.drawable.ic_order_us);
        notificationIV.setImageResource(R.drawable.ic_notification_us);
        contactIV.setImageResource(R.drawable.ic_contact_us);
        privacyPolicyIV.setImageResource(R.drawable.ic_privacy_us);
        logoutIV.setImageResource(R.drawable.ic_logout_us);
        enquiryIV.setImageResource(R.drawable.ic_enquiry_us);
        documentIV.setImageResource(R.drawable.ic_doc_us);

        contactTV.setTextColor(getResources().getColor(R.color.colorBlack));
        homeTV.setTextColor(getResources().getColor(R.color.colorBlack));
        orderTV.setTextColor(getResources().getColor(R.color.colorBlack));
        notificationTV.setTextColor(getResources().getColor(R.color.colorBlack));
        privacyPolicyTV.setTextColor(getResources().getColor(R.color.colorBlack));
        logoutTV.setTextColor(getResources().getColor(R.color.colorBlack));
        enquiryTV.setTextColor(getResources().getColor(R.color.colorBlack));
        documentTV.setTextColor(getResources().getColor(R.color.colorBlack));


        if (position == 1) {
            homeIV.setImageResource(R.drawable.ic_home_s);
            homeTV.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (position == 2) {
            orderIV.setImageResource(R.drawable.ic_order_s);
            orderTV.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (position == 3) {
            enquiryIV.setImageResource(R.drawable.ic_enquiry_s);
            enquiryTV.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (position == 4) {
            notificationIV.setImageResource(R.drawable.ic_notification_s);
            notificationTV.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (position == 5) {
            contactIV.setImageResource(R.drawable.ic_contact_s);
            contactTV.setTextColor(getResources().getColor(R.color.colorRed));
        }
        else if (position == 6) {
            privacyPolicyIV.setImageResource(R.drawable.ic_privacy_s);
            privacyPolicyTV.setTextColor(getResources().getColor(R.color.colorRed));
        }
        else if (position == 7) {
            documentIV.setImageResource(R.drawable.ic_doc_s);
            documentTV.setTextColor(getResources().getColor(R.color.colorRed));

        }

        else if (position == 8) {
            logoutIV.setImageResource(R.drawable.ic_logout_s);
            logoutTV.setTextColor(getResources().getColor(R.color.colorRed));
        }
    }

    /**
     * Runs after the user confirms the dialog from showLogoutAlert; setLogoutClick performs the
     * actual logout.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(mActivity);
        }
    };
    /**
     * Called from the guest-login dialog; it marks the guest login in preferences and opens
     * SplashActivity, the same steps as the guest tap on bottomRL.
     */
    GuestLoginInterface mGuestLoginInterface = new GuestLoginInterface() {
        @Override
        public void onGuestLogin() {
            GahirPreference.writeString(mActivity, "guestLogin", "true");
            Intent intent = new Intent(mActivity, SplashActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Builds a location provider that asks for updates every 1000 ms, with the fastest rate also
     * 1000 ms. Registering it as a lifecycle observer lets it follow this activity's lifecycle
     * events. Each call builds and registers a new provider.
     */
    public void getCurrentLATLong() {
        easyLocationProvider = new EasyLocationProvider.Builder(mActivity)
                .setInterval(1000)
                .setFastestInterval(1000)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {
                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        Log.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    public void onLocationUpdated(double latitude, double longitude) {

                        // The time zone is only logged; nothing else reads it.
                        TimeZone tz = TimeZone.getDefault();
                        Log.e(TAG, "TimeZone::" + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id :: " + tz.getID());

                        Log.e(TAG, "LAT::LNG::" + latitude + longitude);
                        // Coordinates are stored as decimal strings, overwriting the blanks
                        // written in onResume; the key spelling "lngtitude" must match whatever
                        // reads it.
                        GahirPreference.writeString(mActivity, "latitude", String.valueOf(latitude));
                        GahirPreference.writeString(mActivity, "lngtitude", String.valueOf(longitude));
                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                        Log.e("EasyLocationProvider", "onLocationUpdateRemoved");
                    }
                }).build();
        getLifecycle().addObserver(easyLocationProvider);
    }

    /**
     * Returns true only when both fine and coarse location are granted; if either is missing,
     * onCreate requests both.
     */
    public boolean checkLocationPermission() {
        int resultLocation1 = ContextCompat.checkSelfPermission(mActivity, mAccessFineLocation);
        int resultLocation2 = ContextCompat.checkSelfPermission(mActivity, mAccessCourseLocation);
        return resultLocation1 == PackageManager.PERMISSION_GRANTED && resultLocation2 == PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocationPermission() {
        // Request code 222 is the value onRequestPermissionsResult matches on.
        ActivityCompat.requestPermissions(mActivity, new String[]{mAccessFineLocation, mAccessCourseLocation}, 222);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 222) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLATLong();
            } else {
                Log.e(TAG, "**Permission Denied**");
            }
        }
    }

}
