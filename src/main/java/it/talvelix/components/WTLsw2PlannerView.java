/*
 * Second planner panel: an options view plus a call-taxi button, both inflated at construction. It
 * holds no data of its own. Providers and listeners pass straight to the child views, and
 * configure() only refreshes the options view, which then reads its extras and passengers
 * providers.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;

import it.talvelix.R;

public class WTLsw2PlannerView extends WTComponent implements WTComponent.WTConfigurable {
  private WTOptionsView     optionsView;
  private WTButtonView      callTaxiButton;

  public WTLsw2PlannerView(Context context) {
    super(context);
    init(context);
  }

  public WTLsw2PlannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public WTLsw2PlannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.wt_lws2_planner, this);
    optionsView = findViewById(R.id.options_view);
    callTaxiButton = findViewById(R.id.call_now_button);
  }

  /**
   * Only the options view is refreshed here; the call button keeps whatever listener was set on
   * it.
   */
  @Override public void configure() {
    optionsView.configure();
  }

  public void setExtrasProvider(ExtrasProvider provider) {
    optionsView.setExtrasProvider(provider);
  }

  public void setPassengersProvider(PassengersProvider provider) {
    optionsView.setPassengersProvider(provider);
  }

  public void setOnOptionsClickListener(OnClickListener onClickListener) {
    optionsView.setOnClickListener(onClickListener);
  }

  public void setOnCallButtonClickListener(OnClickListener onClickListener) {
    callTaxiButton.setOnClickListener(onClickListener);
  }
}
