/*
 * Lets a new user pick a role at sign-up. Each row starts SignUpFirstScreenActivity with the
 * chosen role as a literal string, and this screen stays on the back stack.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;

/**
 * Sign-up role choice: each row opens SignUpFirstScreenActivity with "selRole".
 */
public class RoleSelectActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = RoleSelectActivity.this;
    @BindView(R.id.dealorRL)
    RelativeLayout dealorRL;
    @BindView(R.id.customerRL)
    RelativeLayout customerRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_select);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dealorRL, R.id.customerRL})
    public void onViewClicked(View view) {
        // Maps the dealorRL row to "Dealer" and the customerRL row to "Customer". No other id is
        // bound here.
        switch (view.getId()) {
            case R.id.dealorRL:
                setRoleClick("Dealer");
                break;
            case R.id.customerRL:
                setRoleClick("Customer");
                break;
        }
    }

    /**
     * Does not call finish, so pressing back on the next screen returns here and the role can be
     * changed.
     */
    private void setRoleClick(String selRole) {
        Intent intent = new Intent(mActivity, SignUpFirstScreenActivity.class);
        intent.putExtra("selRole", selRole);
        startActivity(intent);
    }
}
