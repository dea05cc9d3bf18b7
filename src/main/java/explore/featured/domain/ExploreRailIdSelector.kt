/*
 * Function object mapping a rail to its id, for use wherever an (ExploreRail) -> String is
 * expected.
 */
package explore.featured.domain

public class ExploreRailIdSelector : Function1<ExploreRail, String> {
  public override operator fun invoke(p1: ExploreRail): String = p1.id
}
