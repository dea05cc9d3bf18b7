/*
 * Forwards a value to the wrapped observer only while the pending flag on the shared
 * ViewEventsLiveData is set.
 */
package app.events3;

public final class SingleEventObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.Observer observer;
    public final ViewEventsLiveData flag;

    public SingleEventObserver(ViewEventsLiveData flag, androidx.lifecycle.Observer observer) {
        this.flag = flag;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        // This atomic test-and-clear allows one delivery per pending event; if the flag is already
        // false, the value is dropped without reaching the observer.
        if (this.flag.pending.compareAndSet(true, false)) {
            this.observer.onChanged(t);
        }
    }
}
