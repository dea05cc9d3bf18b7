/*
 * One class serving four callback roles. As an instance factory it delegates creation to
 * AbtRegistrar.a. As a mapper it turns a TrackSource's tracks into an immutable list, with each
 * element passed through ElementMapper. As a listener it only null-checks its argument. As a
 * parser factory it returns a single StreamParser. Constructor arguments are ignored.
 */
package app.registry;

import collect.FrozenList;
import collect.ReadOnlyList;
import collect.TransformedLists;

import com.google.firebase.abt.component.AbtRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

import events.FilterRegistry;

import extractor.Parser;
import extractor.ParserFactory;

import functions.Mapper;

import java.util.RandomAccess;

import mappers.ElementMapper;

import parsers.StreamParser;

import playback.PlaybackListener;

import tracks.TrackSource;

public final class ComponentRegistrar implements InstanceFactory, FilterRegistry.OnRequestListener, ParserFactory, Mapper {

    public ComponentRegistrar(int i, long l, PlaybackListener.EventInfo eventInfo) {
    }

    @Override
    public final Object create(DependencyContainer container) {
        return AbtRegistrar.a(container);
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a TrackSource, or the cast throws.
        ReadOnlyList items = ((TrackSource) obj).getTracks().items;
        ElementMapper mapper = new ElementMapper();
        // Wrap in a lazily transformed view, then copy it into an immutable list
        return FrozenList.copyOf(items instanceof RandomAccess ? new TransformedLists.RandomAccessView<>(mapper, items) : new TransformedLists.SequentialView<>(mapper, items));
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public final Parser[] createParsers() {
        // Each call returns a new array holding one new parser.
        return new Parser[] { new StreamParser() };
    }

    public ComponentRegistrar() {
    }
}
