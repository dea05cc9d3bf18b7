package app.plan2;

import B3.B_2;
import B3.D_2;
import B3.F_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.author.ColorSpaceHelper;
import app.author.QueryHelper;
import app.media.TextBuilderHelper;
import app.garvovio.ExecutorRegistration;

import app.contentsync.DoubleBuffer;
import app.contentsync.SaveContinuation;
import app.contentsync.WorkoutOverviewListContinuation;

import app.dratavio.hero.VideoEntity;

import assets.AssetEntity;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PlanDaoImpl extends PlanSyncer {
    public final B_2 database;
    public final DateConverter dateConverter = new DateConverter();
    public final ListConverter listConverter = new ListConverter();
    public final PlanInsertionAdapter insertionAdapter;

    public PlanDaoImpl(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        this.insertionAdapter = new PlanInsertionAdapter(this, contentRoomDatabase);
    }

    @Override
    public final Object getAllPlans(WorkoutOverviewListContinuation workoutOverviewListContinuation) {
        F_2 query = F_2.i(0, "SELECT * FROM `plan`");
        return B3.f_2.b(this.database, false, new CancellationSignal(), new AllPlansCallable(this, query), workoutOverviewListContinuation);
    }

    @Override
    public final Object getPlanWithAssets(String id, PlanWithAssetsContinuation continuation) {
        F_2 query = F_2.i(1, "SELECT * FROM `plan` WHERE id = ?");
        return B3.f_2.b(this.database, true, QueryHelper.bindAndCreateSignal(query, 1, id), new PlanByIdCallable(this, query), continuation);
    }

    @Override
    public final Object getPlansByWorkout(String pattern, PlansByWorkoutContinuation continuation) {
        F_2 query = F_2.i(1, "SELECT * FROM `plan` WHERE workoutIds LIKE ?");
        return B3.f_2.b(this.database, true, QueryHelper.bindAndCreateSignal(query, 1, pattern), new PlanSingleOrNullQuery(this, query), continuation);
    }

    @Override
    public final Object getPlansWithImage(G3.a_2 sourceQuery, Jl.c_2 continuation) {
        return B3.f_2.b(this.database, true, new CancellationSignal(), new PlanPagingCallable(this, sourceQuery), continuation);
    }

    @Override
    public final Object getPlan(String id, PlanContinuation continuation) {
        F_2 query = F_2.i(1, "SELECT * FROM `plan` WHERE id = ?");
        return B3.f_2.b(this.database, true, QueryHelper.bindAndCreateSignal(query, 1, id), new PlanSingleQuery(this, query), continuation);
    }

    @Override
    public final Object getPlans(List<String> list, PlanListContinuation continuation) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM `plan` WHERE id in (");
        int size = ExecutorRegistration.appendPlaceholders(list, builder, ")");
        String sql = builder.toString();
        F_2 query = F_2.i(size, sql);
        int index = 1;
        for (String id : list) {
            query.r0(index, id);
            index++;
        }
        return B3.f_2.b(this.database, true, new CancellationSignal(), new PlanListQuery(this, query), continuation);
    }

    public final void fillImages(@NonNull w.a_2<String, AssetEntity> assets) {
        if (!assets.isEmpty()) {
            if (assets.c > 999) {
                D3.c_2.a(assets, false, new AthleteResultsUpdater(0, this));
                return;
            }
            StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
            Set<String> keySet = assets.keySet();
            int size = keySet.size();
            F_2 query = ColorSpaceHelper.createQuery(size, builder, ")", size);
            Iterator iterator = keySet.iterator();
            int index = 1;
            while (true) {
                w.e_2 keys = (w.e_2) iterator;
                if (!keys.hasNext()) {
                    break;
                }
                query.r0(index, (String) keys.next());
                index++;
            }
            Cursor cursor = D3.b_2.b(this.database, query, false);
            try {
                int keyColumn = D3.a_2.a(cursor, "");
                if (keyColumn != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyColumn);
                        if (assets.containsKey(key)) {
                            String assetId = cursor.getString(0);
                            Long createdAtValue;
                            if (cursor.isNull(1)) {
                                createdAtValue = null;
                            } else {
                                createdAtValue = Long.valueOf(cursor.getLong(1));
                            }
                            Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                            Long updatedAtValue;
                            if (cursor.isNull(2)) {
                                updatedAtValue = null;
                            } else {
                                updatedAtValue = Long.valueOf(cursor.getLong(2));
                            }
                            Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                            assets.put(key, new AssetEntity(assetId, cursor.getString(3), createdAt, updatedAt));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    public final void fillVideos(@NonNull w.a_2<String, VideoEntity> videos) {
        if (!videos.isEmpty()) {
            if (videos.c > 999) {
                D3.c_2.a(videos, false, new RelationLoadHandler(this));
                return;
            }
            StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
            Set<String> keySet = videos.keySet();
            int size = keySet.size();
            F_2 query = ColorSpaceHelper.createQuery(size, builder, ")", size);
            Iterator iterator = keySet.iterator();
            int index = 1;
            while (true) {
                w.e_2 keys = (w.e_2) iterator;
                if (!keys.hasNext()) {
                    break;
                }
                query.r0(index, (String) keys.next());
                index++;
            }
            Cursor cursor = D3.b_2.b(this.database, query, false);
            try {
                int keyColumn = D3.a_2.a(cursor, "");
                if (keyColumn != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyColumn);
                        if (videos.containsKey(key)) {
                            String videoId = cursor.getString(0);
                            Long createdAtValue;
                            if (cursor.isNull(1)) {
                                createdAtValue = null;
                            } else {
                                createdAtValue = Long.valueOf(cursor.getLong(1));
                            }
                            Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                            Long updatedAtValue;
                            if (cursor.isNull(2)) {
                                updatedAtValue = null;
                            } else {
                                updatedAtValue = Long.valueOf(cursor.getLong(2));
                            }
                            Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                            String link = cursor.getString(3);
                            String portraitLink;
                            if (cursor.isNull(4)) {
                                portraitLink = null;
                            } else {
                                portraitLink = cursor.getString(4);
                            }
                            String landscapeLink = null;
                            if (!cursor.isNull(5)) {
                                landscapeLink = cursor.getString(5);
                            }
                            videos.put(key, new VideoEntity(videoId, link, portraitLink, landscapeLink, createdAt, updatedAt));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public final Object deletePlans(ArrayList arrayList, PlanSyncer.PlanSyncerContinuation planSyncerContinuation) {
        return B3.f_2.a(this.database, new DeletePlansCallable(this, arrayList), planSyncerContinuation);
    }

    @Override
    public final Object performSync(DoubleBuffer doubleBuffer, SaveContinuation saveContinuation) {
        return D_2.a(this.database, new PlanWithRelationsMapper(this, doubleBuffer), saveContinuation);
    }

    @Override
    public final Object insertPlans(ArrayList arrayList, PlanSyncer.PlanSyncerContinuation planSyncerContinuation) {
        return B3.f_2.a(this.database, new PlanBulkInsertCallable(this, arrayList), planSyncerContinuation);
    }
}
