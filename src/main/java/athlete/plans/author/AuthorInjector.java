/*
 * Is the type the generated component is cast to when an author fragment is injected.
 */
package athlete.plans.author;

public interface AuthorInjector {
}
