/*
 * Exercises GmsgRouter, Base64Encoder and OnceClickListener under Robolectric. Router listeners
 * are called on ThreadPools.listenerExecutor, so each check first queues a latch behind them with
 * awaitListeners. That relies on the executor running tasks one at a time in order. Recorder
 * collects calls in a CopyOnWriteArrayList because they arrive on the executor's thread and are
 * read on the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkAndroidPartsTest {

    /** Records each message as [reference, params]. */
    private static final class Recorder implements GmsgListener<Object> {
        final List<List<Object>> calls = new CopyOnWriteArrayList<>();

        @Override
        public void onMessage(Object reference, Map<String, String> params) {
            // Arrays.asList keeps a null reference, which the URL test expects.
            calls.add(Arrays.asList(reference, params));
        }
    }

    /** Listeners run one after another on ThreadPools.listenerExecutor; this waits for those queued. */
    private static void awaitListeners() throws InterruptedException {
        // The latch task runs only after the tasks queued before it; the wait is bounded at 5 s.
        CountDownLatch done = new CountDownLatch(1);
        ThreadPools.listenerExecutor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void gmsgListenersOfThePathGetTheReferenceAndParams() throws InterruptedException {
        GmsgRouter<Object> router = new GmsgRouter<>();
        Object reference = new Object();
        // Every listener receives this object as its first argument.
        router.setReference(reference);
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Recorder otherPath = new Recorder();
        router.addListener("/click", first);
        router.addListener("/click", second);
        router.addListener("/close", otherPath);
        Map<String, String> params = Collections.singletonMap("url", "https://example.com");

        router.dispatchGmsg("/click", params);
        awaitListeners();

        List<List<Object>> expected = Collections.singletonList(Arrays.asList(reference, params));
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
        // A listener on another path receives nothing.
        assertEquals(Collections.emptyList(), otherPath.calls);
    }

    @Test
    public void removedAndClearedGmsgListenersGetNothing() throws InterruptedException {
        GmsgRouter<Object> router = new GmsgRouter<>();
        Recorder removed = new Recorder();
        Recorder filtered = new Recorder();
        Recorder kept = new Recorder();
        router.addListener("/click", removed);
        router.addListener("/click", filtered);
        router.addListener("/click", kept);
        Map<String, String> params = Collections.singletonMap("k", "v");

        router.removeListener("/click", removed);
        // removeListenersIf drops the listeners the predicate matches; here it matches by
        // identity.
        router.removeListenersIf("/click", listener -> listener == filtered);
        router.dispatchGmsg("/click", params);
        awaitListeners();
        assertEquals(Collections.emptyList(), removed.calls);
        assertEquals(Collections.emptyList(), filtered.calls);
        assertEquals(1, kept.calls.size());

        // After clearListeners a dispatch reaches nobody, so kept still has only its earlier call.
        router.clearListeners();
        router.dispatchGmsg("/click", params);
        awaitListeners();
        assertEquals(1, kept.calls.size());
    }

    @Test
    public void gmsgRouterHandlesOnlyUrlsOfItsHost() throws InterruptedException {
        GmsgRouter<Object> router = new GmsgRouter<>();
        Recorder listener = new Recorder();
        router.addListener("/click", listener);

        // Null, and URLs of another host, are refused and dispatch nothing.
        assertFalse(router.handleUrl(null));
        assertFalse(router.handleUrl("://example.com/click?k=v"));
        awaitListeners();
        assertEquals(Collections.emptyList(), listener.calls);

        // GmsgRouter's scheme is the empty string, so a URL it takes starts with "://".
        assertTrue(router.handleUrl("://mobileads.google.com/click?k=v"));
        awaitListeners();
        // No setReference was called, so the reference is null, and the query becomes the params
        // map.
        assertEquals(Collections.singletonList(Arrays.asList(null, Collections.singletonMap("k", "v"))),
                listener.calls);
    }

    @Test
    public void base64EncoderGivesWrittenBytesEncodedOnOneLine() throws IOException {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        Base64Encoder encoder = new Base64Encoder();
        for (int part = 0; part < 2; part++) {
            // 61 is not a multiple of 3, so the second write starts mid-group; the result must
            // still equal one encoding of all 122 bytes.
            byte[] bytes = new byte[61];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (i * 37 + part);
            }
            // The expected value uses the URL-safe alphabet with padding: 122 bytes are 40 full
            // groups plus 2 bytes, giving 41 × 4 = 164 characters.
            encoder.write(bytes);
            written.write(bytes);
        }

        // 122 bytes give 164 characters, more than one 76-character Base64 line.
        assertEquals(Base64.getUrlEncoder().encodeToString(written.toByteArray()), encoder.toString());
    }

    @Test
    public void onceClickListenerLetsOnlyTheFirstClickThrough() {
        List<String> events = new ArrayList<>();
        // As the recorded events show, the five callbacks are in order: stop, start, start
        // observer, click handler and click tracker.
        OnceClickListener listener = new OnceClickListener(
                () -> events.add("stopped"),
                () -> events.add("started"),
                () -> events.add("observed start"),
                view -> events.add("handled " + view.getId()),
                () -> events.add("tracked"));
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(7);

        // Before any click, start and stop do nothing.
        listener.onStart();
        listener.onStop();
        assertEquals(Collections.emptyList(), events);

        // Only the first click goes through, tracked and then handled; the second is ignored.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(Arrays.asList("tracked", "handled 7"), events);

        events.clear();
        // After a click, start runs its two callbacks and stop runs its own.
        listener.onStart();
        listener.onStop();
        assertEquals(Arrays.asList("started", "observed start", "stopped"), events);
    }
}
