/*
 * Forwards a view click to the handler as the source id fixed at construction, so one handler can
 * serve many views and tell them apart by id. The clicked View itself is not passed on.
 */
package callback;

import android.view.View;

/**
 * The click listener that data binding generates for an {@code android:onClick} expression: it hands the id of the
 * bound view's click to its binding.
 */
public final class ClickCallback implements View.OnClickListener {
  private final ClickHandler handler;
  private final int sourceId;

  public ClickCallback(ClickHandler handler, int sourceId) {
    this.handler = handler;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    handler.onClick(sourceId);
  }

  /** The binding that runs the click's expression. */
  public interface ClickHandler {
    void onClick(int sourceId);
  }
}
