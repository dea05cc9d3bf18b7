/*
 * Empty marker interface; HiltBaseFragment casts its generated component to it.
 */
package app.login;

public interface LoginEntryPoint {
}
