/*
 * Empty marker type taken by RecordPresenter's constructor; it declares no methods.
 */
package app.changeworld.record;

public interface RecordHost {

}
