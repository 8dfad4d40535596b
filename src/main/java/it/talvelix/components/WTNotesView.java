/*
 * Notes row inflated from its layout. Its click handling is routed to the inner notes container
 * rather than to this view.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import it.talvelix.R;

public class WTNotesView extends WTComponent implements WTComponent.WTConfigurable {
  private View container;

  public WTNotesView(Context context) {
    super(context);
    init(context);
  }

  public WTNotesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public WTNotesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.wt_notes_view, this);
    container = findViewById(R.id.notes_container);
  }

  /**
   * This overrides the View method, so a listener set on this component is attached to the
   * container, and taps outside the container do not reach it.
   */
  @Override public void setOnClickListener(OnClickListener onClickListener) {
    container.setOnClickListener(onClickListener);
  }

  @Override public void configure() {

  }
}
