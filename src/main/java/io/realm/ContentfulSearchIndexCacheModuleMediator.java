/*
 * Routes Realm operations for a fixed set of twenty-two model classes to each class's generated
 * proxy. A caller that holds only a Class or an object can reach that type's column info, schema
 * name, expected schema info, copy-or-update, detached copy and new-instance code through it. The
 * static MODEL_CLASSES set is built once when the class loads and is the only state the methods
 * share; g hands it out unchanged. Each per-class method tests the class against every model in
 * one fixed order, runs the matching proxy's static method or constructor, and ends in throw
 * o.f(clazz) when nothing matches. Adding a model means a new MODEL_CLASSES entry, a new put in e,
 * and a new branch in c, i, b, d and j; any method left without a branch throws for that type.
 */
package io.realm;

import com.gartedor.fitness.cms.realm.RealmContentfulAthleteExercise;
import com.gartedor.fitness.cms.realm.RealmContentfulAthleteWorkout;
import com.gartedor.fitness.cms.realm.RealmContentfulAuthor;
import com.gartedor.fitness.cms.realm.RealmContentfulCollectionRail;
import com.gartedor.fitness.cms.realm.RealmContentfulCommunityWorkout;
import com.gartedor.fitness.cms.realm.RealmContentfulEquipment;
import com.gartedor.fitness.cms.realm.RealmContentfulEquipmentFilter;
import com.gartedor.fitness.cms.realm.RealmContentfulExploreConfig;
import com.gartedor.fitness.cms.realm.RealmContentfulFollowAlongWorkout;
import com.gartedor.fitness.cms.realm.RealmContentfulGoal;
import com.gartedor.fitness.cms.realm.RealmContentfulLibraryExercise;
import com.gartedor.fitness.cms.realm.RealmContentfulPlan;
import com.gartedor.fitness.cms.realm.RealmContentfulRestDay;
import com.gartedor.fitness.cms.realm.RealmContentfulSectionedPage;
import com.gartedor.fitness.cms.realm.RealmContentfulTaggedItem;
import com.gartedor.fitness.cms.realm.RealmContentfulTeaser;
import com.gartedor.fitness.cms.realm.RealmContentfulVersionedDocument;
import com.gartedor.fitness.cms.realm.RealmContentfulVideo;
import com.gartedor.fitness.cms.realm.RealmContentfulWorkoutCollection;
import com.gartedor.fitness.cms.realm.RealmContentfulWorkoutFormat;
import com.gartedor.fitness.cms.realm.RealmContentfulWorkoutOverview;
import com.gartedor.fitness.cms.realm.RealmContentfulWorkoutType;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p1.c.b;
import p1.c.g0;
import p1.c.o0;
import p1.c.q2.c;
import p1.c.q2.n;
import p1.c.q2.o;
import p1.c.q2.p;
import p1.c.s;
import p1.c.v0;

@RealmModule
public class ContentfulSearchIndexCacheModuleMediator extends o {

