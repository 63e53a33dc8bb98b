package android.databinding;

import com.quavinia.idpass.R;

/**
 * Loaded by DataBindingUtil: maps each data-bound layout to its binding class in
 * com.quavinia.idpass.databinding, by layout id or by the tag its root view carries.
 */
class DataBinderMapper {
    // The manifest's minSdkVersion; ViewDataBinding reads it to keep its binding in a view tag id.
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
            case R.layout.activity_admin:
                return com.quavinia.idpass.databinding.AdminActivityBinding.bind(view, bindingComponent);
            case R.layout.credit_card_item:
                return com.quavinia.idpass.databinding.CreditCardItemBinding.bind(view, bindingComponent);
            case R.layout.dossier_voyage_item:
                return com.quavinia.idpass.databinding.DVItemBinding.bind(view, bindingComponent);
            case R.layout.dossier_voyage_header:
                return com.quavinia.idpass.databinding.DVItemHeaderBinding.bind(view, bindingComponent);
            case R.layout.home_trips_page:
                return com.quavinia.idpass.databinding.HomeTripsPageBinding.bind(view, bindingComponent);
        }
        return null;
    }

    // No data-bound layout has a merge root, so there is never more than one root view.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_admin_0":
                return R.layout.activity_admin;
            case "layout/credit_card_item_0":
                return R.layout.credit_card_item;
            case "layout/dossier_voyage_item_0":
                return R.layout.dossier_voyage_item;
            case "layout/dossier_voyage_header_0":
                return R.layout.dossier_voyage_header;
            case "layout/home_trips_page_0":
                return R.layout.home_trips_page;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    // Names of the variable and property ids the binding classes use, by id.
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"detail"
            ,null
            ,"label"
            ,"buildInfo"
            ,"item"
            ,"title"
            ,"highlighted"
            ,"subtitle"
            ,null
            ,"title"
            ,"details"
            ,"mandatory"
            ,"flagged"
            ,"apiReachable"
            ,"releaseTag"
            ,"admin"
            ,"code"
            ,"tripsPage"
            ,"formModel"
            ,"selected"
            ,"apiUrl"
            ,"appVersion"
            ,"item"};
    }
}
