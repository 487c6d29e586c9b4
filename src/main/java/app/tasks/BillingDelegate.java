/*
 * Abstract contract for a billing helper: reset, readiness, per-name results and event dispatch.
 */
package app.tasks;

public abstract class BillingDelegate {
	public abstract void reset();

	public abstract BillingResult getBillingResult(String name);

	public abstract boolean isReady();

	public abstract void onEvent(BillingEvent billingEvent);
}