    /**
     * Holds every model class this module handles. Wrapping it with Collections.unmodifiableSet
     * makes any add, remove or clear on it throw UnsupportedOperationException. g returns this
     * same instance to every caller.
     */
    public static final Set<Class<? extends o0>> MODEL_CLASSES;
    static {
        // The initial capacity of 22 matches the 22 add calls below. HashSet rounds 22 up to a
        // 32-slot table with a resize threshold of 24 at the default 0.75 load factor, so these
        // adds never trigger a rehash. More entries still fit; the set simply grows past 24.
        Set<Class<? extends o0>> modelClasses = new HashSet<Class<? extends o0>>(22);
        // The order of these adds carries no meaning, because a HashSet keeps no order. A class
        // added twice is stored once, so 22 adds with one repeat would leave 21 entries and
        // silently drop a model from g.
        modelClasses.add(RealmContentfulVersionedDocument.class);
        modelClasses.add(RealmContentfulSectionedPage.class);
        modelClasses.add(RealmContentfulExploreConfig.class);
        modelClasses.add(RealmContentfulVideo.class);
        modelClasses.add(RealmContentfulAthleteWorkout.class);
        modelClasses.add(RealmContentfulAuthor.class);
        modelClasses.add(RealmContentfulRestDay.class);
        modelClasses.add(RealmContentfulFollowAlongWorkout.class);
        modelClasses.add(RealmContentfulWorkoutCollection.class);
        modelClasses.add(RealmContentfulAthleteExercise.class);
        modelClasses.add(RealmContentfulEquipmentFilter.class);
        modelClasses.add(RealmContentfulWorkoutType.class);
        modelClasses.add(RealmContentfulCommunityWorkout.class);
        modelClasses.add(RealmContentfulTeaser.class);
        modelClasses.add(RealmContentfulWorkoutFormat.class);
        modelClasses.add(RealmContentfulPlan.class);
        modelClasses.add(RealmContentfulWorkoutOverview.class);
        modelClasses.add(RealmContentfulEquipment.class);
        modelClasses.add(RealmContentfulLibraryExercise.class);
        modelClasses.add(RealmContentfulGoal.class);
        modelClasses.add(RealmContentfulCollectionRail.class);
        modelClasses.add(RealmContentfulTaggedItem.class);
        // The modifiable modelClasses local goes out of scope here, so the wrapped view is the
        // only reference left. Nothing can change the set after class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the column info for one model class by calling that class's proxy createColumnInfo
     * with the given schemaInfo. clazz must be one of the 22 model classes, or the method reaches
     * the throw at its end instead of returning.
     */
    @Override
    public c c(Class<? extends o0> clazz, OsSchemaInfo schemaInfo) {
        // o.a(clazz) is the first statement, before any comparison, so it runs even for a class
        // that later matches no branch. i begins the same way, while j calls it only after its
        // context setup.
        o.a(clazz);

        // Class.equals compares exact class identity. A proxy subclass or any other subclass of
        // RealmContentfulVersionedDocument does not match this test, so callers must pass the
        // model class itself, not the class of a proxy object.
        if (clazz.equals(RealmContentfulVersionedDocument.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulVersionedDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulSectionedPage.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulSectionedPageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulExploreConfig.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulExploreConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        // Every branch forwards the same schemaInfo unchanged and returns the proxy's result as
        // is. This method adds no processing of its own around createColumnInfo.
        if (clazz.equals(RealmContentfulVideo.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulVideoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulAthleteWorkout.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulAthleteWorkoutRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulAuthor.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulAuthorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulRestDay.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulRestDayRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulFollowAlongWorkout.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulFollowAlongWorkoutRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulWorkoutCollection.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulWorkoutCollectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulAthleteExercise.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulAthleteExerciseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulEquipmentFilter.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulEquipmentFilterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulWorkoutType.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulWorkoutTypeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulCommunityWorkout.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulCommunityWorkoutRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulTeaser.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulTeaserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulWorkoutFormat.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulWorkoutFormatRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulPlan.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulPlanRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulWorkoutOverview.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulWorkoutOverviewRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulEquipment.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulEquipmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulLibraryExercise.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulLibraryExerciseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulGoal.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulGoalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmContentfulCollectionRail.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulCollectionRailRealmProxy.createColumnInfo(schemaInfo);
        }
        // TaggedItem is the last of the 22 tests. A class added to MODEL_CLASSES without a
        // matching branch here passes every test and lands on the throw below.
        if (clazz.equals(RealmContentfulTaggedItem.class)) {
            return com_gartedor_fitness_cms_realm_RealmContentfulTaggedItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 22 classes tested above. The value built by
        // o.f(clazz) is what gets thrown, so an unknown class never produces a return value from
        // this method.
        throw o.f(clazz);
    }

    /**
     * Gives the stored schema name for each model class as a fixed string literal per branch. The
     * literal need not match the Java class name, so renaming a model class does not change the
     * name reported here.
     */
    @Override
    public String i(Class<? extends o0> clazz) {
        // Same first step as in c: o.a(clazz) runs once before the comparisons begin.
        o.a(clazz);

        // Here the name is the class's simple name with the RealmContentful prefix removed. This
        // holds for 18 of the 22 branches in this method; the other four return literals that
        // cannot be derived that way.
        if (clazz.equals(RealmContentfulVersionedDocument.class)) {
            return "VersionedDocument";
        }
        if (clazz.equals(RealmContentfulSectionedPage.class)) {
            // This literal does not follow the class name RealmContentfulSectionedPage and is
            // returned exactly as written. Editing it changes the name this method reports for the
            // class even if nothing else is touched.
            return "FendeNex";
        }
        if (clazz.equals(RealmContentfulExploreConfig.class)) {
            // The literal is longer than the class suffix ExploreConfig, so stripping the prefix
            // from the class name does not reproduce it.
            return "ExploreConfiguration";
        }
        if (clazz.equals(RealmContentfulVideo.class)) {
            return "Video";
        }
        if (clazz.equals(RealmContentfulAthleteWorkout.class)) {
            return "AthleteWorkout";
        }
        if (clazz.equals(RealmContentfulAuthor.class)) {
            return "Author";
        }
        if (clazz.equals(RealmContentfulRestDay.class)) {
            return "RestDay";
        }
        if (clazz.equals(RealmContentfulFollowAlongWorkout.class)) {
            // Another literal that differs from its class suffix, FollowAlongWorkout. It is kept
            // verbatim like the rest.
            return "DrataVioWorkout";
        }
        if (clazz.equals(RealmContentfulWorkoutCollection.class)) {
            return "WorkoutCollection";
        }
        if (clazz.equals(RealmContentfulAthleteExercise.class)) {
            return "AthleteExercise";
        }
        if (clazz.equals(RealmContentfulEquipmentFilter.class)) {
            return "EquipmentFilter";
        }
        if (clazz.equals(RealmContentfulWorkoutType.class)) {
            return "WorkoutType";
        }
        if (clazz.equals(RealmContentfulCommunityWorkout.class)) {
            // The literal differs from the suffix CommunityWorkout. With the SectionedPage,
            // ExploreConfig and FollowAlongWorkout branches, this makes the four cases where the
            // name cannot be computed from the class.
            return "DravaLio";
        }
        if (clazz.equals(RealmContentfulTeaser.class)) {
            return "Teaser";
        }
        if (clazz.equals(RealmContentfulWorkoutFormat.class)) {
            return "WorkoutFormat";
        }
        if (clazz.equals(RealmContentfulPlan.class)) {
            return "Plan";
        }
        if (clazz.equals(RealmContentfulWorkoutOverview.class)) {
            return "WorkoutOverview";
        }
        if (clazz.equals(RealmContentfulEquipment.class)) {
            return "Equipment";
        }
        if (clazz.equals(RealmContentfulLibraryExercise.class)) {
            return "LibraryExercise";
        }
        if (clazz.equals(RealmContentfulGoal.class)) {
            return "Goal";
        }
        if (clazz.equals(RealmContentfulCollectionRail.class)) {
            return "CollectionRail";
        }
        // A model added later needs its own name literal here, chosen to match what the rest of
        // the program expects. Nothing in this class derives a name automatically.
        if (clazz.equals(RealmContentfulTaggedItem.class)) {
            return "TaggedItem";
        }
        // Same fallthrough as in c. An unlisted class gets no default name; the method ends in the
        // throw instead.
        throw o.f(clazz);
    }

    /**
     * Builds a new HashMap on each call, keyed by model class, holding each proxy's expected
     * object schema info. Unlike g, which returns one shared set, each caller gets its own map and
     * can change it without affecting later calls.
     */
    @Override
    public Map<Class<? extends o0>, OsObjectSchemaInfo> e() {
        // The capacity of 22 matches the 22 put calls below. As with the set above, this stays
        // under the 24-entry resize threshold of the 32-slot table.
        Map<Class<? extends o0>, OsObjectSchemaInfo> classInfoMap =
                new HashMap<Class<? extends o0>, OsObjectSchemaInfo>(22);
        // The keys are the same 22 classes as in MODEL_CLASSES. A class put twice would replace
        // its earlier value rather than add a second entry.
        classInfoMap.put(RealmContentfulVersionedDocument.class, com_gartedor_fitness_cms_realm_RealmContentfulVersionedDocumentRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulSectionedPage.class, com_gartedor_fitness_cms_realm_RealmContentfulSectionedPageRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulExploreConfig.class, com_gartedor_fitness_cms_realm_RealmContentfulExploreConfigRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulVideo.class, com_gartedor_fitness_cms_realm_RealmContentfulVideoRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulAthleteWorkout.class, com_gartedor_fitness_cms_realm_RealmContentfulAthleteWorkoutRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulAuthor.class, com_gartedor_fitness_cms_realm_RealmContentfulAuthorRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulRestDay.class, com_gartedor_fitness_cms_realm_RealmContentfulRestDayRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulFollowAlongWorkout.class, com_gartedor_fitness_cms_realm_RealmContentfulFollowAlongWorkoutRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulWorkoutCollection.class, com_gartedor_fitness_cms_realm_RealmContentfulWorkoutCollectionRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulAthleteExercise.class, com_gartedor_fitness_cms_realm_RealmContentfulAthleteExerciseRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulEquipmentFilter.class, com_gartedor_fitness_cms_realm_RealmContentfulEquipmentFilterRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulWorkoutType.class, com_gartedor_fitness_cms_realm_RealmContentfulWorkoutTypeRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulCommunityWorkout.class, com_gartedor_fitness_cms_realm_RealmContentfulCommunityWorkoutRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulTeaser.class, com_gartedor_fitness_cms_realm_RealmContentfulTeaserRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulWorkoutFormat.class, com_gartedor_fitness_cms_realm_RealmContentfulWorkoutFormatRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulPlan.class, com_gartedor_fitness_cms_realm_RealmContentfulPlanRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulWorkoutOverview.class, com_gartedor_fitness_cms_realm_RealmContentfulWorkoutOverviewRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulEquipment.class, com_gartedor_fitness_cms_realm_RealmContentfulEquipmentRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulLibraryExercise.class, com_gartedor_fitness_cms_realm_RealmContentfulLibraryExerciseRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulGoal.class, com_gartedor_fitness_cms_realm_RealmContentfulGoalRealmProxy.getExpectedObjectSchemaInfo());
        classInfoMap.put(RealmContentfulCollectionRail.class, com_gartedor_fitness_cms_realm_RealmContentfulCollectionRailRealmProxy.getExpectedObjectSchemaInfo());
        // After this last put the map holds 22 entries, one per model class, as long as no key
        // repeats. Nothing here checks it against MODEL_CLASSES, so the two lists must be kept in
        // step by hand.
        classInfoMap.put(RealmContentfulTaggedItem.class, com_gartedor_fitness_cms_realm_RealmContentfulTaggedItemRealmProxy.getExpectedObjectSchemaInfo());
        return classInfoMap;
    }

    /**
     * Returns the shared unmodifiable MODEL_CLASSES set itself, not a copy, so repeated calls give
     * the same instance.
     */
    @Override
    public Set<Class<? extends o0>> g() {
        return MODEL_CLASSES;
    }

    /**
     * Answers true unconditionally; no argument or state is consulted.
     */
    @Override
    public boolean k() {
        return true;
    }

    /**
     * Copies or updates obj into realm. It resolves obj's model class and hands obj to that
     * class's proxy copyOrUpdate, together with the column info looked up for the class, the
     * update flag, cache and flags. The proxy's result is cast back to E.
     */
    @Override
    public <E extends o0> E b(g0 realm, E obj, boolean update, Map<o0, n> cache, Set<s> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from o0
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof n)
                ? obj.getClass().getSuperclass()
                : obj.getClass());

        // Example: for an obj that implements n and whose class directly extends
        // RealmContentfulVersionedDocument, clazz becomes RealmContentfulVersionedDocument and
        // this first branch handles it. An obj that is not an n matches only if its own class is
        // exactly a model class, so a further subclass that is not an n falls to the throw.
        if (clazz.equals(RealmContentfulVersionedDocument.class)) {
            // realm.j_2 is read inside the matching branch only, so a class that matches nothing
            // never reads it before the throw.
            v0 columnInfo = realm.j_2;
            // In each of the 22 branches, the call to a() on columnInfo comes before columnInfo.f
            // is read. Keep that order if a branch is edited or a new one is added.
            columnInfo.a();
            // The f.a lookup takes the model class, and its result is cast to the proxy's nested
            // ColumnInfo type. If the class passed and the cast name different models, this fails
            // with ClassCastException at run time. Casting obj to the model class holds because
            // clazz was taken from obj's own class.
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulVersionedDocumentRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulVersionedDocumentRealmProxy.RealmContentfulVersionedDocumentColumnInfo) columnInfo.f.a(RealmContentfulVersionedDocument.class), (RealmContentfulVersionedDocument) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulSectionedPage.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulSectionedPageRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulSectionedPageRealmProxy.RealmContentfulSectionedPageColumnInfo) columnInfo.f.a(RealmContentfulSectionedPage.class), (RealmContentfulSectionedPage) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulExploreConfig.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulExploreConfigRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulExploreConfigRealmProxy.RealmContentfulExploreConfigColumnInfo) columnInfo.f.a(RealmContentfulExploreConfig.class), (RealmContentfulExploreConfig) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulVideo.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulVideoRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulVideoRealmProxy.RealmContentfulVideoColumnInfo) columnInfo.f.a(RealmContentfulVideo.class), (RealmContentfulVideo) obj, update, cache, flags));
        }
        // Each later branch repeats the same three steps with only the class, proxy and ColumnInfo
        // type changed. The class in the equals test, the argument to f.a and both casts must all
        // name the same model, or the casts fail.
        if (clazz.equals(RealmContentfulAthleteWorkout.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulAthleteWorkoutRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulAthleteWorkoutRealmProxy.RealmContentfulAthleteWorkoutColumnInfo) columnInfo.f.a(RealmContentfulAthleteWorkout.class), (RealmContentfulAthleteWorkout) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulAuthor.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulAuthorRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulAuthorRealmProxy.RealmContentfulAuthorColumnInfo) columnInfo.f.a(RealmContentfulAuthor.class), (RealmContentfulAuthor) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulRestDay.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulRestDayRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulRestDayRealmProxy.RealmContentfulRestDayColumnInfo) columnInfo.f.a(RealmContentfulRestDay.class), (RealmContentfulRestDay) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulFollowAlongWorkout.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulFollowAlongWorkoutRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulFollowAlongWorkoutRealmProxy.RealmContentfulFollowAlongWorkoutColumnInfo) columnInfo.f.a(RealmContentfulFollowAlongWorkout.class), (RealmContentfulFollowAlongWorkout) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulWorkoutCollection.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutCollectionRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulWorkoutCollectionRealmProxy.RealmContentfulWorkoutCollectionColumnInfo) columnInfo.f.a(RealmContentfulWorkoutCollection.class), (RealmContentfulWorkoutCollection) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulAthleteExercise.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulAthleteExerciseRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulAthleteExerciseRealmProxy.RealmContentfulAthleteExerciseColumnInfo) columnInfo.f.a(RealmContentfulAthleteExercise.class), (RealmContentfulAthleteExercise) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulEquipmentFilter.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulEquipmentFilterRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulEquipmentFilterRealmProxy.RealmContentfulEquipmentFilterColumnInfo) columnInfo.f.a(RealmContentfulEquipmentFilter.class), (RealmContentfulEquipmentFilter) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulWorkoutType.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutTypeRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulWorkoutTypeRealmProxy.RealmContentfulWorkoutTypeColumnInfo) columnInfo.f.a(RealmContentfulWorkoutType.class), (RealmContentfulWorkoutType) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulCommunityWorkout.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulCommunityWorkoutRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulCommunityWorkoutRealmProxy.RealmContentfulCommunityWorkoutColumnInfo) columnInfo.f.a(RealmContentfulCommunityWorkout.class), (RealmContentfulCommunityWorkout) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulTeaser.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulTeaserRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulTeaserRealmProxy.RealmContentfulTeaserColumnInfo) columnInfo.f.a(RealmContentfulTeaser.class), (RealmContentfulTeaser) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulWorkoutFormat.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutFormatRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulWorkoutFormatRealmProxy.RealmContentfulWorkoutFormatColumnInfo) columnInfo.f.a(RealmContentfulWorkoutFormat.class), (RealmContentfulWorkoutFormat) obj, update, cache, flags));
        }
        // update, cache and flags are passed through untouched. This method neither reads nor
        // changes them itself; only the proxy's copyOrUpdate sees them.
        if (clazz.equals(RealmContentfulPlan.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulPlanRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulPlanRealmProxy.RealmContentfulPlanColumnInfo) columnInfo.f.a(RealmContentfulPlan.class), (RealmContentfulPlan) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulWorkoutOverview.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutOverviewRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulWorkoutOverviewRealmProxy.RealmContentfulWorkoutOverviewColumnInfo) columnInfo.f.a(RealmContentfulWorkoutOverview.class), (RealmContentfulWorkoutOverview) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulEquipment.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulEquipmentRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulEquipmentRealmProxy.RealmContentfulEquipmentColumnInfo) columnInfo.f.a(RealmContentfulEquipment.class), (RealmContentfulEquipment) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulLibraryExercise.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulLibraryExerciseRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulLibraryExerciseRealmProxy.RealmContentfulLibraryExerciseColumnInfo) columnInfo.f.a(RealmContentfulLibraryExercise.class), (RealmContentfulLibraryExercise) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulGoal.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulGoalRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulGoalRealmProxy.RealmContentfulGoalColumnInfo) columnInfo.f.a(RealmContentfulGoal.class), (RealmContentfulGoal) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulCollectionRail.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulCollectionRailRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulCollectionRailRealmProxy.RealmContentfulCollectionRailColumnInfo) columnInfo.f.a(RealmContentfulCollectionRail.class), (RealmContentfulCollectionRail) obj, update, cache, flags));
        }
        if (clazz.equals(RealmContentfulTaggedItem.class)) {
            v0 columnInfo = realm.j_2;
            columnInfo.a();
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulTaggedItemRealmProxy.copyOrUpdate(realm, (com_gartedor_fitness_cms_realm_RealmContentfulTaggedItemRealmProxy.RealmContentfulTaggedItemColumnInfo) columnInfo.f.a(RealmContentfulTaggedItem.class), (RealmContentfulTaggedItem) obj, update, cache, flags));
        }
        // Any obj whose resolved class is none of the 22 models ends here. That includes an n
        // whose superclass is not a model.
        throw o.f(clazz);
    }

    /**
     * Makes a detached copy of an object by passing it to its proxy's createDetachedCopy. The call
     * gets a starting depth of 0, the caller's maxDepth and the caller's cache map.
     */
    @Override
    public <E extends o0> E d(E realmObject, int maxDepth, Map<o0, n.a<o0>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike b, there is no instanceof test: the class is always taken from getSuperclass. A
        // plain model instance therefore yields the superclass of its model class, which matches a
        // branch only if that superclass is itself one of the 22 models.
        if (clazz.equals(RealmContentfulVersionedDocument.class)) {
            // The depth argument is always the literal 0, whatever maxDepth the caller passes, so
            // callers cannot choose a starting depth. They control only the limit.
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulVersionedDocumentRealmProxy.createDetachedCopy((RealmContentfulVersionedDocument) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulSectionedPage.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulSectionedPageRealmProxy.createDetachedCopy((RealmContentfulSectionedPage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulExploreConfig.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulExploreConfigRealmProxy.createDetachedCopy((RealmContentfulExploreConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulVideo.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulVideoRealmProxy.createDetachedCopy((RealmContentfulVideo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulAthleteWorkout.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulAthleteWorkoutRealmProxy.createDetachedCopy((RealmContentfulAthleteWorkout) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulAuthor.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulAuthorRealmProxy.createDetachedCopy((RealmContentfulAuthor) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulRestDay.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulRestDayRealmProxy.createDetachedCopy((RealmContentfulRestDay) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulFollowAlongWorkout.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulFollowAlongWorkoutRealmProxy.createDetachedCopy((RealmContentfulFollowAlongWorkout) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulWorkoutCollection.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutCollectionRealmProxy.createDetachedCopy((RealmContentfulWorkoutCollection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulAthleteExercise.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulAthleteExerciseRealmProxy.createDetachedCopy((RealmContentfulAthleteExercise) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulEquipmentFilter.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulEquipmentFilterRealmProxy.createDetachedCopy((RealmContentfulEquipmentFilter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulWorkoutType.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutTypeRealmProxy.createDetachedCopy((RealmContentfulWorkoutType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulCommunityWorkout.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulCommunityWorkoutRealmProxy.createDetachedCopy((RealmContentfulCommunityWorkout) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulTeaser.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulTeaserRealmProxy.createDetachedCopy((RealmContentfulTeaser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulWorkoutFormat.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutFormatRealmProxy.createDetachedCopy((RealmContentfulWorkoutFormat) realmObject, 0, maxDepth, cache));
        }
        // The same cache map object is passed to the proxy, not a copy. Any entries the proxy adds
        // are still visible to the caller after this method returns.
        if (clazz.equals(RealmContentfulPlan.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulPlanRealmProxy.createDetachedCopy((RealmContentfulPlan) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulWorkoutOverview.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulWorkoutOverviewRealmProxy.createDetachedCopy((RealmContentfulWorkoutOverview) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulEquipment.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulEquipmentRealmProxy.createDetachedCopy((RealmContentfulEquipment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulLibraryExercise.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulLibraryExerciseRealmProxy.createDetachedCopy((RealmContentfulLibraryExercise) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulGoal.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulGoalRealmProxy.createDetachedCopy((RealmContentfulGoal) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContentfulCollectionRail.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulCollectionRailRealmProxy.createDetachedCopy((RealmContentfulCollectionRail) realmObject, 0, maxDepth, cache));
        }
        // This is the last branch. A class that reaches the throw below here was either a plain
        // model instance or a subclass of something outside the model list.
        if (clazz.equals(RealmContentfulTaggedItem.class)) {
            return clazz.cast(com_gartedor_fitness_cms_realm_RealmContentfulTaggedItemRealmProxy.createDetachedCopy((RealmContentfulTaggedItem) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass is none of the models, as in the plain-instance case
        // described above.
        throw o.f(clazz);
    }

    /**
     * Creates a new proxy instance of clazz. It first hands baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields to the context object taken from b.i. It then calls the
     * matching proxy's no-argument constructor, and finally calls a() on the same context whether
     * construction returned or threw. Inside this method those five inputs are used only in that
     * first call.
     */
    @Override
    public <E extends o0> E j(Class<E> clazz, Object baseRealm, p row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a final local, so the b call and the a call in
        // finally both act on the same object.
        final b.c objectContext = b.i.get();
        try {
            // baseRealm arrives as Object and is cast to b here; a value of another type fails
            // with ClassCastException. The cast sits inside the try block, so even that failure
            // still runs objectContext.a() in finally.
            objectContext.b((b) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Here o.a(clazz) runs only after objectContext.b, while in c and i it is the first
            // statement. If it throws, the finally block still runs.
            o.a(clazz);

            // Same Class.equals chain as in c. For example, with clazz equal to
            // RealmContentfulVersionedDocument, this branch constructs that proxy and returns it,
            // and finally runs before the caller receives the value.
            if (clazz.equals(RealmContentfulVersionedDocument.class)) {
                // clazz.cast throws ClassCastException if the constructed object is not an
                // instance of clazz. Each branch's proxy must therefore be assignable to the model
                // class it is tested against.
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulVersionedDocumentRealmProxy());
            }
            if (clazz.equals(RealmContentfulSectionedPage.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulSectionedPageRealmProxy());
            }
            if (clazz.equals(RealmContentfulExploreConfig.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulExploreConfigRealmProxy());
            }
            if (clazz.equals(RealmContentfulVideo.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulVideoRealmProxy());
            }
            if (clazz.equals(RealmContentfulAthleteWorkout.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulAthleteWorkoutRealmProxy());
            }
            if (clazz.equals(RealmContentfulAuthor.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulAuthorRealmProxy());
            }
            if (clazz.equals(RealmContentfulRestDay.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulRestDayRealmProxy());
            }
            if (clazz.equals(RealmContentfulFollowAlongWorkout.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulFollowAlongWorkoutRealmProxy());
            }
            if (clazz.equals(RealmContentfulWorkoutCollection.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulWorkoutCollectionRealmProxy());
            }
            if (clazz.equals(RealmContentfulAthleteExercise.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulAthleteExerciseRealmProxy());
            }
            if (clazz.equals(RealmContentfulEquipmentFilter.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulEquipmentFilterRealmProxy());
            }
            if (clazz.equals(RealmContentfulWorkoutType.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulWorkoutTypeRealmProxy());
            }
            if (clazz.equals(RealmContentfulCommunityWorkout.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulCommunityWorkoutRealmProxy());
            }
            if (clazz.equals(RealmContentfulTeaser.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulTeaserRealmProxy());
            }
            if (clazz.equals(RealmContentfulWorkoutFormat.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulWorkoutFormatRealmProxy());
            }
            if (clazz.equals(RealmContentfulPlan.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulPlanRealmProxy());
            }
            if (clazz.equals(RealmContentfulWorkoutOverview.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulWorkoutOverviewRealmProxy());
            }
            if (clazz.equals(RealmContentfulEquipment.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulEquipmentRealmProxy());
            }
            if (clazz.equals(RealmContentfulLibraryExercise.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulLibraryExerciseRealmProxy());
            }
            if (clazz.equals(RealmContentfulGoal.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulGoalRealmProxy());
            }
            if (clazz.equals(RealmContentfulCollectionRail.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulCollectionRailRealmProxy());
            }
            // A new model needs a branch here too. Without one it reaches the throw below after
            // the context has already received its inputs.
            if (clazz.equals(RealmContentfulTaggedItem.class)) {
                return clazz.cast(new com_gartedor_fitness_cms_realm_RealmContentfulTaggedItemRealmProxy());
            }
            // An unknown class throws from inside the try block, so objectContext.a() still runs
            // before the exception leaves the method.
            throw o.f(clazz);
        } finally {
            // Runs on every exit path, return or throw, pairing each objectContext.b call above
            // with exactly one a call. Without finally, this call would be skipped whenever o.a, a
            // constructor or a cast throws.
            objectContext.a();
        }
    }
}
