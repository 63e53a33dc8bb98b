/*
 * Shows the price breakdown of a finished valet order and lets the user call the service. The
 * order comes from the fragment arguments. When it has options, the parking price is shown as the
 * total minus the summed option prices, next to the option list. The total is always shown. The
 * contact button fetches remote content for the phone number and hours and opens a call dialog. A
 * loading indicator covers the request, and it is hidden on success, on error, or when the view is
 * destroyed first.
 */
package com.quavinia.idpass.ui._4_reservation.ector.recap;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.model.getcontent.GetContentModel;
import com.quavinia.idpass.model.getcontent.GetContentModelHandler;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.dialog.ActivityMessageAction;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.ui.components.view.detail.LabelTextView;
import com.quavinia.idpass.ui.components.view.ector.detail.OptionsListView;
import com.quavinia.idpass.utils.CallServiceEnum;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.span.SpanStyles;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.Option;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EctorRecapReservationFinishedFragment extends BaseFragment {

  private static final String TAG = EctorRecapReservationFinishedFragment.class.getName();

  @BindView(R.id.price_parking) protected LabelTextView priceParkingView;
  @BindView(R.id.list_option_ector) protected OptionsListView optionsListView;
  @BindView(R.id.price_total) protected LabelTextView priceTotalView;

  @Inject protected GetContentModelHandler contentHandler;

  private EctorOrder order;

  private Disposable contentDisposable;

  /**
   * The order is stored under the same "GET_ECTOR_ORDER_KEY" key that the activity reads, and
   * readOrderArgument reads it back.
   */
  public static EctorRecapReservationFinishedFragment newInstance(EctorOrder order) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("GET_ECTOR_ORDER_KEY", order);
    EctorRecapReservationFinishedFragment fragment = new EctorRecapReservationFinishedFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

    View view = inflater.inflate(R.layout.fragment_ector_recap_finished, container, false);
    ButterKnife.bind(this, view);

    // The argument has to be read before setupContent, which calls methods on order right away.
    readOrderArgument();
    setupContent();

    return view;
  }

  private void readOrderArgument() {
    Bundle args = getArguments();
    // Without arguments, order stays null, while setupContent calls methods on it.
    if (args != null) {
      order = args.getParcelable("GET_ECTOR_ORDER_KEY");
    }
  }

  private void setupContent() {
    // When the order has no options, showPriceViews is never called, so the parking row and option
    // list keep the visibility set by the layout. Only the total is filled.
    if (!order.getOptions().isEmpty()) {
      setupPrices();
    }
    setupPriceTotal();
  }

  // The parking price is the order total minus the price of its options.
  private void setupPrices() {
    int totalPrice = computeOptionsTotal();
    // Example: an order price of 4500 with options of 1000 and 500 gives 4500 - 1500 = 3000 for
    // parking. All amounts stay integers until MoneyUnit formats them.
    int totalParking = order.getPrice() - totalPrice;

    showPriceViews();

    priceParkingView.setDescriptionText(MoneyUnit.EUROS.getAmountFromInteger(totalParking));
    optionsListView.setOrder(order);
    // The option list is given the order but shows no per-option prices, because the parking line
    // and total carry the amounts.
    optionsListView.hidePrice();
  }

  /**
   * Both label and description use the same text style. The amount is then wrapped in a large
   * charcoal span so that the total stands out.
   */
  private void setupPriceTotal() {
    priceTotalView.setLabelTextAppearance(R.style.DescriptionTextView);
    priceTotalView.setDescriptionTextAppearance(R.style.DescriptionTextView);
    priceTotalView.setSpannableDescriptionText(
        SpanStyles.largeCharcoalSpan(
            getContext(), MoneyUnit.EUROS.getAmountFromInteger(order.getPrice())));
  }

  private void showPriceViews() {
    priceParkingView.setVisibility(View.VISIBLE);
    optionsListView.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.button_ector_contact)
  public void onButtonClick() {
    BaseActivity baseActivity = (BaseActivity) getActivity();
    baseActivity.trackScreen(ScreenPage.MENU_ORDER_DETAIL_CONTACT);
    ((BaseActivity) getContext()).showLoading();
    // The result is moved to the main thread because the success callback opens a dialog and both
    // callbacks change the loading state.
    contentDisposable = contentHandler
        .getContent()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            (GetContentModel model) -> {
              showContactDialog(model);
              ((BaseActivity) getContext()).hideLoading();
            },
            throwable -> {
              ((BaseActivity) getContext()).hideLoading();
              Log.e(TAG, "onButtonClick", throwable);
            });
  }

  private void showContactDialog(GetContentModel model) {
    String serviceTitle = getContext().getString(CallServiceEnum.CALL_SERVICE_ECTOR.getTitleId());
    // The phone number and opening hours are read from the content map with keys taken from the
    // ECTOR call-service entry. Each value is cast to String. That same number is also passed to
    // the dialog action.
    String number = (String) model.getContent().get(CallServiceEnum.CALL_SERVICE_ECTOR.getGetContentEnumNumberPhone().getValue());
    String hours = (String) model.getContent().get(CallServiceEnum.CALL_SERVICE_ECTOR.getGetContentEnumInfo().getValue());
    DialogUtils.show(
        getContext(),
        DialogType.CALL_SERVICE.getDialogInformations(getContext(), serviceTitle, number, hours),
        new ActivityMessageAction(getContext(), number));
  }

  /**
   * The option prices are summed as ints. An empty option list gives 0.
   */
  private int computeOptionsTotal() {
    int totalPrice = 0;
    for (Option option : order.getOptions()) {
      totalPrice += option.getPrice();
    }
    return totalPrice;
  }

  @Override
  public void onDestroyView() {
    // Only a request still in flight is disposed. Its loading indicator is hidden here because
    // neither subscribe callback will run anymore.
    if (contentDisposable != null && !contentDisposable.isDisposed()) {
      contentDisposable.dispose();
      ((BaseActivity) getActivity()).hideLoading();
    }
    super.onDestroyView();
  }

  @Override
  protected ScreenPage getScreenInfo() {
    return ScreenPage.MENU_ORDER_DETAIL;
  }
}
