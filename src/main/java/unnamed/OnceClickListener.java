/*
 * Passes only the first click through: that click sets started, records the click and forwards the
 * view, and every later click is dropped. onStart and onStop reach their notifiers only after that
 * first click has happened.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceClickListener implements ViewEventListener {
    public AtomicBoolean started = new AtomicBoolean(false);
    public final StopNotifier stopNotifier;
    public final StartNotifier startNotifier;
    public final StartObserver startObserver;
    public final ViewClickHandler listener;
    public final ClickTracker tracker;

    public OnceClickListener(StopNotifier stopNotifier, StartNotifier startNotifier, StartObserver startObserver, ViewClickHandler listener, ClickTracker tracker) {
        this.stopNotifier = stopNotifier;
        this.startNotifier = startNotifier;
        this.startObserver = startObserver;
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public final synchronized void onClick(View view) {
        // Only the call that moves started from false to true goes on, so a double tap records and
        // forwards one click.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }
        this.tracker.recordClick();
        this.listener.handleClick(view);
    }

    @Override
    public final void onStart() {
        // Before any click, start and stop events are ignored.
        if (this.started.get()) {
            this.startNotifier.notifyStarted();
            this.startObserver.onStarted();
        }
    }

    @Override
    public final void onStop() {
        if (this.started.get()) {
            this.stopNotifier.notifyStopped();
        }
    }
}
