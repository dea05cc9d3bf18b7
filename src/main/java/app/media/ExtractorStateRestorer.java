/*
 * Gathers several unrelated callback implementations in one class. There is a logging helper, and
 * a listener callback that fires onEvent on whatever it receives. A Restorable creator rebuilds a
 * Dispatcher.PageAdapter from a saved Bundle. A constructor supplier reflectively looks up the
 * FLAC extractor's int constructor, but only when the native FLAC library reports itself
 * available.
 */
package app.media;

import android.os.Bundle;

import events.EventSource;
import extractors.Extractor;
import extractors.ExtractorRegistry;
import listeners.ValueCallback;
import logging.Logger;
import player.Dispatcher;
import player.MediaItem;
import player.Restorable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ExtractorStateRestorer implements ProgressHomeLegacyBinding, ValueCallback, ExtractorRegistry.ExtensionLoader.ConstructorSupplier, Restorable.Creator {
    /**
     * Joins prefix and suffix into one message and logs it under tag.
     */
    public static void log(String prefix, String suffix, String tag) {
        Logger.log(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    @Override
    public void accept(Object obj) {
        ((EventSource.Listener) obj).onEvent();
    }

    @Override // player.Restorable.Creator
    public Restorable fromBundle(Bundle bundle) {
        // Absent keys fall back to 0 for the window and period indices and both positions, but to
        // -1 for the two ad indices.
        int windowIndex = bundle.getInt(Dispatcher.PageAdapter.KEY_WINDOW_INDEX, 0);
        Bundle itemBundle = bundle.getBundle(Dispatcher.PageAdapter.KEY_MEDIA_ITEM);
        // mediaItem stays null when the bundle has no nested item bundle, and the restored adapter
        // then carries a null item.
        MediaItem mediaItem = itemBundle == null ? null : (MediaItem) MediaItem.CREATOR.fromBundle(itemBundle);
        int periodIndex = bundle.getInt(Dispatcher.PageAdapter.KEY_PERIOD_INDEX, 0);
        long positionMs = bundle.getLong(Dispatcher.PageAdapter.KEY_POSITION_MS, 0L);
        long contentPositionMs = bundle.getLong(Dispatcher.PageAdapter.KEY_CONTENT_POSITION_MS, 0L);
        int adGroupIndex = bundle.getInt(Dispatcher.PageAdapter.KEY_AD_GROUP_INDEX, -1);
        int adIndexInAdGroup = bundle.getInt(Dispatcher.PageAdapter.KEY_AD_INDEX_IN_AD_GROUP, -1);
        return new Dispatcher.PageAdapter(null, windowIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup);
    }

    @Override // extractors.ExtractorRegistry.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] extractorOrder = ExtractorRegistry.extractorOrder;
        // Calls the static isAvailable reflectively; only Boolean.TRUE selects the extractor, so
        // false or a null result falls through to return null.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            // Looks up the constructor that takes a single primitive int argument.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        // Reached when the library is present but unavailable; absent classes or methods throw the
        // declared exceptions instead of returning here.
        return null;
    }
}
