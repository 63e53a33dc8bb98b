/*
 * Fills an AdminInfo with the package version name, a fixed release tag, the API URL built from
 * the idpass.server system property and AppInfo's build info, then binds it to the layout. The
 * content map from GetContentModelHandler is sorted by key into the details text. A background
 * thread sends a HEAD request to the server's healthcheck and rebinds the outcome as apiReachable.
 * The component must inject the activity in onCreate before contentModelHandler is used.
 */
package com.quavinia.idpass.ui._0_admin;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.AppInfo;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.databinding.AdminActivityBinding;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.deeplink.annotation.IdpassDeepLink;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * Admin debug screen showing generic information about the backend
 * and debug information about the app like global properties.
 */
@IdpassDeepLink("admin")
public class AdminActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind at the end of onCreate, through AdminActivity_ViewBinding.
     */
    @BindView(R.id.back_btn)
    protected ImageView backBtn;

    /*------------------------------------------------------------------
    ---------------------- Views & injections ------------------------
     -----------------------------------------------------------------*/
    GetContentModelHandler contentModelHandler;

    /*------------------------------------------------------------------
    --------------------------- Variables ----------------------------
     -----------------------------------------------------------------*/
    AdminActivityBinding binding;
    /**
     * Written by onCreate, by the content subscription and by the health-check thread; each writer
     * changes fields and relies on setAdmin to push them to the layout.
     */
    AdminInfo adminInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication)getApplication()).getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin);
        adminInfo = new AdminInfo();

        // Stays empty if the package lookup fails, so the screen then shows an empty version.
        String appVersion = "";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        adminInfo.appVersion = appVersion ;
        adminInfo.releaseTag = "IT6.3.0";
        // The property falls back to the default host when unset; /v1/idp/api is then appended to
        // whichever host is used.
        adminInfo.apiUrl = System.getProperty("idpass.server", "https://services.example") + "/v1/idp/api";
        adminInfo.buildInfo = AppInfo.BUILD_INFO.toString();

        // buildPropertyText only sets adminInfo.details; the text reaches the layout when setAdmin
        // runs again, below or from the health-check thread.
        contentModelHandler.getContent().subscribe(getContentModel -> buildPropertyText(getContentModel.getContent()));

        // Started before the first setAdmin, so the thread's later rebind is what shows
        // apiReachable.
        checkApiStatus();

        binding.setAdmin(adminInfo);
        // Must follow setContentView so that back_btn exists when the binding looks it up.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view) {
        onBackPressed();
    }

    private void buildPropertyText(Map<String, String> map) {
        String details = "" ;
        // The TreeMap sorts entries by key, so for {b=2, a=1} the "a" block comes first; each
        // entry adds a property line, a value line and a blank line, and an empty map leaves
        // details empty.
        Map<String, String> treeMap = new TreeMap<>(map);
        for (Map.Entry<String,String> entry:treeMap.entrySet()) {
            details += getString(R.string.property) + ": " + entry.getKey()+ "\n" + getString(R.string.value) + ": " + entry.getValue() +"\n\n";
        }
        adminInfo.details = details;
    }

    /**
     * The request runs on its own thread because Android forbids network calls on the main thread.
     */
    public void checkApiStatus(){
        new Thread() {
            @Override
            public void run() {
                if (getTracker())
                    adminInfo.apiReachable = true;
                else
                    adminInfo.apiReachable = false;

                binding.setAdmin(adminInfo);
            }
        }.start();
    }

    // Sends a HEAD request to the backend healthcheck next to the API URL
    private Boolean getTracker(){
        HttpURLConnection connection;
        try {
            // Rebuilt the same way as apiUrl in onCreate, so both point at the same server.
            String server = System.getProperty("idpass.server", "https://services.example") + "/v1/idp/api";
            String serverBase = null;
            if (server != null && server.length() > 0) {
                // Strips the last path segment: a URL ending in /v1/idp/api becomes one ending in
                // /v1/idp, so the check goes to /v1/idp/healthcheck.
                int index = server.lastIndexOf("/");
                if (index != -1)
                    serverBase = server.substring(0, index);
            }
            // Only reached when the URL has no slash at all.
            if (serverBase == null)
                return false;

            String url = serverBase + "/healthcheck?full=true&debug=true";

            connection = (HttpURLConnection) new URL(url).openConnection();
            // HEAD asks for headers only, so no response body is downloaded.
            connection.setRequestMethod("HEAD");

            connection.connect();
            // Only an exact 200 counts as reachable; any other code, including other 2xx codes,
            // gives false.
            if (connection.getResponseCode() == 200)
            {
                return true;
            }
            else
                return false;
        } catch (MalformedURLException e) {
            return false;
        } catch (ProtocolException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
