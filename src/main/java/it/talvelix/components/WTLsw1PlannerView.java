/*
 * Hosts a horizontal list of taxi fleets with phone entries, inflated from its layout when the
 * view is constructed. Fleets come from a FleetsProvider, which is read only when configure()
 * runs. Set the provider first, and call configure() again whenever the list should refresh. Phone
 * taps are forwarded to the adapter's item listener.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.talvelix.R;
import it.talvelix.adapters.FleetPhoneAdapter;
import it.talvelix.models.WTTaxiFleet;

import java.util.List;

public class WTLsw1PlannerView extends WTComponent implements WTComponent.WTConfigurable {
  private LinearLayout panel;
  private FleetPhoneAdapter adapter;
  private FleetsProvider   fleetsProvider;

  public WTLsw1PlannerView(Context context) {
    super(context);
    init(context);
  }

  public WTLsw1PlannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public WTLsw1PlannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Every constructor ends here, so the adapter exists before any setter can reach it.
   */
  private void init(Context context) {
    inflate(context, R.layout.wt_lws1_planner, this);
    panel = findViewById(R.id.panel);

    RecyclerView fleetsList = findViewById(R.id.rvFleets);
    fleetsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    fleetsList.setAdapter(adapter = new FleetPhoneAdapter());
  }

  private List<WTTaxiFleet> getFleets() {
    if (fleetsProvider != null) {
      return fleetsProvider.getFleets();
    }
    return null;
  }

  @Override public void configure() {
    // With no provider set, this hands null to the adapter.
    adapter.setData(getFleets());
  }

  public void setFleetsProvider(FleetsProvider fleetsProvider) {
    this.fleetsProvider = fleetsProvider;
  }

  public void setOnPhoneClickListener(FleetPhoneAdapter.OnItemActionListener onClickListener) {
    adapter.setOnItemActionListener(onClickListener);
  }
}
