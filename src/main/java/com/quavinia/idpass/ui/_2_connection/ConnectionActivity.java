/*
 * Hosts the connection screens in one container view. The launching Intent picks which of three
 * fragments is shown first, and later fragments are swapped in through showFragment, which shows a
 * back arrow once more than one back-stack entry exists. Input objects coming from child screens
 * are forwarded to the container's fragment only when it is an IdPassActivationFragment. Going
 * back to a single remaining entry calls navigateToTutorial.
 */
package com.quavinia.idpass.ui._2_connection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui._2_connection.grandvoyageur.GrandVoyageurConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassActivationFragment;
import com.quavinia.idpass.ui._2_connection.idpass.IdPassConnectionFragment;
import com.quavinia.idpass.ui._2_connection.idpass.creation.IdPassAccountCreationFragment;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ws.model.inoutput.ConnectionAccountInput;
import com.quavinia.idpass.ws.model.inoutput.CreateAccountInput;

public class ConnectionActivity extends BaseActivity {
    private static final String tag = HomeActivity.class.getName();

    @BindView(R.id.back_btn) protected ImageView backBtn;

    /**
     * Looks up whatever fragment currently fills R.id.container; if it is not an
     * IdPassActivationFragment, the input is dropped without notice.
     */
    public void onConnectionAccount(ConnectionAccountInput connectionAccountInput) {
        Fragment idPassAccountActivationFragment =
                getSupportFragmentManager().findFragmentById(R.id.container);
        if (idPassAccountActivationFragment instanceof IdPassActivationFragment) {
            ((IdPassActivationFragment) idPassAccountActivationFragment).setConnectionAccountInput(connectionAccountInput);
        }
    }


    /**
     * Same lookup as onConnectionAccount, but hands over the account-creation input instead.
     */
    public void onCreateAccount(CreateAccountInput createAccountInput) {
        Fragment idPassAccountActivationFragment =
                getSupportFragmentManager().findFragmentById(R.id.container);
        if (idPassAccountActivationFragment instanceof IdPassActivationFragment) {
            ((IdPassActivationFragment) idPassAccountActivationFragment).setCreateAccountInput(createAccountInput);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        // The Intent must carry a ConnectionAction under ACTION_KEY; with no extras, the getExtras
        // call fails, and with a null action, the switch below throws.
        ConnectionAction action = (ConnectionAction) getIntent().getExtras().get("ACTION_KEY");
        startFragmentFor(action);
        ButterKnife.bind(this);
    }

    private void startFragmentFor(ConnectionAction action) {
        // Each of the three actions maps to its first screen; the default branch only logs, so no
        // fragment is shown.
        switch (action) {
            case GRAND_VOYAGEUR:
                showFragment(new GrandVoyageurConnectionFragment());
                break;
            case IDPASS:
                showFragment(new IdPassConnectionFragment());
                break;
            case CREATE_ACCOUNT:
                showFragment(new IdPassAccountCreationFragment());
                break;
            default:
                Log.e(tag, action.toString() + " n'est pas une action gérée");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after the default handling has popped; e.g. with two entries, back leaves one
        // and the tutorial is opened.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
            navigateToTutorial();
        }
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        super.showFragment(fragment);
        // The count is read after the base class has displayed the fragment; the arrow is only
        // ever shown here, never hidden again.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            showBackButton();
        }
    }



    public void getTracker(){
        // Calls popAllFragments before restarting the flow at the GRAND_VOYAGEUR screen.
        popAllFragments();
        startFragmentFor(ConnectionAction.GRAND_VOYAGEUR);
    }

    private void showBackButton() {
        // Any exception from setting visibility is logged rather than thrown, so it cannot abort
        // showFragment.
        try {
            backBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view) {
        // The on-screen arrow runs the same path as the system back key, including the tutorial
        // check.
        onBackPressed();
    }

    public enum ConnectionAction {
        GRAND_VOYAGEUR, IDPASS, CREATE_ACCOUNT;
    }
}
