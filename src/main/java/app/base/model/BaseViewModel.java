/*
 * An empty abstract base that view models may extend. It declares no members.
 */
package app.base.model;

public abstract class BaseViewModel {


}
